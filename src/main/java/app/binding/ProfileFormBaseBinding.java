/*
 * Abstract data binding base for the task creation dialog. It stores eleven views handed in by a
 * subclass and exposes some of them again under the dialog's id names. inflate() inflates
 * dialog_fragment_task_create through DataBindingUtil, which creates the binding for that layout.
 * Field names and getter names do not match, so go by the getter when locating a view.
 */
package app.binding;

import android.view.View;

public abstract class ProfileFormBaseBinding extends androidx.databinding.ViewDataBinding {
  public static final int VIEW_IDS = 0;
  public final android.widget.TextView tvErrorTeamTitle;

  public final com.google.android.material.button.MaterialButton btnCreateTeam;

  public final android.widget.LinearLayout firstTwoRow;

  public final android.widget.LinearLayout llProgress;

  public final android.widget.LinearLayout secondRow;

  public final android.widget.ProgressBar progressBar;

  public final androidx.appcompat.widget.AppCompatSpinner firstSpinner;

  public final androidx.appcompat.widget.AppCompatSpinner secondSpinner;

  public final androidx.appcompat.widget.AppCompatSpinner thirdSpinner;

  public final com.google.android.material.textfield.TextInputEditText inputTeamTitle;

  public final android.widget.TextView tvTitleTeam;

  public ProfileFormBaseBinding(Object _bindingComponent, View _root, android.widget.TextView tvErrorTeamTitle,
      com.google.android.material.button.MaterialButton btnCreateTeam, android.widget.LinearLayout firstTwoRow,
      android.widget.LinearLayout llProgress, android.widget.LinearLayout secondRow, android.widget.ProgressBar progressBar,
      androidx.appcompat.widget.AppCompatSpinner firstSpinner, androidx.appcompat.widget.AppCompatSpinner secondSpinner,
      androidx.appcompat.widget.AppCompatSpinner thirdSpinner, com.google.android.material.textfield.TextInputEditText inputTeamTitle,
      android.widget.TextView tvTitleTeam) {
    // Zero local observable fields are registered with the data binding runtime.
    super(_bindingComponent, _root, 0);
    this.tvErrorTeamTitle = tvErrorTeamTitle;
    this.btnCreateTeam = btnCreateTeam;
    this.firstTwoRow = firstTwoRow;
    this.llProgress = llProgress;
    this.secondRow = secondRow;
    this.progressBar = progressBar;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.thirdSpinner = thirdSpinner;
    this.inputTeamTitle = inputTeamTitle;
    this.tvTitleTeam = tvTitleTeam;
  }


  /** The views under the names of their ids, as the task create dialog reads them. */
  public android.widget.TextView getBtnCancel() { return tvErrorTeamTitle; }
  public com.google.android.material.button.MaterialButton getBtnCreate() { return btnCreateTeam; }
  /**
   * progressBar and the three spinners have no getter and are reached only through their fields.
   */
  public android.widget.LinearLayout getLlDatasource() { return firstTwoRow; }
  public android.widget.LinearLayout getLlStatus() { return llProgress; }
  public android.widget.LinearLayout getLlTaskType() { return secondRow; }
  public com.google.android.material.textfield.TextInputEditText getTeTaskName() { return inputTeamTitle; }
  /** tv_title, the dialog's heading. */
  public android.widget.TextView getErrorText() { return tvTitleTeam; }

  /**
   * The result type is inferred from the return, so the binding created for
   * dialog_fragment_task_create must extend this class or a ClassCastException follows. With
   * attachToRoot true, the inflated view is also added to root.
   */
  public static ProfileFormBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.dialog_fragment_task_create, root, attachToRoot);
  }
}
