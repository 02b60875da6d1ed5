/*
 * Base for a wizard billing binding that holds no views, only the setViewModel() contract and an
 * inflate() entry. bindViewModel() forwards to setViewModel(). The constructor takes its arguments
 * as count, root, component and reorders them for ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.app.shtab.ui.wizard.WizardViewModel;

public abstract class WizardBaseBinding3 extends androidx.databinding.ViewDataBinding {

  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public abstract void setViewModel(@Nullable WizardViewModel viewModel);

  /** The billing page's name for setViewModel. */
  public final void bindViewModel(@Nullable WizardViewModel viewModel) {
    setViewModel(viewModel);
  }

  /** Inflates fragment_billing2 and binds it (SelectCostBindingImpl, through the app's mapper). */
  public static WizardBaseBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // The generic inflate returns the mapper's binding for fragment_billing2 and casts it
    // implicitly, so that binding must extend WizardBaseBinding3.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_billing2, root, attachToRoot);
  }

  /**
   * The argument order is the reverse of the other base bindings: local field count first, binding
   * component last.
   */
  public WizardBaseBinding3(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
