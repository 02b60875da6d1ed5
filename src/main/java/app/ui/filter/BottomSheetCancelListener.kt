/*
 * On cancel, dismisses the bottom sheet given at construction, not the dialog passed in.
 */
package app.ui.filter

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetCancelListener(
    private val dialog: BottomSheetDialog
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        this.dialog.dismiss()
    }
}
