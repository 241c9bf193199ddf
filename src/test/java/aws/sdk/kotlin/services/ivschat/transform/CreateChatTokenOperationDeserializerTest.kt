/*
 * Checks the chat-token operation deserializer on success and error responses, and the conflict
 * error parser, by building in-memory responses through the deserialize helper, which blocks on
 * the suspending call and defaults to no headers.
 */
package aws.sdk.kotlin.services.ivschat.transform

import aws.sdk.kotlin.services.ivschat.model.ConflictException
import aws.sdk.kotlin.services.ivschat.model.IvschatException
import aws.sdk.kotlin.services.ivschat.model.ResourceNotFoundException
import aws.sdk.kotlin.services.ivschat.model.ValidationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CreateChatTokenOperationDeserializerTest {
    private fun deserialize(status: Int, body: String, headers: Map<String, String> = mapOf()) = runBlocking {
        val response = HttpResponse(HttpStatusCode(status), headers, HttpBody(body.encodeToByteArray()))
        CreateChatTokenOperationDeserializer().deserialize(ExecutionContext(), response)
    }

    @Test
    fun successBodyGivesTheThreeValues() {
        // Timestamps arrive as a bare number and as a quoted decimal string, and both must parse;
        // the .25 fraction prints as .250, and the unknown key x with an array value must be
        // skipped.
        val r = deserialize(200, """{"token":"t","x":[1],"sessionExpirationTime":1765550000,"tokenExpirationTime":"1765550000.25"}""")
        assertEquals("t 2025-12-12T14:33:20Z 2025-12-12T14:33:20.250Z", "${r.token} ${r.sessionExpirationTime} ${r.tokenExpirationTime}")
    }

    @Test
    fun errorStatusThrowsTheNamedException() {
        val e = assertFailsWith<ResourceNotFoundException> {
            // The lower-case header name must still match, and its value is cut to the text
            // between '#' and ':' to give the code ResourceNotFoundException.
            deserialize(404, """{"message":"gone"}""", mapOf("x-amzn-errortype" to "ns#ResourceNotFoundException:http://x"))
        }
        assertEquals("gone ResourceNotFoundException", "${e.message} ${e.errorDetails?.code}")
        // Without the header, the body's __type picks the exception.
        assertFailsWith<ValidationException> { deserialize(400, """{"__type":"ValidationException"}""") }
        // An unknown code falls back to the base IvschatException, keeping the body's message.
        val other = assertFailsWith<IvschatException> { deserialize(500, """{"code":"Other","message":"boom"}""") }
        assertEquals("IvschatException boom", "${other::class.simpleName} ${other.message}")
        val bad = assertFailsWith<IvschatException> { deserialize(500, "<html>") }
        assertEquals("Failed to parse response as 'restJson1' error", bad.message)
    }

    @Test
    fun conflictErrorFillsTheBuilder() {
        val body = """{"message":"m","resourceId":"r1","resourceType":"ROOM"}""".encodeToByteArray()
        val e = ConflictException.Builder().apply { deserializeConflictExceptionError(this, body) }.build()
        assertEquals("m r1 ROOM", "${e.message} ${e.resourceId} ${e.resourceType}")
    }
}
