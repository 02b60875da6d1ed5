/*
 * Runnable that reports an adapter's current selection to its selection-changed callback as a
 * fresh mutable list copy.
 */
package app.ui.adapters;

public final class ResultDeliveryTask implements Runnable {
    public final TaskPriorityListAdapter host;

    public ResultDeliveryTask(TaskPriorityListAdapter host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.getOnSelectionChanged().invoke(kotlin.collections.CollectionsKt.toMutableList(host.getSelectedItems()));
    }
}
