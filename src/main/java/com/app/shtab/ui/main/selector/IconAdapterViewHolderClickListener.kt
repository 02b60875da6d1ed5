/*
 * Click callback for one icon cell: when invoked, it passes its fixed view type straight to the
 * adapter's listener.
 */
package com.app.shtab.ui.main.selector

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.selector.IconAdapter
import com.app.shtab.domain.enums.ViewTypeEnum

class IconAdapterViewHolderClickListener(
        view: AppCompatImageView,
        private val adapter: IconAdapter,
        private val viewType: ViewTypeEnum
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        adapter.listener.onItemSelected(viewType)
    }
}
