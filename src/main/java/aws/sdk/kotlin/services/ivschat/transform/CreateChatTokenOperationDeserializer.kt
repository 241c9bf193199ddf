/*
 * Turns the HTTP response of the CreateChatToken operation into either a CreateChatTokenResponse
 * or a thrown exception. deserialize checks the status first: a non-success status goes to
 * throwCreateChatTokenError, which never returns, while a success body is read whole and parsed by
 * deserializeCreateChatTokenOperationBody into a builder. The error path reads the body once and
 * wraps the response with those bytes, so that each per-error deserializer reads from the same
 * payload.
 */
package aws.sdk.kotlin.services.ivschat.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ivschat.model.CreateChatTokenResponse
import aws.sdk.kotlin.services.ivschat.model.IvschatException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

class CreateChatTokenOperationDeserializer : HttpDeserialize<CreateChatTokenResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateChatTokenResponse {
        if (!response.status.isSuccess()) {
            throwCreateChatTokenError(context, response)
        }

        val builder = CreateChatTokenResponse.Builder()
        // If readAll yields null, no fields are set and build runs on an empty builder.
        response.body.readAll()?.let { deserializeCreateChatTokenOperationBody(builder, it) }

        return builder.build()
    }
}

internal suspend fun throwCreateChatTokenError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Later readers get this wrapped response holding the bytes already read, so the body does not
    // have to be read a second time.
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val e = IvschatException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedResponse, null)
        throw e
    }
    // The error code selects a per-type deserializer; codes not listed here, ConflictException
    // among them, become a plain IvschatException that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedResponse)
        "PendingVerification" -> PendingVerificationDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> IvschatException(errorDetails.message)
    }
    // Metadata is attached on every branch of the when, so callers can inspect the response and
    // the error details on whichever exception is thrown.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateChatTokenOperationBody(builder: CreateChatTokenResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SESSIONEXPIRATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("sessionExpirationTime"))
    val TOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("token"))
    val TOKENEXPIRATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("tokenExpirationTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SESSIONEXPIRATIONTIME_DESCRIPTOR)
        field(TOKEN_DESCRIPTOR)
        field(TOKENEXPIRATIONTIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The timestamp arrives as a JSON string and is read as epoch seconds, so "60"
                // becomes one minute after the epoch; the token expiration below is handled the
                // same way.
                SESSIONEXPIRATIONTIME_DESCRIPTOR.index -> builder.sessionExpirationTime = Instant.fromEpochSeconds(deserializeString())
                TOKEN_DESCRIPTOR.index -> builder.token = deserializeString()
                TOKENEXPIRATIONTIME_DESCRIPTOR.index -> builder.tokenExpirationTime = Instant.fromEpochSeconds(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
