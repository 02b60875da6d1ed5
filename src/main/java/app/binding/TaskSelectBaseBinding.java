/*
 * Abstract data binding base for the task connections dialog. It holds eight views passed in by a
 * subclass such as TaskSelectBinding, a TaskViewModel variable, and getters that return those
 * views under the dialog's names. inflate() inflates dialog_fragment_task_connections through
 * DataBindingUtil, which creates the binding for that layout.
 */
package app.binding;

import android.view.View;

public abstract class TaskSelectBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int VIEW_IDS = 0;
  public final android.widget.TextView btnSave;

  public final androidx.constraintlayout.widget.ConstraintLayout blockPanel;

  public final androidx.constraintlayout.widget.ConstraintLayout clTaskSelect;

  public final android.widget.ProgressBar progressBar;

  public final androidx.recyclerview.widget.RecyclerView rvTaskBlockList;

  public final androidx.recyclerview.widget.RecyclerView rvTaskList;

  public final androidx.appcompat.widget.SearchView search;

  public final android.widget.TextView tvTitle;

  public TaskSelectBaseBinding(Object _bindingComponent, View _root, android.widget.TextView btnSave,
      androidx.constraintlayout.widget.ConstraintLayout blockPanel, androidx.constraintlayout.widget.ConstraintLayout clTaskSelect,
      android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rvTaskBlockList,
      androidx.recyclerview.widget.RecyclerView rvTaskList, androidx.appcompat.widget.SearchView search, android.widget.TextView tvTitle) {
    // No local observable fields are registered.
    super(_bindingComponent, _root, 0);
    this.btnSave = btnSave;
    this.blockPanel = blockPanel;
    this.clTaskSelect = clTaskSelect;
    this.progressBar = progressBar;
    this.rvTaskBlockList = rvTaskBlockList;
    this.rvTaskList = rvTaskList;
    this.search = search;
    this.tvTitle = tvTitle;
  }

  /**
   * TaskSelectBinding implements this as a no-op.
   */
  public abstract void updateBindings();

  /** The layout's viewModel variable. */
  public com.app.shtab.ui.main.tasks.TaskViewModel mViewModel;

  public com.app.shtab.ui.main.tasks.TaskViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A plain store: it neither marks the binding dirty nor requests a rebind, and
   * TaskSelectBinding.setVariable() does not route to it.
   */
  public void setViewModel(com.app.shtab.ui.main.tasks.TaskViewModel viewModel) {
    mViewModel = viewModel;
  }

  /** The views under the names the connection dialog reads. */
  public android.widget.ProgressBar getProgress() {
    return progressBar;
  }

  /**
   * blockPanel is the view TaskSelectBinding takes from the cl_task_list slot; clTaskSelect has no
   * getter.
   */
  public androidx.constraintlayout.widget.ConstraintLayout getClTaskList() {
    return blockPanel;
  }

  public androidx.recyclerview.widget.RecyclerView getTaskList() {
    return rvTaskList;
  }

  public androidx.recyclerview.widget.RecyclerView getTaskBlockList() {
    return rvTaskBlockList;
  }

  public androidx.appcompat.widget.SearchView getSearchView() {
    return search;
  }

  public android.widget.TextView getTitle() {
    return tvTitle;
  }

  /**
   * The return type is inferred, so the binding created for dialog_fragment_task_connections must
   * extend this class or a ClassCastException follows.
   */
  public static TaskSelectBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.dialog_fragment_task_connections, root, attachToRoot);
  }

}
