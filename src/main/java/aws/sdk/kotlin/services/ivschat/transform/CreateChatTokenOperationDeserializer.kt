package aws.sdk.kotlin.services.ivschat.transform

import aws.sdk.kotlin.services.ivschat.model.CreateChatTokenResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CreateChatTokenOperationDeserializer : HttpDeserialize<CreateChatTokenResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateChatTokenResponse {
        // throwCreateChatTokenError returns Nothing, so the builder below is only reached for
        // success statuses.
        if (!response.status.isSuccess()) {
            throwCreateChatTokenError(context, response)
        }

        val builder = CreateChatTokenResponse.Builder()
        // A null body leaves every response field unset rather than failing.
        response.body.readAll()?.let { deserializeCreateChatTokenOperationBody(builder, it) }

        return builder.build()
    }
}
