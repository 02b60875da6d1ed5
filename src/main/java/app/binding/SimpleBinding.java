/*
 * Abstract ViewDataBinding base that forwards its three arguments, reordered, to the superclass.
 */
package app.binding;

import android.view.View;

public abstract class SimpleBinding extends androidx.databinding.ViewDataBinding {
  public static final int VIEW_IDS = 0;

  public SimpleBinding(int localFieldCount, View view, Object obj) {
    super(obj, view, localFieldCount);
  }
}
