/*
 * Base for bindings of the custom date layout, holding its add-item button, date text and title
 * view; the constructor stores them once and registers zero observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

public abstract class CustomFieldBaseBinding2 extends androidx.databinding.ViewDataBinding {

  public static final int ZERO;

  @NonNull
  public final AppCompatButton addItem;

  @NonNull
  public final TextView date;

  @NonNull
  public final CustomFiledTitleView title;

  static {
    ZERO = 0;
  }

  public CustomFieldBaseBinding2(Object _bindingComponent, View _root
    , AppCompatButton addItem, TextView date, CustomFiledTitleView title) {
    super(_bindingComponent, _root, 0);
    this.addItem = addItem;
    this.date = date;
    this.title = title;
  }

  public static CustomFieldBaseBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    // Returns whatever binding the mapper builds for layout_custom_date; the generic return type
    // casts it implicitly, so that binding must be a CustomFieldBaseBinding2.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_date, root, attachToRoot);
  }
}
