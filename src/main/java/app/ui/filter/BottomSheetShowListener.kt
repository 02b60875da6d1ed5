/*
 * When a bottom sheet dialog is shown, finds its sheet container and puts that view's behavior
 * into the expanded state.
 */
package app.ui.filter

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

    /**
     * The listener must be attached to a BottomSheetDialog, or the cast throws. If the sheet view
     * is missing, expansion is skipped silently.
     */
    override fun onShow(dialog: DialogInterface?) {
        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
            val behaviour = BottomSheetBehavior.from(view)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
