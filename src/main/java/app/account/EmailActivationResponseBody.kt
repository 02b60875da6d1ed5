/*
 * Holds two string tokens in a data class with value equality.
 */
package app.account

data class EmailActivationResponseBody(val centrifugo_token: String, val token: String)
