package v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.RootViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The bottom sheets of the login screen and the task dialogs built on a holder: the sheet.s root
 * holder (as its container); by default the given layout is inflated into it. Screens that build
 * their own view override onCreateView instead.
 */
abstract class BaseDialogFragment(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment(layoutRes) {

    open fun inflateRoot(holder: RootViewHolder) {
        layoutInflater.inflate(layoutRes, holder.container as ViewGroup, true)
    }

    /** Called when the sheet's view goes, after inflateRoot's views are released. */
    open fun onDestroyRoot() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = CoordinatorLayout(inflater.context)
        val holder = RootViewHolder(root, root, root, 0)
        inflateRoot(holder)
        return holder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyRoot()
    }
}
