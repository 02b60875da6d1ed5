/*
 * Bundles activation token, uid, password and its repeated entry.
 */
package app.account

data class PelroZoDoneModel(
    val activation_token: String,
    val password: String,
    val repeated_password: String,
    val uid: String
)
