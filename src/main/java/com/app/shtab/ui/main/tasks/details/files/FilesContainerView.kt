/*
 * A ConstraintLayout section that lists a task's files and lets the user expand or collapse it,
 * upload a file or download all of them. Callers push FileListAction values through setState into
 * a StateFlow, and a FilesCollector that collects that flow in the view's attached scope applies
 * them to the bindings and the adapter. bindFiles creates the adapter, so it must run before any
 * action or visibility update that touches adapter. onDetachedFromWindow unregisters the observer
 * that bindFiles registers.
 */
package com.app.shtab.ui.main.tasks.details.files

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.FilesContainerBinding
import com.app.shtab.R
import com.app.shtab.utils.attachedScope
import com.app.shtab.utils.dpToPx
import com.app.shtab.utils.setDebouncedClickListener
import app.ui.ItemSpacingDecoration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listeners.FileItemListener
import listeners.FilesAdapterObserver

class FilesContainerView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Starts at Init, which the collector ignores. As a StateFlow it keeps only the latest action,
     * so an action equal to the current one is not delivered again, and fast successive actions
     * can be skipped if collection lags.
     */
    private val stateFlow: MutableStateFlow<FileListAction> =
        MutableStateFlow(FileListAction.Init)

    var binding: FilesContainerBinding

    lateinit var adapter: FileListAdapter

    var actionListener: FileItemListener? = null

    private val adapterObserver = FilesAdapterObserver(this)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_files_container, this, true)

        binding = FilesContainerBinding.bind(this)

        with(binding) {
            tvSubtaskExpand.setDebouncedClickListener {
                expandSubtasks()
            }

            ivSubtasksCollapse.setDebouncedClickListener {
                collapseSubtasks()
            }

            tvUploadFile.setDebouncedClickListener {
                actionListener?.uploadFile()
            }

            // Showing the indicator at 1 falls inside the 1..99 range that the collector treats as
            // in progress, so it appears before the first progress report arrives.
            tvDownloadAll.setDebouncedClickListener {
                progressIndicator.isVisible = true
                progressIndicator.setProgress(1f)
                actionListener?.downloadAll()
            }
        }

        with(attachedScope()) {
            launch {
                stateFlow.collect(FilesCollector(this@FilesContainerView, context))
            }
        }
    }

    fun collapseSubtasks() {
        binding.run {
            tvSubtaskExpand.isVisible = true
            llSubtasks.isVisible = false
            tvSubtasksCount.isVisible = false
            tvSubtasksHint.isVisible = false

            //visibility for all buttons
            ivSubtasksCollapse.isVisible = false
            tvDownloadAll.isVisible = false
            tvUploadFile.isVisible = false
        }

    }

    /**
     * Returns ids in the adapter's current order; reading the lateinit adapter before bindFiles
     * throws.
     */
    fun getFileIds(): List<String> {
        return adapter.currentList.map { it.id }
    }

    fun expandSubtasks() {
        binding.tvSubtasksCount.isVisible = true
        binding.llSubtasks.isVisible = true
        binding.tvSubtaskExpand.isVisible = false
        binding.tvSubtasksHint.isVisible = true

        //visibility for all buttons
        binding.ivSubtasksCollapse.isVisible = true
        binding.tvUploadFile.isVisible = true

        // Download-all visibility depends on the list contents and not only on expansion, so the
        // button stays hidden while the list is empty.
        updateDownloadAllVisibility()
    }

    fun setState(state: FileListAction) {
        // Same as assigning the value: the newest state replaces the old one.
        stateFlow.update { state }
    }

    fun bindFiles(taskId: Int, listener: FileItemListener) {
        actionListener = listener

        // The adapter's callback value is written into the count label through toString.
        adapter = FileListAdapter(listener) { items ->
            binding.tvSubtasksCount.text = items.toString()
        }

        adapter.registerAdapterDataObserver(adapterObserver)

        binding.llSubtasks.adapter = adapter
        // Each call adds another decoration, so spacing accumulates if bindFiles runs more than
        // once.
        binding.llSubtasks.addItemDecoration(ItemSpacingDecoration(8.dpToPx()))

        updateDownloadAllVisibility()
    }

    fun updateDownloadAllVisibility() {
        binding.tvDownloadAll.isVisible = adapter.currentList.isNotEmpty()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The view can detach without bindFiles ever having run, and reading an uninitialized
        // lateinit would throw.
        if (::adapter.isInitialized) {
            adapter.unregisterAdapterDataObserver(adapterObserver)
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
