package app.input

import android.widget.EditText

/**
 * A text field's end icon that clears the text; the icon follows whether there is text to clear.
 */
interface ClearTextHandler {
    val editText: EditText?

    fun refreshIcon()
}

/**
 * A field's eye icon.
 */
interface EyeIconHandler {
    fun onEye()
}

/**
 * A password field's end icon that shows or masks the password; the icon follows the state.
 */
interface PasswordToggleHandler {
    val editText: EditText?

    fun refreshIcon()
}
