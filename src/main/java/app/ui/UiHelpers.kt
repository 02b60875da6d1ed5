/*
 * Stateless view helpers that are independent of one another.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.app.shtab.ui.custom.TaskLabelView
import com.google.android.material.textfield.TextInputEditText

/**
 * Strips only one outer pair, and only when both ends are quotes. A single quote character, of
 * length 1, is returned unchanged.
 */
fun unquote(value: String): String = if (value.length >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
    value.substring(1, value.length - 1)
} else {
    value
}

fun TaskLabelView.applyRoundedBackground(@ColorInt strokeColor: Int, @ColorInt fillColor: Int) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Eight values give an x and y radius for each of the four corners, all 8 pixels. The
        // stroke below is 1 pixel wide.
        cornerRadii = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)
        setColor(fillColor)
        setStroke(1, strokeColor)
    }
    background = drawable
}

fun View.applyMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // Does nothing when the layout params cannot hold margins.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
        requestLayout()
    }
}

/** The same, with the field as argument. */
@JvmName("setupNameInputOf")
fun setupNameInput(editText: TextInputEditText) = editText.setupNameInput()

fun TextInputEditText.setupNameInput() {
    this.inputType = InputType.TYPE_CLASS_TEXT or
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
            InputType.TYPE_TEXT_FLAG_CAP_WORDS or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    // Appends to the existing filters instead of replacing them. Each call adds another
    // NoDigitsInputFilter.
    filters = filters + NoDigitsInputFilter()
}
