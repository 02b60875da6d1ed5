/*
 * Immutable value holder for one private email string, compared by value.
 */
package app.auth.model

data class ResendActivationEmailFormModel(
   private val email: String
)
