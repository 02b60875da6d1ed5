/*
 * A collapsible checklist panel that inflates its own layout, looks up its children and renders
 * the states passed to setState. Callers must call init with a column count and listener before
 * sending any item state, because init creates the adapter, touch helper and item animator that
 * the state collector relies on. Each setState writes into a StateFlow that is collected on the
 * view's scope. The collector toggles the progress bar, switches between the collapsed and
 * expanded layouts, and forwards whole lists or single-item changes to the adapter. The add label
 * and collapse icon call showExpanded and showCollapsed directly through debounced click handlers,
 * without going through the flow.
 */
package com.app.shtab.ui.main.tasks.details.checklist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import animators.ChecklistItemAnimator
import com.app.shtab.R
import com.app.shtab.utils.debounce
import com.google.android.material.textfield.TextInputLayout
import common.ViewClickBinder
import databinding.LayoutChecklistContainerBinding
import editoractions.ChecklistEditorActionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import checklist.ChecklistItem
import touch.ItemTouchCallback
import app.checklist.ui.ItemEventListener
import common.ViewClickBinder as PasswordValidator

class ChecklistContainerView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

        // Resolved while the view is still being constructed, falling back to a MainScope when no
        // lifecycle owner is found. This scope runs both the state collector and the writes made
        // by setState.
        private val scope = findViewTreeLifecycleOwner()?.lifecycle?.run {
            coroutineScope
        } ?: MainScope()

        // Assigned once in the init block from the looked-up children, and construction throws if
        // any required child is absent.
        var binding: LayoutChecklistContainerBinding
        // Created in init(). Any item state that reaches the collector before then throws
        // UninitializedPropertyAccessException when the adapter is accessed; Collapse, Expand,
        // Init and Loading do not touch the adapter.
        lateinit var adapter: ChecklistAdapter
        private lateinit var clickListener: ItemEventListener

        /** The item listener once init has run, as the input's action handler reads it. */
        val itemEventListener: ItemEventListener? get() = if (::clickListener.isInitialized) clickListener else null

        // Starts at Collapse, so the collector collapses the panel on its first emission. As a
        // StateFlow, it ignores a value equal to the current one and keeps only the latest of
        // several values set in quick succession.
        private val stateFlow = MutableStateFlow<ChecklistAction>(ChecklistAction.Collapse)

        init {
            LayoutInflater.from(context).inflate(R.layout.layout_checklist_container, this)
            // Look up the inflated children; the id of the first missing one is reported.
            var missingId = R.id.et_add_subtask
            val views = run views@{
                val etAddSubtask = androidx.viewbinding.ViewBindings.findChildViewById<EditText>(this, missingId) ?: return@views null
                missingId = R.id.iv_subtasks_collapse
                val ivSubtasksCollapse = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(this, missingId) ?: return@views null
                missingId = R.id.ll_subtasks
                val llSubtasks = androidx.viewbinding.ViewBindings.findChildViewById<RecyclerView>(this, missingId) ?: return@views null
                missingId = R.id.progress
                val progress = androidx.viewbinding.ViewBindings.findChildViewById<ProgressBar>(this, missingId) ?: return@views null
                missingId = R.id.textInputLayout
                val textInputLayout = androidx.viewbinding.ViewBindings.findChildViewById<TextInputLayout>(this, missingId) ?: return@views null
                missingId = R.id.tv_add_subtask
                val tvAddSubtask = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(this, missingId) ?: return@views null
                missingId = R.id.tv_subtasks_count
                val tvSubtasksCount = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(this, missingId) ?: return@views null
                missingId = R.id.tv_subtasks_hint
                val tvSubtasksHint = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(this, missingId) ?: return@views null
                LayoutChecklistContainerBinding(
                    this,
                    etAddSubtask,
                    ivSubtasksCollapse,
                    llSubtasks,
                    progress,
                    textInputLayout,
                    tvAddSubtask,
                    tvSubtasksCount,
                    tvSubtasksHint
                )
            }
            // missingId is advanced before each lookup, so a null result leaves it on the child
            // that failed. For example, a missing progress bar reports R.id.progress in the
            // exception.
            binding = views
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
            // Each button gets its own scope for its debounce, resolved from that child's
            // lifecycle owner with the same MainScope fallback.
            val scope = binding.tvAddSubtask.findViewTreeLifecycleOwner()?.lifecycle?.run {
                coroutineScope
            } ?: MainScope()

            // Tapping the add label expands the panel through a debounced wrapper.
            ViewClickBinder.attachClickListener(
                debounce(scope) {
                    showExpanded()
                },
                binding.tvAddSubtask
            )
            val scope2 = binding.ivSubtasksCollapse.findViewTreeLifecycleOwner()?.lifecycle?.run {
                coroutineScope
            } ?: MainScope()

            PasswordValidator.attachClickListener(debounce(scope2) { showCollapsed() }, binding.ivSubtasksCollapse)

            // Editor actions on the input are handled by ChecklistEditorActionHandler, which
            // receives this whole view.
            binding.etAddSubtask.setOnEditorActionListener(ChecklistEditorActionHandler(this))

            // Collects on the class-level scope, not on the local button scopes declared above.
            this.scope.launch {
                stateFlow.collect { action ->
                    when (action) {
                        is ChecklistAction.Collapse -> {
                            binding.progress.isVisible = false
                            showCollapsed()
                        }

                        ChecklistAction.Expand -> {
                            binding.progress.isVisible = false
                            showExpanded()
                        }

                        // Init leaves the view unchanged.
                        ChecklistAction.Init -> {}

                        is ChecklistAction.ShowItems -> {
                            // Replaces the adapter's whole list with the given items.
                            binding.progress.isVisible = false
                            adapter.submitList(action.items)
                        }

                        ChecklistAction.Loading -> {
                            binding.progress.isVisible = true
                        }

                        is ChecklistAction.Error -> {
                            binding.progress.isVisible = false
                            // Turns change animations back on after AddTemporaryItem turned them
                            // off. It then removes from the adapter an item built with only a
                            // title, if the adapter holds one.
                            setItemAnimatorFlag(true)
                            adapter.removeItemIfPresent(
                                ChecklistItem(
                                    title = ""
                                )
                            )
                        }

                        is ChecklistAction.AddTemporaryItem -> {
                            // Turns change animations off before the list is replaced by a single
                            // item carrying the typed title.
                            setItemAnimatorFlag(false)
                            adapter.submitList(
                                listOf(
                                    ChecklistItem(
                                        title = action.title
                                    )
                                )
                            )
                        }

                        is ChecklistAction.RemoveChecklist -> {
                            binding.progress.isVisible = false
                            adapter.removeItem(action.checklist)
                            binding.textInputLayout.clearFocus()
                        }

                        is ChecklistAction.NewChecklistItem -> {
                            // Clears the input before the returned item is inserted or updated in
                            // the adapter.
                            binding.etAddSubtask.setText(null)
                            binding.progress.isVisible = false
                            adapter.upsertItem(action.checklist)
                        }

                        is ChecklistAction.UpdateChecklist -> {
                            binding.progress.isVisible = false
                            adapter.replaceItem(action.checklist)
                            // Animations are re-enabled only after replaceItem, so the replacement
                            // itself runs under whatever flag was set before.
                            setItemAnimatorFlag(true)
                        }
                    }
                }
            }
        }

        // Does nothing unless the RecyclerView's current animator is a ChecklistItemAnimator.
        private fun setItemAnimatorFlag(flag: Boolean) {
            (binding.llSubtasks.itemAnimator as? ChecklistItemAnimator)?.run {
                animateChanges = flag
            }
        }

        // The value is written from a coroutine on the view's scope rather than inline, so it
        // lands when that scope runs. The collector then renders it.
        fun setState(action: ChecklistAction) {
            scope.launch {
                stateFlow.value = action
            }
        }

        // Shows only the add label and hides the list, counter, hint, input and collapse icon.
        // showExpanded is its exact inverse.
        fun showCollapsed() {
            binding.tvAddSubtask.isVisible = true
            binding.llSubtasks.isVisible = false
            binding.tvSubtasksCount.isVisible = false
            binding.tvSubtasksHint.isVisible = false
            binding.textInputLayout.isVisible = false
            binding.ivSubtasksCollapse.isVisible = false
        }

        fun showExpanded() {
            binding.tvAddSubtask.isVisible = false
            binding.llSubtasks.isVisible = true
            binding.tvSubtasksCount.isVisible = true
            binding.tvSubtasksHint.isVisible = true
            binding.textInputLayout.isVisible = true
            binding.ivSubtasksCollapse.isVisible = true
        }

        // The listener is stored for itemEventListener. The adapter reports counts back into the
        // counter label, so three done out of five reads (3/5).
        fun init(count: Int, clickListener: ItemEventListener) {
            this.clickListener = clickListener
            adapter = ChecklistAdapter(
                columnCount = count,
                clickListener = clickListener,
                onCountChanged = { done, size ->
                    binding.tvSubtasksCount.text = "($done/$size)"
                }
            )
            val callback = ItemTouchCallback(adapter)
            // The touch callback wraps the same adapter that is set on the list below.
            ItemTouchHelper(callback).attachToRecyclerView(binding.llSubtasks)

            binding.llSubtasks.adapter = adapter
            binding.llSubtasks.layoutManager = LinearLayoutManager(context)
            binding.llSubtasks.itemAnimator = ChecklistItemAnimator.DEFAULT
        }

        companion object {
            private const val ZERO = 0
        }
    }
