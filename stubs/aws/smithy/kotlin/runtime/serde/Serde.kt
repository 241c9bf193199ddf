// Stand-in for the runtime's serde descriptors: fields are matched to JSON keys by name.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

enum class SerialKind { String, Timestamp }

class SdkFieldDescriptor(val kind: SerialKind, val serialName: JsonSerialName) {
    var index = -1
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit) = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

fun <T> JsonDeserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: JsonDeserializer.() -> T): T {
    fields = descriptor.fields
    return block()
}
