// Stand-in for the service runtime's restJson1 error reader.
package aws.sdk.kotlin.runtime.protocol.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class ErrorDetails(val code: String?, val message: String?)

object RestJsonErrorDeserializer {
    // Code: the X-Amzn-ErrorType header, else the body's code or __type, cut at ':' and after '#'.
    fun deserialize(headers: Map<String, String>, payload: ByteArray?): ErrorDetails {
        val body = payload?.let { Json.parseToJsonElement(it.decodeToString()).jsonObject }
        fun field(name: String) = (body?.get(name) as? JsonPrimitive)?.content
        val code = headers.entries.firstOrNull { it.key.equals("X-Amzn-ErrorType", true) }?.value
            ?: field("code") ?: field("__type")
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), field("message"))
    }
}
