package app.binding;

import android.view.View;
import android.widget.TextView;

import com.app.shtab.ui.authorization.AuthorizationViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an authorization screen with an included TaskItemBinding2 and two text views. The
 * included binding is passed in already bound.
 */
public abstract class AuthorizationBaseBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TaskItemBinding2 taskItem;

  public final TextView titleText;

  public final TextView subtitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public AuthorizationBaseBinding2(final Object _bindingComponent, final View _root,
      final TaskItemBinding2 taskItem, final TextView titleText, final TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.taskItem = taskItem;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void bindViewModel(AuthorizationViewModel model);
}
