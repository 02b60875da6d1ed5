package base

import v3.BaseDialogFragment

import androidx.annotation.LayoutRes
import app.binding.RootViewHolder

/**
 * A bottom sheet whose screen inflates its own binding into the holder's container.
 */
abstract class BaseBindingFragment(@LayoutRes layoutRes: Int) : BaseDialogFragment(layoutRes) {

    abstract fun inflateBinding(holder: RootViewHolder)

    override fun inflateRoot(holder: RootViewHolder) = inflateBinding(holder)
}
