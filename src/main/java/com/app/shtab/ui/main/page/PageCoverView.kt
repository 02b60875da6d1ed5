/*
 * Custom constraint layout that inflates the cover layout into itself and exposes the resulting
 * data binding. The binding is created lazily on first access, and the init block triggers that
 * access, so the binding exists as soon as the view is constructed. The init block gives three
 * child views debounced click listeners. setState hands a FileViewModel to the binding for
 * display.
 */
package com.app.shtab.ui.main.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.app.shtab.R
import com.app.shtab.utils.debounce
import app.binding.TaskItemLayoutBinding
import kotlinx.coroutines.MainScope
import app.ui.listeners.FileViewModel
import app.logging.Logger

class PageCoverView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflating with this view as parent and attachToRoot true places the layout's views inside
     * this layout rather than returning a detached tree.
     */
    private val bindingLazy: Lazy<TaskItemLayoutBinding> = lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_page_cover,
            this,
            true
        )
    }

    val binding: TaskItemLayoutBinding
        get() = bindingLazy.value

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        val titleManage = binding.titleManage
        // Each debounce runs in the lifecycle scope of the view tree owner when one is found, and
        // otherwise falls back to a new MainScope.
        titleManage.setOnClickListener(
            debounce(
                titleManage.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            ) {

            }
        )

        val btnDeleteCover = binding.btnDeleteCover
        btnDeleteCover.setOnClickListener(
            debounce(
                btnDeleteCover.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            ) {

            }
        )

        val imageCover = binding.imageCover
        imageCover.setOnClickListener(
            debounce(
                imageCover.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
            ) {

            }
        )
    }

    fun setState(state: FileViewModel) {
        binding.viewModel = state
        Logger.debug("cover is empty: ${state.url.get()}")
    }


}
