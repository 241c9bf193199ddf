// Stand-in for the runtime's JSON deserializer: walks the top-level object of a payload.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class JsonSerialName(val name: String)

class JsonDeserializer(payload: ByteArray) {
    private val entries = Json.parseToJsonElement(payload.decodeToString()).jsonObject.entries.iterator()
    private lateinit var value: JsonElement
    internal var fields = emptyList<SdkFieldDescriptor>()

    // -1 for an unknown key, null at the end of the object.
    fun findNextFieldIndex(): Int? {
        if (!entries.hasNext()) return null
        val (name, next) = entries.next()
        value = next
        return fields.firstOrNull { it.serialName.name == name }?.index ?: -1
    }

    fun deserializeString(): String = value.jsonPrimitive.content

    // findNextFieldIndex has already moved past the value.
    fun skipValue() {}
}
