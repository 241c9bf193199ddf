/*
 * Conflict error whose message, resource id and resource type, all nullable, are set on a Builder
 * and copied once by build.
 */
package aws.sdk.kotlin.services.ivschat.model

class ConflictException private constructor(builder: Builder) : IvschatException(builder.message) {
    val resourceId = builder.resourceId
    val resourceType = builder.resourceType

    class Builder {
        var message: String? = null
        var resourceId: String? = null
        var resourceType: ResourceType? = null

        fun build() = ConflictException(this)
    }
}
