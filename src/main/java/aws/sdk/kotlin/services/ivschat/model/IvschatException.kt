/*
 * IvschatException roots the service's errors on ServiceException; the four subclasses take only a
 * message, no cause, and one catch of IvschatException covers them.
 */
package aws.sdk.kotlin.services.ivschat.model

import aws.sdk.kotlin.runtime.http.ServiceException

open class IvschatException(message: String?, cause: Throwable? = null) : ServiceException(message, cause)

class AccessDeniedException(message: String?) : IvschatException(message)

class PendingVerification(message: String?) : IvschatException(message)

class ValidationException(message: String?) : IvschatException(message)

class ResourceNotFoundException(message: String?) : IvschatException(message)
