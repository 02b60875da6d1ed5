package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The given ConstraintLayout is the only view held and is what getRoot() returns.
   */
  public RootLayoutBinding(ConstraintLayout root) {
    this.rootLayout = root;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
