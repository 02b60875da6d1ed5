package base

import androidx.annotation.LayoutRes
import app.binding.RootViewHolder
import v3.BaseDialogFragment

/**
 * A bottom sheet whose screen creates its view in the holder's container.
 */
abstract class ViewFactory(@LayoutRes layoutRes: Int) : BaseDialogFragment(layoutRes) {

    abstract fun createView(holder: RootViewHolder)

    override fun inflateRoot(holder: RootViewHolder) = createView(holder)
}
