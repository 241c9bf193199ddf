/*
 * Fills a ConflictException builder from a JSON error body by matching the top-level keys message,
 * resourceId and resourceType against field descriptors and skipping every other key. The
 * descriptors are rebuilt on each call, and the indexes compared in the loop come from the object
 * descriptor they are added to.
 */
package aws.sdk.kotlin.services.ivschat.transform

import aws.sdk.kotlin.services.ivschat.model.ConflictException
import aws.sdk.kotlin.services.ivschat.model.ResourceType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeConflictExceptionError(builder: ConflictException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val RESOURCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceId"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCEID_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                RESOURCEID_DESCRIPTOR.index -> builder.resourceId = deserializeString()
                // The raw string is passed through ResourceType.fromValue, so the builder receives
                // the enum type rather than the text.
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = ResourceType.fromValue(deserializeString())
                // findNextFieldIndex yields null once the object has no more keys, which ends the
                // loop; keys without a descriptor fall to skipValue so their values are consumed
                // and parsing can continue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
