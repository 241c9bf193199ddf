/*
 * Holds a chat token with its own expiry and the session's expiry; a Builder gathers the three
 * nullable values and build copies them into read-only properties, leaving any unset value null.
 */
package aws.sdk.kotlin.services.ivschat.model

import aws.smithy.kotlin.runtime.time.Instant

class CreateChatTokenResponse private constructor(builder: Builder) {
    val sessionExpirationTime = builder.sessionExpirationTime
    val token = builder.token
    val tokenExpirationTime = builder.tokenExpirationTime

    override fun toString() =
        "CreateChatTokenResponse(sessionExpirationTime=$sessionExpirationTime, token=$token, tokenExpirationTime=$tokenExpirationTime)"

    class Builder {
        var sessionExpirationTime: Instant? = null
        var token: String? = null
        var tokenExpirationTime: Instant? = null

        fun build() = CreateChatTokenResponse(this)
    }
}
