package app.ui.adapters;

public final class ResultDeliveryTask implements Runnable {
    public final TaskPriorityListAdapter host;

    public ResultDeliveryTask(TaskPriorityListAdapter host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // The selection is read when the task runs, not when it is posted.
        host.onSelectionChanged.invoke(kotlin.collections.e_2.u2(host.selectedItems));
    }
}
