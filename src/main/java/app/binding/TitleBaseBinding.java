/*
 * Abstract data binding with no views of its own; subclasses pass the field count, root and
 * component, and implement refreshViews.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public TitleBaseBinding(final int _fieldCount, final View _root,
      final Object _bindingComponent) {
    // Reorders the arguments into ViewDataBinding's order.
    super(_bindingComponent, _root, _fieldCount);
  }

  public abstract void refreshViews();
}
