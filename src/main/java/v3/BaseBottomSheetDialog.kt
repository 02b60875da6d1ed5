package v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.RootViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView

/**
 * A bottom sheet whose content (the layout named by contentLayoutId) the subclass adds in initView:
 * the holder's primary is the sheet's root, secondary the vertical container the content goes
 * into and tertiary the drag handle above it.
 */
abstract class BaseBottomSheetDialog(@LayoutRes val contentLayoutId: Int) : BottomSheetDialogFragment() {

    abstract fun initView(holder: RootViewHolder)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val handle = BottomSheetDragHandleView(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(handle)
        }
        val root = CoordinatorLayout(context).apply {
            addView(content, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        initView(RootViewHolder(root, content, handle, 0))
        return root
    }
}
