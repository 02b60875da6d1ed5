/*
 * Concrete login-screen binding. It maps the inflated view tree into a 16-slot array and casts
 * chosen slots to the views and included bindings that the authorization base class expects. It
 * then registers itself on the root and schedules a first bind. Dirty flags only record whether a
 * bind is pending, because executeBindings just clears them and sets no view values from the view
 * model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R$id;
import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LoginBinding extends AuthorizationBaseBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1 are not
   * listed and come from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 sets every flag bit until the constructor's invalidateAll replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R$id.header_login, 2);
    sViewsWithIds.put(R$id.group_login_buttons, 3);
    sViewsWithIds.put(R$id.title_login, 4);
    sViewsWithIds.put(R$id.menu_scroll_pane, 5);
    sViewsWithIds.put(R$id.input_email_layout, 6);
    sViewsWithIds.put(R$id.input_email, 7);
    sViewsWithIds.put(R$id.input_password_layout, 8);
    sViewsWithIds.put(R$id.input_password, 9);
    sViewsWithIds.put(R$id.btn_submit_login, 10);
    sViewsWithIds.put(R$id.host_settings, 11);
    sViewsWithIds.put(R$id.t_forgot_password, 12);
    sViewsWithIds.put(R$id.txt_or, 13);
    sViewsWithIds.put(R$id.rectangle_1, 14);
    sViewsWithIds.put(R$id.rectangle_2, 15);
  }

  public LoginBinding(final DataBindingComponent bindingComponent, final View root) {
    // 16 is the slot count, one more than the highest index, 15, used above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private LoginBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Example: btn_submit_login is slot 10 and becomes the MaterialButton argument. The included
    // layouts in slots 3 and 2 are bound only when present; otherwise null is passed.
    super(bindingComponent, root, (MaterialButton) bindings[10], bindings[3] != null ? LoginMethodsBinding.bind((View) bindings[3]) : null, bindings[2] != null ? TaskItemBinding2.bind((View) bindings[2]) : null, (AppCompatImageView) bindings[11], (EditText) bindings[7], (TextInputLayout) bindings[6], (EditText) bindings[9], (TextInputLayout) bindings[8], (TextView) bindings[12]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Tags the root with this binding so data binding can find it again from the same view.
    root.setTag(androidx.databinding.library.R$id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void setViewModel(final AuthorizationViewModel viewModel) {
    // Only stores the model; executeBindings does not read it.
    mViewModel = viewModel;
  }
}
