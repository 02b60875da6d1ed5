package app.binding;

import android.view.View;

public abstract class SimpleBinding extends j2.k_2 {
  public static final int VIEW_IDS = 0;

  /**
   * Passes all three arguments to the superclass unchanged.
   */
  public SimpleBinding(int localFieldCount, View view, Object obj) {
    super(localFieldCount, view, obj);
  }
}
