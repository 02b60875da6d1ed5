/*
 * Binds the password-change confirmation layout under a ConstraintLayout root. The header view
 * becomes its own binding through TaskItemBinding2.bind(). Two TextViews, the resend view and the
 * send-mail hint, go to AuthorizationBaseBinding2. No variables are bound: bindViewModel() is
 * empty and executeBindings() only clears the dirty flag set by the constructor's invalidateAll().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.authorization.AuthorizationViewModel;

public final class PasswordChangeConfirmBinding extends AuthorizationBaseBinding2  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_password, 1);
    sViewsWithIds.put(R.id.title_password_change_confirm, 2);
    sViewsWithIds.put(R.id.menu_scroll_pane, 3);
    sViewsWithIds.put(R.id.t_hint_send_mail, 4);
    sViewsWithIds.put(R.id.t_email_not_delivered, 5);
    sViewsWithIds.put(R.id.t_email_not_delivered_resend, 6);
  }

  public PasswordChangeConfirmBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The seven slots are the root at 0 and the six mapped ids at 1 to 6.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private PasswordChangeConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The header slot can be null when no view has that id, so bind() runs only on a view that was
    // found and the base receives null otherwise.
    super(bindingComponent, root
        , bindings[1] != null ? TaskItemBinding2.bind((View) bindings[1]) : null
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // marks the binding dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets 0x2L. hasPendingBindings() stays true until executeBindings() resets the flags to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // reports whether a rebind is still pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  /**
   * Empty: the view model passed in is neither stored nor bound, so the views show nothing from
   * it.
   */
  @Override
  public final void bindViewModel(@Nullable AuthorizationViewModel viewModel) {

  }

  // clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
