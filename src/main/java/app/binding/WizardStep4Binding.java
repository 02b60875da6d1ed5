/*
 * Binding for the wizard's fourth step. The public constructor maps thirteen tagged views plus the
 * root into a fourteen-slot array. The private one passes the avatar, submit button, progress bar
 * and two text views to ProfileHeaderBinding. The tariff views, invite button and layout
 * containers are mapped but not kept. executeBindings() writes nothing, and setViewModel() only
 * stores the WizardViewModel.
 */
package app.binding;

import android.view.View;

import com.app.shtab.R;

public final class WizardStep4Binding extends ProfileHeaderBinding {

  public static final android.util.SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(R.id.progress, 1);
    VIEW_IDS.put(R.id.menu_scroll_pane, 2);
    VIEW_IDS.put(R.id.greeting_layout, 3);
    VIEW_IDS.put(R.id.avatar_view, 4);
    VIEW_IDS.put(R.id.tv_greeting, 5);
    VIEW_IDS.put(R.id.tv_invited_hint, 6);
    VIEW_IDS.put(R.id.btn_invite_more, 7);
    VIEW_IDS.put(R.id.iv_tariff_logo, 8);
    VIEW_IDS.put(R.id.tv_tariff_hint, 9);
    VIEW_IDS.put(R.id.tv_tariff_name, 10);
    VIEW_IDS.put(R.id.tv_tariff_price, 11);
    VIEW_IDS.put(R.id.tv_tariff_currency, 12);
    VIEW_IDS.put(R.id.btn_submit_wizard_step4, 13);
  }

  public WizardStep4Binding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 14 is one root slot plus the thirteen ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS
  private WizardStep4Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 4, 13, 1, 5 and 6 hold avatar_view, btn_submit_wizard_step4, progress, tv_greeting and
    // tv_invited_hint.
    super(bindingComponent, root
      , (com.app.shtab.ui.custom.AvatarView) bindings[4]
      , (com.google.android.material.button.MaterialButton) bindings[13]
      , (android.widget.ProgressBar) bindings[1]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding under the dataBinding keyed tag, where DataBindingUtil.getBinding()
    // looks it up from the root.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The mDirtyFlags field initializer has already run at this point, so invalidateAll() replaces the
    // all-ones start value with 0x2.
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
  public final void setViewModel(com.app.shtab.ui.wizard.WizardViewModel ViewModel) {
    // Stores only; no dirty flag is set.
    mViewModel = ViewModel;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flags to 0 makes hasPendingBindings() return false until the next
        // invalidateAll().
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
