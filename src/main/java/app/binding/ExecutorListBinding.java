/*
 * Abstract data binding for dialog_fragment_task_executor. It holds the save button, the progress
 * bar, the search view and two lists, one of task executors and one of team members. The task view
 * model is a plain field with a getter and a setter, and setHandler is left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExecutorListBinding extends androidx.databinding.ViewDataBinding {

    public static final int NONE;

    public final TextView btnSave;
    public final ProgressBar progressBar;
    public final RecyclerView rvTaskExecutorList;
    public final RecyclerView rvTeamMemberList;
    public final SearchView searchView;

    static {
        NONE = 0;
    }

    public ExecutorListBinding(Object _bindingComponent, View _root,
            TextView btnSave,
            ProgressBar progressBar,
            RecyclerView rvTaskExecutorList,
            RecyclerView rvTeamMemberList,
            SearchView searchView) {
        super(_bindingComponent, _root, 0);
        this.btnSave = btnSave;
        this.progressBar = progressBar;
        this.rvTaskExecutorList = rvTaskExecutorList;
        this.rvTeamMemberList = rvTeamMemberList;
        this.searchView = searchView;
    }

    public abstract void setHandler();

    /** The layout's taskViewModel variable. */
    public com.app.shtab.ui.main.tasks.TaskViewModel mTaskViewModel;

    public com.app.shtab.ui.main.tasks.TaskViewModel getTaskViewModel() {
        return mTaskViewModel;
    }

    /**
     * Only stores the view model; the binding is not marked dirty, so nothing in the views updates
     * from this call.
     */
    public void setTaskViewModel(com.app.shtab.ui.main.tasks.TaskViewModel taskViewModel) {
        mTaskViewModel = taskViewModel;
    }

    public static ExecutorListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class for this layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.dialog_fragment_task_executor, root, attachToRoot);
    }
}
