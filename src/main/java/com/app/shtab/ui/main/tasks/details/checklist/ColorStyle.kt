package com.app.shtab.ui.main.tasks.details.checklist

import com.app.shtab.R

/**
 * Colours of the user mentions in a text: the signed-in user's own mentions and everyone else's.
 */
enum class ColorStyle(
    val ownTextColorRes: Int,
    val otherTextColorRes: Int,
    val ownBackgroundColorRes: Int,
    val otherBackgroundColorRes: Int
) {
    CHECKLIST(R.color.white, R.color.blue, R.color.blue, R.color.extra_light_blue),
    COMMENTS(R.color.white, R.color.black, R.color.green, R.color.extra_light)
}
