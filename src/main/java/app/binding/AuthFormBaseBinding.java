/*
 * Holds the views of an authorization-style data-binding form: a submit button, a container, a
 * title, an included header binding that may be null, and five text inputs, four of which have a
 * TextInputLayout. The constructor only stores the views it is given and registers zero observable
 * local fields with ViewDataBinding. A static inflate() lets DataBindingUtil build the concrete
 * binding for the registration layout, and the getters return the same fields under the screen's
 * own names. getViewModel() reads the protected mViewModel, and subclasses set it through the
 * abstract setViewModel().
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AuthFormBaseBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Assigned in a static block rather than at its declaration, so it is not a compile-time
   * constant, and other classes read 0 at run time instead of inlining it.
   */
  public static final int ZERO;

  @NonNull
  public final MaterialButton btnSubmitAuthorization;

  @NonNull
  public final LinearLayoutCompat flAuthorization;

  @NonNull
  public final TextView textViewAuthTitle2;

  @Nullable
  public final ContentBinding includeAuthorizationHeader;

  @NonNull
  public final TextInputEditText inputAuthorization1;

  @NonNull
  public final TextInputLayout inputAuthorization1Layout;

  @NonNull
  public final TextInputEditText inputAuthorization2;

  @NonNull
  public final TextInputLayout inputAuthorization2Layout;

  @NonNull
  public final TextInputEditText inputAuthorization3;

  @NonNull
  public final TextInputLayout inputAuthorization3Layout;

  @NonNull
  public final TextInputEditText inputAuthorization4;

  @NonNull
  public final TextInputEditText inputAuthorization5;

  @NonNull
  public final TextInputLayout inputAuthorization5Layout;

  static {
    ZERO = 0;
  }

  public AuthFormBaseBinding(Object _bindingComponent, View _root
    , MaterialButton btnSubmitAuthorization, LinearLayoutCompat flAuthorization,
      TextView textViewAuthTitle2, ContentBinding includeAuthorizationHeader,
      TextInputEditText inputAuthorization1, TextInputLayout inputAuthorization1Layout,
      TextInputEditText inputAuthorization2, TextInputLayout inputAuthorization2Layout,
      TextInputEditText inputAuthorization3, TextInputLayout inputAuthorization3Layout,
      TextInputEditText inputAuthorization4, TextInputEditText inputAuthorization5,
      TextInputLayout inputAuthorization5Layout) {
    // 0 local fields means the included header is not observed through onFieldChange().
    // FilterDialogBaseBinding, by contrast, passes 1 for its filterItem.
    super(_bindingComponent, _root, 0);
    this.btnSubmitAuthorization = btnSubmitAuthorization;
    this.flAuthorization = flAuthorization;
    this.textViewAuthTitle2 = textViewAuthTitle2;
    this.includeAuthorizationHeader = includeAuthorizationHeader;
    this.inputAuthorization1 = inputAuthorization1;
    this.inputAuthorization1Layout = inputAuthorization1Layout;
    this.inputAuthorization2 = inputAuthorization2;
    this.inputAuthorization2Layout = inputAuthorization2Layout;
    this.inputAuthorization3 = inputAuthorization3;
    this.inputAuthorization3Layout = inputAuthorization3Layout;
    this.inputAuthorization4 = inputAuthorization4;
    this.inputAuthorization5 = inputAuthorization5;
    this.inputAuthorization5Layout = inputAuthorization5Layout;
  }
  /**
   * Each subclass decides how the view model reaches mViewModel; getViewModel() only returns that
   * field.
   */
  public abstract void setViewModel(@Nullable AuthorizationViewModel viewModel);

  @Nullable
  protected AuthorizationViewModel mViewModel;

  @Nullable
  public AuthorizationViewModel getViewModel() {
    return mViewModel;
  }

  /** Inflates fragment_registration and binds it (RegistrationBindingImpl, through the app's mapper). */
  @NonNull
  public static AuthFormBaseBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate is generic and returns whatever binding the app's mapper builds for
    // this layout id; if that object is not an AuthFormBaseBinding, the implicit cast throws
    // ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.fragment_registration, root, attachToRoot);
  }

  // The registration screen's views under the names it gives them (their ids).
  public MaterialButton getBtnSubmitRegistration() {
    return btnSubmitAuthorization;
  }

  public LinearLayoutCompat getFormContainer() {
    return flAuthorization;
  }

  public TextView getTitleText() {
    return textViewAuthTitle2;
  }

  public ContentBinding getHeaderBinding() {
    return includeAuthorizationHeader;
  }

  /**
   * The input getters do not follow the field numbers: first name is input 3, email is input 2,
   * password is input 5 and confirm password is input 1, while getInputLastName() and
   * getFourthInput() both return input 4.
   */
  public TextInputEditText getInputFirstName() {
    return inputAuthorization3;
  }

  public TextInputEditText getInputLastName() {
    return inputAuthorization4;
  }

  public TextInputEditText getFourthInput() {
    return inputAuthorization4;
  }

  public TextInputEditText getInputEmail() {
    return inputAuthorization2;
  }

  public TextInputEditText getInputPassword() {
    return inputAuthorization5;
  }

  public TextInputEditText getInputConfirmPassword() {
    return inputAuthorization1;
  }

  /**
   * The layout getters cover inputs 1, 2, 3 and 5, because input 4 has no TextInputLayout field.
   */
  public TextInputLayout getFirstInputLayout() {
    return inputAuthorization1Layout;
  }

  public TextInputLayout getSecondInputLayout() {
    return inputAuthorization2Layout;
  }

  public TextInputLayout getThirdInputLayout() {
    return inputAuthorization3Layout;
  }

  public TextInputLayout getFifthInputLayout() {
    return inputAuthorization5Layout;
  }
}
