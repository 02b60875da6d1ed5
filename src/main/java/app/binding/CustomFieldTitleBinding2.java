/*
 * Data binding that holds one CustomFiledTitleView, set in the constructor, with no observable
 * fields because 0 goes to the base class.
 */
package app.binding;

import android.view.View;

import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

import androidx.databinding.ViewDataBinding;

public abstract class CustomFieldTitleBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CustomFiledTitleView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public CustomFieldTitleBinding2(final Object _bindingComponent, final View _root,
      final CustomFiledTitleView titleView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public static CustomFieldTitleBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates layout_custom_cost; DataBindingUtil returns the binding registered for that layout,
    // and a binding of another class fails the cast to this type.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_cost, root, attachToRoot);
  }
}
