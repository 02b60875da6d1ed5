/*
 * Binding for the first wizard step, holding fifteen views fixed in the constructor, with no
 * observable fields. inflate builds fragment_wizard_step1 through DataBindingUtil, which returns
 * the binding registered for that layout cast to this type. Subclasses implement bindViewModel.
 * The getters expose the fields under the step's view ids, and that pairing does not follow field
 * position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WizardFormBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView subtitleView;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  public final TextView seventhLabel;

  public final TextView eighthLabel;

  public final MaterialButton submitButton;

  public final TextInputEditText inputText;

  public final TextInputLayout inputLayout;

  public final AppCompatEditText passwordInput;

  public final ImageView iconView;

  public final TextView footerText;

  static {
    DEFAULT_VALUE = 0;
  }

  public WizardFormBaseBinding(final Object _bindingComponent, final View _root,
      final TextView subtitleView, final TextView firstLabel, final TextView secondLabel,
      final TextView thirdLabel, final TextView fourthLabel, final TextView fifthLabel,
      final TextView sixthLabel, final TextView seventhLabel, final TextView eighthLabel,
      final MaterialButton submitButton, final TextInputEditText inputText,
      final TextInputLayout inputLayout, final AppCompatEditText passwordInput,
      final ImageView iconView, final TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.subtitleView = subtitleView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.eighthLabel = eighthLabel;
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.passwordInput = passwordInput;
    this.iconView = iconView;
    this.footerText = footerText;
  }

  public abstract void bindViewModel(WizardViewModel model);

  /** Inflates fragment_wizard_step1 and binds it (WizardStep1Binding, through the app's mapper). */
  public static WizardFormBaseBinding inflate(final android.view.LayoutInflater inflater,
      final android.view.ViewGroup root, final boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_wizard_step1, root, attachToRoot);
  }

  // The team step's views under the names it gives them (their ids).
  public final TextView getBtnFrom100To200() {
    // Team-size buttons: subtitleView is the 100–200 button, firstLabel is 1–5, secondLabel is
    // 21–100, thirdLabel is 6–20 and fourthLabel is more than 200. The field order therefore does
    // not follow the ranges.
    return subtitleView;
  }

  public final TextView getBtnFrom1To5() {
    return firstLabel;
  }

  public final TextView getBtnFrom21To100() {
    return secondLabel;
  }

  public final TextView getBtnFrom6To20() {
    return thirdLabel;
  }

  public final TextView getBtnMoreThan200() {
    return fourthLabel;
  }

  /**
   * The four role buttons map in order to fifthLabel through eighthLabel.
   */
  public final TextView getBtnRole1() {
    return fifthLabel;
  }

  public final TextView getBtnRole2() {
    return sixthLabel;
  }

  public final TextView getBtnRole3() {
    return seventhLabel;
  }

  public final TextView getBtnRole4() {
    return eighthLabel;
  }

  public final MaterialButton getBtnSubmitWizardStep1() {
    return submitButton;
  }

  /**
   * The team name input is inputText, the TextInputEditText.
   */
  public final TextInputEditText getInputTeamName() {
    return inputText;
  }

  /**
   * The team role input is passwordInput, a plain AppCompatEditText rather than the
   * TextInputEditText used for the team name.
   */
  public final AppCompatEditText getInputTeamRole() {
    return passwordInput;
  }

  /**
   * Returns inputLayout, the TextInputLayout, not an edit text.
   */
  public final TextInputLayout getTextInput() {
    return inputLayout;
  }

  public final ImageView getIvTeamLogo() {
    return iconView;
  }
}
