package com.app.shtab.ui.authorization.login

/**
 * The kind of host settings sheet the login screen opens.
 */
enum class Type {
    BASIC
}
