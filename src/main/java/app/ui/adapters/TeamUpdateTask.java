/*
 * Runnable that marks a view holder's row as the adapter's selected position and then redraws
 * every row.
 */
package app.ui.adapters;

public final class TeamUpdateTask implements Runnable {
    public final TaskFinalizerListAdapter runner;
    public final TaskFinalizerListAdapter.TaskFinalizingViewHolder result;

    public TeamUpdateTask(TaskFinalizerListAdapter runner, TaskFinalizerListAdapter.TaskFinalizingViewHolder result) {
        this.runner = runner;
        this.result = result;
    }

    @Override
    public final void run() {
        // The position is read when the task runs, not when it is created.
        int position = result.getBindingAdapterPosition();
        runner.setSelectedPosition(position);
        runner.notifyDataSetChanged();
    }
}
