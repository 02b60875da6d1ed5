/*
 * Abstract data binding for fragment_content_view_list, holding its header, list and
 * swipe-to-refresh container; bind returns the binding the library creates for an already inflated
 * view of that layout.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.shtab.ui.main.tasks.header.ContentHeader;

public abstract class TaskListBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final ContentHeader headerView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        NONE = 0;
    }

    public TaskListBinding(Object _bindingComponent, View _root,
            ContentHeader headerView,
            RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, 0);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /** The binding of fragment_content_view_list's inflated view. */
    public static TaskListBinding bind(View view) {
        // Passes no binding component, and the cast throws if the library returns a binding of
        // another class.
        return (TaskListBinding) androidx.databinding.ViewDataBinding.bind(null, view, com.app.shtab.R.layout.fragment_content_view_list);
    }
}
