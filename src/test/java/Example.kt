/*
 * Feeds a response built from the arguments (status, body, error types) to the chat-token
 * deserializer and prints either the result or the service error.
 */
import aws.sdk.kotlin.runtime.http.ServiceException
import aws.sdk.kotlin.services.ivschat.transform.CreateChatTokenOperationDeserializer
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking {
    // Every extra argument gets the same header key, so the last one wins: args 404 {} A B give
    // the header value B, and no extra arguments give no headers.
    val headers = args.drop(2).associateBy { "X-Amzn-ErrorType" }
    val response = HttpResponse(HttpStatusCode(args[0].toInt()), headers, HttpBody(args[1].encodeToByteArray()))
    try {
        println(CreateChatTokenOperationDeserializer().deserialize(ExecutionContext(), response))
    } catch (e: ServiceException) {
        println("${e::class.simpleName} (${e.errorDetails?.code}): ${e.message}")
    }
}
