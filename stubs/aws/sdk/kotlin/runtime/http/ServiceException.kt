// Stand-in for the service runtime's base exception and its error metadata helpers.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.protocol.json.ErrorDetails
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

open class ServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorDetails: ErrorDetails? = null
    var response: HttpResponse? = null
}

fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) {
    this.response = response
    this.errorDetails = errorDetails
}

fun HttpResponse.withPayload(payload: ByteArray?) = copy(body = HttpBody(payload))
