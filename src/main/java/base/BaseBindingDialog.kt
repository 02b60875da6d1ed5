package base

import androidx.annotation.LayoutRes
import app.binding.RootViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import v3.BaseDialogFragment

/**
 * A bottom sheet whose screen binds its layout into the holder's container, opened in the sheet
 * state that getStyleRes gives (a BottomSheetBehavior state).
 */
abstract class BaseBindingDialog(@LayoutRes layoutRes: Int) : BaseDialogFragment(layoutRes) {

    abstract fun inflateLayout(holder: RootViewHolder)

    abstract fun getStyleRes(): Int

    override fun inflateRoot(holder: RootViewHolder) = inflateLayout(holder)

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.state = getStyleRes()
    }
}
