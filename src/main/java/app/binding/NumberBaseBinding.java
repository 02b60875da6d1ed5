/*
 * Data binding holding a counter text view, its container, left and right icons and a label, all
 * fixed in the constructor. Because 0 goes to the base class, it observes no fields. Subclasses
 * pass the views in, and this class adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.utils.NumberTextView;

import androidx.databinding.ViewDataBinding;

public abstract class NumberBaseBinding extends ViewDataBinding {
  public final NumberTextView counter;

  public final ConstraintLayout container;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final TextView label;

  public NumberBaseBinding(final Object _bindingComponent, final View _root,
      final NumberTextView counter, final ConstraintLayout container,
      final AppCompatImageView leftIcon, final AppCompatImageView rightIcon, final TextView label) {
    super(_bindingComponent, _root, 0);
    this.counter = counter;
    this.container = container;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.label = label;
  }

}
