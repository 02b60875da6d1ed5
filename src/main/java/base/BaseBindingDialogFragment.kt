package base

import v3.BaseDialogFragment

import androidx.annotation.LayoutRes
import app.binding.RootViewHolder

/**
 * A bottom sheet whose screen inflates and binds its layout into the holder's container.
 */
abstract class BaseBindingDialogFragment(@LayoutRes layoutRes: Int) : BaseDialogFragment(layoutRes) {

    abstract fun inflateAndBind(holder: RootViewHolder)

    override fun inflateRoot(holder: RootViewHolder) = inflateAndBind(holder)
}
