/*
 * Binds the wizard invite step, a ConstraintLayout root holding a progress bar, greeting, email
 * input and its layout, invite button, member list and submit button. Five of these reach
 * WizardStepBaseBinding in the order invite button, submit button, email input, progress bar,
 * list. setViewModel() only stores the model; it neither marks the binding dirty nor requests a
 * rebind. executeBindings() binds nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shtab.R;
import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class WizardInviteBinding extends WizardStepBaseBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.tv_greeting, 2);
    sViewsWithIds.put(R.id.input_email_layout, 3);
    sViewsWithIds.put(R.id.input_email, 4);
    sViewsWithIds.put(R.id.btn_invite, 5);
    sViewsWithIds.put(R.id.rw_member_list, 6);
    sViewsWithIds.put(R.id.btn_submit_wizard_step2, 7);
  }

  public WizardInviteBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 slots are the root at 0 plus the seven mapped ids at 1 to 7.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private WizardInviteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are chosen by id index: 5 is btn_invite, 7 the submit button, 4 the email field, 1 the
    // progress bar and 6 the member list.
    super(bindingComponent, root
        , (TextView) bindings[5]
        , (MaterialButton) bindings[7]
        , (TextInputEditText) bindings[4]
        , (ProgressBar) bindings[1]
        , (RecyclerView) bindings[6]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // marks the binding dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets 0x2L; any non-zero value makes hasPendingBindings() report true until
        // executeBindings() clears it.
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
   * Stores the model so that getViewModel() returns it; executeBindings() reads nothing, so
   * changing the model later does not alter the views.
   */
  @Override
  public final void setViewModel(@Nullable WizardViewModel viewModel) {
    mViewModel = viewModel;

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
