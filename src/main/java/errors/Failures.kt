/*
 * Both helpers always throw GeneralSecurityException; registrationConflict appends the index's
 * string form to the message.
 */
package errors

import java.security.GeneralSecurityException

/** Throwing helpers for security failures. */
object Failures {
    fun securityError(msg: String) {
        throw GeneralSecurityException(msg)
    }

    fun registrationConflict(index: Any?, msg: String) {
        throw GeneralSecurityException(msg + index)
    }
}
