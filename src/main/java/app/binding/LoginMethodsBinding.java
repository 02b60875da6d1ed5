/*
 * Checks that a login-methods layout contains all nine button, logo and title views, then keeps
 * only the root ConstraintLayout and the Google button. bind() runs the lookups inside a labelled
 * block and breaks out at the first missing view. The shared exit throws with that view's resource
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;

public final class LoginMethodsBinding implements androidx.viewbinding.ViewBinding {
  public final android.widget.RelativeLayout btnGoogle;
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LoginMethodsBinding(ConstraintLayout root, android.widget.RelativeLayout btnGoogle) {
    this.btnGoogle = btnGoogle;
    this.rootLayout = root;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  // Every login method button, logo and title must be present in the view
  public static LoginMethodsBinding bind(View view) {
    int id;
    // id is reassigned before each lookup, so when a break jumps out it still names the view just
    // found missing. For example, a layout without logo_apple fails on logo_apple even if later
    // ids are missing too.
    missingId: {
      id = R.id.btn_apple;
      if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }
      id = R.id.btn_google;
      // The only lookup whose result is kept; the other eight only check that the view is present.
      RelativeLayout btnGoogle = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (btnGoogle == null) {
        break missingId;
      }
      id = R.id.btn_yandex;
      if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }
      id = R.id.logo_apple;
      if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }
      id = R.id.logo_google;
      if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }
      id = R.id.logo_yandex;
      if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }
      id = R.id.title_apple;
      if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }
      id = R.id.title_google;
      if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }
      id = R.id.title_yandex;
      if (androidx.viewbinding.ViewBindings.findChildViewById(view, id) == null) {
        break missingId;
      }
      // view must be a ConstraintLayout or this cast throws ClassCastException.
      return new LoginMethodsBinding((ConstraintLayout) view, btnGoogle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
