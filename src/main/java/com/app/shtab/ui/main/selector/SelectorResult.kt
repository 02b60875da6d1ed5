/*
 * Parcelable outcomes of the selector: an icon or emoji given as a string, or a picked content
 * URI, each bundleable through @Parcelize.
 */
package com.app.shtab.ui.main.selector

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SelectorResult : Parcelable {
    @Parcelize
    data class Icon(val icon: String) : SelectorResult()

    @Parcelize
    data class Emoji(val emoji: String) : SelectorResult()

    @Parcelize
    data class ImageUrl(val uri: Uri) : SelectorResult()
}
