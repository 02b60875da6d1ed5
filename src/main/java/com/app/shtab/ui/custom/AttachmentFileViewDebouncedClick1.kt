/*
 * Forwards any click to the attachment view's onViewClick callback, passing the attachment view
 * rather than the clicked view.
 */
package com.app.shtab.ui.custom

import android.view.View

class AttachmentFileViewDebouncedClick1(
        view: View,
        private val attachmentFileView: AttachmentFileView
) : (View) -> Unit {

    override fun invoke(view: View) {
        this.attachmentFileView.onViewClick.invoke(this.attachmentFileView)
    }
}
