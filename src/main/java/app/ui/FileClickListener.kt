/*
 * Passes its fixed FileModel to the callback on each click; the clicked view is ignored.
 */
package app.ui

import android.view.View
import app.comment.FileModel

class FileClickListener(val callback: (FileModel) -> Unit, val fileModel: FileModel) : View.OnClickListener {

    override fun onClick(view: View?) {
        callback(fileModel)
    }
}
