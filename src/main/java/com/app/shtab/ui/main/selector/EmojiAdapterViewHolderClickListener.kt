/*
 * Click callback for one emoji cell: when invoked, it passes its fixed emoji to the adapter's
 * listener, or does nothing if none is set.
 */
package com.app.shtab.ui.main.selector

import android.view.View
import android.widget.ImageView
import app.selector.EmojiAdapter
import com.app.shtab.domain.enums.EmojiEnum

class EmojiAdapterViewHolderClickListener(
    view: ImageView,
    private val adapter: EmojiAdapter,
    private val emoji: EmojiEnum
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        adapter.listener?.onItemSelected(emoji)
    }
}
