package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding implements p3.a_2 {
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The given ConstraintLayout is the only view held and is what b() returns.
   */
  public RootLayoutBinding(ConstraintLayout root) {
    this.rootLayout = root;
  }

  @Override
  public final View b() {
    return rootLayout;
  }
}
