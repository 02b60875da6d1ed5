/*
 * Base for the wizard invite step's binding. It stores an invite button, submit button, email
 * input, progress bar and member list passed in by a subclass, plus a nullable view model.
 * Subclasses implement setViewModel(), the getters return the fields under id-style names, and the
 * static inflate() lets DataBindingUtil build the concrete class for fragment_wizard_step2.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class WizardStepBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int ZERO;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView memberList;

  static {
    ZERO = 0;
  }

  public WizardStepBaseBinding(Object _bindingComponent, View _root
    , TextView inviteButton, MaterialButton submitButton, TextInputEditText emailInput,
      ProgressBar progressBar, RecyclerView memberList) {
    // First argument 0 means no local fields, which matches subclasses whose onFieldChange() always returns
    // false.
    super(_bindingComponent, _root, 0);
    this.inviteButton = inviteButton;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.progressBar = progressBar;
    this.memberList = memberList;
  }
  public abstract void setViewModel(@Nullable WizardViewModel viewModel);

  /**
   * Null until setViewModel() stores a model (WizardInviteBinding assigns it directly), so
   * getViewModel() can return null.
   */
  @Nullable
  protected WizardViewModel mViewModel;

  /** Inflates fragment_wizard_step2 and binds it (WizardInviteBinding, through the app's mapper). */
  public static WizardStepBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The generic inflate returns the mapper's binding for this layout and casts it implicitly; a
    // binding that is not a WizardStepBaseBinding throws ClassCastException here.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_wizard_step2, root, attachToRoot);
  }

  // The invite step's views under the names it gives them (their ids).
  public final TextView getBtnInvite() {
    return inviteButton;
  }

  public final MaterialButton getBtnSubmitWizardStep2() {
    return submitButton;
  }

  public final RecyclerView getUsersList() {
    return memberList;
  }

  public final WizardViewModel getViewModel() {
    return mViewModel;
  }
}
