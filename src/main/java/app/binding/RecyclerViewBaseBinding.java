/*
 * Base binding that holds one RecyclerView. It has a view model slot whose setter calls the
 * abstract setListVariable(), and an inflate() for the task priority dialog layout.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerViewBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setListVariable();

    /** The layout's view model variable; nothing in the layout reads it. */
    private Object viewModel;

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        // Stores the value first. viewModel is private, so setListVariable() can read the new
        // value only through getViewModel().
        this.viewModel = viewModel;
        setListVariable();
    }

    public static RecyclerViewBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // If the mapper returns a binding outside this hierarchy for that layout,
        // ClassCastException is thrown at the return.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.dialog_fragment_task_priority, root, attachToRoot);
    }
}
