/*
 * Holds the wizard screen's step indicator binding, its logout header binding and a progress bar,
 * all set once from the constructor with no observable fields. inflate builds fragment_wizard
 * through DataBindingUtil, which returns the binding registered for that layout cast to this type.
 * Subclasses implement bindViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import com.app.shtab.ui.wizard.WizardViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class WizardBaseBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final DialogLoginSettingsBinding steps;

  public final ButtonItemBinding logout;

  public final ProgressBar progressBar;

  static {
    DEFAULT_VALUE = 0;
  }

  public WizardBaseBinding2(final Object _bindingComponent, final View _root,
      final DialogLoginSettingsBinding steps, final ButtonItemBinding logout,
      final ProgressBar progressBar) {
    super(_bindingComponent, _root, 0);
    this.steps = steps;
    this.logout = logout;
    this.progressBar = progressBar;
  }

  public abstract void bindViewModel(WizardViewModel model);

  /** Inflates fragment_wizard and binds it (WizardBinding, through the app's mapper). */
  public static WizardBaseBinding2 inflate(final android.view.LayoutInflater inflater,
      final android.view.ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_wizard, root, attachToRoot);
  }
}
