package app.binding;

import android.view.View;

import com.app.shtab.R;

public final class PasswordChangeBinding extends PasswordFormBinding {

  public static final android.util.SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(R.id.header_password, 1);
    VIEW_IDS.put(R.id.iv_to_login, 2);
    VIEW_IDS.put(R.id.title_password_change, 3);
    VIEW_IDS.put(R.id.menu_scroll_pane, 4);
    VIEW_IDS.put(R.id.not_equal_password_error, 5);
    VIEW_IDS.put(R.id.input_password_layout, 6);
    VIEW_IDS.put(R.id.input_password, 7);
    VIEW_IDS.put(R.id.password_validation, 8);
    VIEW_IDS.put(R.id.input_password_layout_confirm, 9);
    VIEW_IDS.put(R.id.input_password_confirm, 10);
    VIEW_IDS.put(R.id.btn_submit_login, 11);
  }

  public PasswordChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 12 is one more than the highest index (11) in VIEW_IDS, and slot 0 is the ConstraintLayout
    // cast below.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS
  private PasswordChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is bound through TaskItemBinding2 rather than cast. When that slot is empty the
    // superclass receives null for it, so that reference may be null.
    super(bindingComponent, root
      , (com.google.android.material.button.MaterialButton) bindings[11]
      , bindings[1] != null ? TaskItemBinding2.bind((android.view.View) bindings[1]) : null
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[10]
      , (com.google.android.material.textfield.TextInputLayout) bindings[6]
      , (com.google.android.material.textfield.TextInputLayout) bindings[9]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[5]
      , (com.app.shtab.ui.custom.PasswordValidationView) bindings[8]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The all-ones field initializer has already run when the constructor calls invalidateAll(), so this
        // 0x2 is the real start value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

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
  public final void setViewModel(com.app.shtab.ui.authorization.AuthorizationViewModel ViewModel) {
    mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
