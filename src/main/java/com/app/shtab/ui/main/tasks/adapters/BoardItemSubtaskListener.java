/*
 * Toggles a task card's subtask list when its subtask control is clicked. The number of child
 * views in the holder's subtask layout serves as the expanded state. When there are children, it
 * removes them, clears the subtask background and empties the task's children. When there are
 * none, it sends a SHOW_SUBTASK request to the adapter's action callback with the binding, the
 * task and the adapter.
 */
package com.app.shtab.ui.main.tasks.adapters;

import androidx.appcompat.widget.AppCompatImageButton;

import listeners.SubtaskClickListener;

import app.model.status.TaskModel;

import kotlin.collections.EmptyList;

public final class BoardItemSubtaskListener implements SubtaskClickListener {
    public final BoardItemAdapter.ViewHolder holder;
    public final TaskModel task;
    public final BoardItemAdapter adapter;

    public BoardItemSubtaskListener(BoardItemAdapter.ViewHolder viewHolder, TaskModel taskModel, BoardItemAdapter boardItemAdapter) {
        this.holder = viewHolder;
        this.task = taskModel;
        this.adapter = boardItemAdapter;
    }

    @Override // listeners.SubtaskClickListener
    public final void onClick() {
        BoardItemAdapter.ViewHolder viewHolder = this.holder;
        int childCount = viewHolder.binding.subtasksLayout.getChildCount();
        TaskModel taskModel = this.task;
        // Subtasks are shown: collapse them, otherwise ask the adapter to show them
        if (childCount > 0) {
            viewHolder.binding.subtasksLayout.removeAllViews();
            viewHolder.binding.subtasksLayout.requestLayout();
            viewHolder.binding.cardContent.getBinding().cardContentSubtask.setBackground(null);
            // This makes the model stop carrying the subtasks that were just removed from view.
            taskModel.setChildren(EmptyList.INSTANCE);
            return;
        }
        BoardItemAdapter boardItemAdapter = this.adapter;
        // The callback decides how the subtasks are produced; in this branch the listener changes
        // neither the layout nor the task.
        boardItemAdapter.getActionCallback().invoke(viewHolder.binding, BoardItemAdapter.TaskAction.SHOW_SUBTASK, taskModel, boardItemAdapter);
    }
}
