/*
 * Marks an authorization failure and passes its optional message to Exception.
 */
package com.app.shtab.domain.exceptions

import androidx.annotation.Keep

@Keep
class NotAuthorizedException(message: String?) : Exception(message) {
}
