/*
 * Binding for the tariff page's billing-period switch and its two labels, fixed in the constructor
 * with no observable fields. inflate builds fragment_billing1 through DataBindingUtil, which
 * returns the registered binding cast to this type. Subclasses implement bindViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.app.shtab.ui.wizard.WizardViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class WizardSwitchBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final SwitchCompat switchControl;

  public final TextView titleText;

  public final TextView subtitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public WizardSwitchBaseBinding(final Object _bindingComponent, final View _root,
      final SwitchCompat switchControl, final TextView titleText, final TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.switchControl = switchControl;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void bindViewModel(WizardViewModel model);

  /** Inflates fragment_billing1 and binds it (TariffSelectBinding, through the app's mapper). */
  public static WizardSwitchBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_billing1, root, attachToRoot);
  }

  // The month/year switch and its two labels under the names the tariff page gives them.
  public final SwitchCompat getSwitchView() {
    return switchControl;
  }

  /**
   * The label for the switch's off state is titleText and the label for its on state is
   * subtitleText, so code that highlights the chosen period must pair them with the switch this
   * way.
   */
  public final TextView getLabelUnchecked() {
    return titleText;
  }

  public final TextView getLabelChecked() {
    return subtitleText;
  }
}
