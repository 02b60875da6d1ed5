/*
 * Pairs an activation token with a uid as an immutable value.
 */
package app.account

data class EmailActivationModel(
    val activation_token: String,
    val uid: String
)
