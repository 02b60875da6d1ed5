/*
 * Binding for the registration success screen. The public constructor maps the layout's tagged
 * views into a six-slot array, and the private one hands three of them to AuthProgressBinding,
 * binding the header slot through ContentBinding. executeBindings() writes nothing to the views;
 * it only clears the dirty flags that invalidateAll() sets.
 */
package app.binding;

import android.view.View;

import com.app.shtab.R;

public final class RegistrationSuccessBinding extends AuthProgressBinding {

  public static final android.util.SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(R.id.header_registration, 1);
    VIEW_IDS.put(R.id.title_registration_success, 2);
    VIEW_IDS.put(R.id.menu_scroll_pane, 3);
    VIEW_IDS.put(R.id.progress, 4);
    VIEW_IDS.put(R.id.t_hint_success, 5);
  }

  public RegistrationSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS
  private RegistrationSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes through ContentBinding.bind, which yields a board binding (viewType 0) or a
    // header binding (viewType 1), depending on whether the view contains board_view. An empty
    // slot passes null.
    super(bindingComponent, root
      , bindings[1] != null ? app.binding.ContentBinding.bind((android.view.View) bindings[1]) : null
      , (android.widget.ProgressBar) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding under the dataBinding keyed tag, where DataBindingUtil.getBinding()
    // finds it from the root.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // Only stores the model; no flag is set and no rebind is requested.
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
