/*
 * Expands a bottom sheet dialog fully when it appears, by finding the Material library's
 * design_bottom_sheet container and setting its behaviour state.
 */
package app.listeners

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // Any dialog that is not a BottomSheetDialog throws ClassCastException here; a missing
        // container just skips the expansion.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        (bottomSheetDialog
            .findViewById(R.id.design_bottom_sheet) as View?)
            ?.let {
                // open the sheet fully as soon as the dialog is shown
                BottomSheetBehavior.from(it).apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }
}
