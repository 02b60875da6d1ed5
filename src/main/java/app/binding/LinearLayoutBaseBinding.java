/*
 * Data binding with one LinearLayoutCompat container and no observable fields; its static inflate
 * builds it from custom_fields_labels_popup.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayoutCompat container;

  static {
    DEFAULT_VALUE = 0;
  }

  public LinearLayoutBaseBinding(final Object _bindingComponent, final View _root,
      final LinearLayoutCompat container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  public static LinearLayoutBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class from the layout, so the result must be this type or
    // a subclass, or the cast fails.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.custom_fields_labels_popup, root, attachToRoot);
  }
}
