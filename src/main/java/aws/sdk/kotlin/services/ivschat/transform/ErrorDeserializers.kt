/*
 * Turns restJson1 error responses into four of the service's exceptions. Every deserializer here
 * passes the response to errorMessage and wraps the result in its own type, ignoring the execution
 * context and the status code, so the caller must already have matched the error to the right
 * deserializer. The error code that RestJsonErrorDeserializer finds is dropped, and these
 * constructors get no cause.
 */
package aws.sdk.kotlin.services.ivschat.transform

import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.ivschat.model.AccessDeniedException
import aws.sdk.kotlin.services.ivschat.model.PendingVerification
import aws.sdk.kotlin.services.ivschat.model.ResourceNotFoundException
import aws.sdk.kotlin.services.ivschat.model.ValidationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Reads the whole body and parses it with the headers; a body without a message yields an
 * exception whose message is null.
 */
private fun errorMessage(response: HttpResponse) =
    RestJsonErrorDeserializer.deserialize(response.headers, response.body.readAll()).message

class AccessDeniedExceptionDeserializer : HttpDeserialize<AccessDeniedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = AccessDeniedException(errorMessage(response))
}

class PendingVerificationDeserializer : HttpDeserialize<PendingVerification> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = PendingVerification(errorMessage(response))
}

class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = ValidationException(errorMessage(response))
}

class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) = ResourceNotFoundException(errorMessage(response))
}
