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

  /**
   * Passes the local field count through unchanged, so each subclass chooses its own.
   */
  public WizardBaseBinding3(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
