/*
 * Resource kinds; fromValue accepts only the exact name ROOM, else throws.
 */
package aws.sdk.kotlin.services.ivschat.model

enum class ResourceType {
    ROOM;

    companion object {
        fun fromValue(value: String) = valueOf(value)
    }
}
