/*
 * Abstract data binding for the task responsible dialog. The constructor stores the save button,
 * the progress bar, two recycler views and the search view, and inflate() creates an instance from
 * dialog_fragment_task_responsible. mViewModel is a plain field read and written through
 * getViewModel() and setViewModel(). Setting it marks nothing dirty and requests no rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class TaskResponsibleBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int includeIndex = 0;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * responsibleList and teamMemberList are RecyclerViews of the same type, so the constructor's
     * argument order decides which is which.
     */
    @NonNull
    public final RecyclerView responsibleList;

    @NonNull
    public final RecyclerView teamMemberList;

    @NonNull
    public final SearchView searchView;

    public TaskResponsibleBaseBinding(Object bindingComponent, View root,
                                      TextView saveButton,
                                      ProgressBar progressBar,
                                      RecyclerView responsibleList,
                                      RecyclerView teamMemberList,
                                      SearchView searchView) {
        // Zero observable local fields are declared for this layout.
        super(bindingComponent, root, 0);
        this.saveButton = saveButton;
        this.progressBar = progressBar;
        this.responsibleList = responsibleList;
        this.teamMemberList = teamMemberList;
        this.searchView = searchView;
    }

    /**
     * TaskResponsibleListBinding implements this with an empty body.
     */
    public abstract void onBind();

    /** The layout's viewModel variable. */
    public com.app.shtab.ui.main.tasks.TaskViewModel mViewModel;

    public com.app.shtab.ui.main.tasks.TaskViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(com.app.shtab.ui.main.tasks.TaskViewModel viewModel) {
        mViewModel = viewModel;
    }

    /** The save button under the name of its id. */
    public TextView getBtnSave() {
        return saveButton;
    }

    public static TaskResponsibleBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.dialog_fragment_task_responsible, root, attachToRoot);
    }
}
