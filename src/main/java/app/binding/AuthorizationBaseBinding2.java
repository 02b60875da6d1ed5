/*
 * Holds an authorization screen's data-binding views: an included task-item binding and two text
 * views, each set once in the constructor. The static inflate hands the layout to DataBindingUtil,
 * which builds the binding class registered for that layout and casts it to this type. The three
 * getters return the same fields under the screen's own view names. Subclasses supply
 * bindViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.app.shtab.ui.authorization.AuthorizationViewModel;

import androidx.databinding.ViewDataBinding;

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
    // The 0 is the observable field count, so this binding tracks no fields.
    super(_bindingComponent, _root, 0);
    this.taskItem = taskItem;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void bindViewModel(AuthorizationViewModel model);

  /** Inflates fragment_password_change_confirm and binds it (PasswordChangeConfirmBinding, through the app's mapper). */
  public static AuthorizationBaseBinding2 inflate(final android.view.LayoutInflater inflater,
      final android.view.ViewGroup root, final boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_password_change_confirm, root, attachToRoot);
  }

  // The "check your mail" screen's views under the names it gives them.
  public final TaskItemBinding2 getButtons() {
    return taskItem;
  }

  /**
   * The hint is the subtitle field, while the resend label below is the title field.
   */
  public final TextView getHintText() {
    return subtitleText;
  }

  public final TextView getTEmailNotDeliveredResend() {
    return titleText;
  }
}
