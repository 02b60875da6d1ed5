/*
 * Binds the first wizard step: a team name input, logo, role buttons and free role input,
 * member-count buttons and a submit button under a ConstraintLayout root. mapBindings collects 25
 * ids into a 26-slot array. The constructor hands fifteen of them to WizardFormBaseBinding in that
 * base's own parameter order. No variables are bound, so bindViewModel() is empty and
 * executeBindings() only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WizardStep1Binding extends WizardFormBaseBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu_scroll_pane, 1);
    sViewsWithIds.put(R.id.tv_greeting, 2);
    sViewsWithIds.put(R.id.input_team_name_layout, 3);
    sViewsWithIds.put(R.id.input_team_name, 4);
    sViewsWithIds.put(R.id.team_logo_layout, 5);
    sViewsWithIds.put(R.id.iv_team_logo, 6);
    sViewsWithIds.put(R.id.t_team_logo, 7);
    sViewsWithIds.put(R.id.team_role_layout, 8);
    sViewsWithIds.put(R.id.tv_team_role_hint, 9);
    sViewsWithIds.put(R.id.fl_roles, 10);
    sViewsWithIds.put(R.id.btn_role_1, 11);
    sViewsWithIds.put(R.id.btn_role_2, 12);
    sViewsWithIds.put(R.id.btn_role_3, 13);
    sViewsWithIds.put(R.id.btn_role_4, 14);
    sViewsWithIds.put(R.id.input_team_role_layout, 15);
    sViewsWithIds.put(R.id.input_team_role, 16);
    sViewsWithIds.put(R.id.members_amount_layout, 17);
    sViewsWithIds.put(R.id.tv_members_amount_hint, 18);
    sViewsWithIds.put(R.id.fl_amounts, 19);
    sViewsWithIds.put(R.id.btn_from_1_to_5, 20);
    sViewsWithIds.put(R.id.btn_from_6_to_20, 21);
    sViewsWithIds.put(R.id.btn_from_21_to_100, 22);
    sViewsWithIds.put(R.id.btn_from_100_to_200, 23);
    sViewsWithIds.put(R.id.btn_more_than_200, 24);
    sViewsWithIds.put(R.id.btn_submit_wizard_step1, 25);
  }

  public WizardStep1Binding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots cover the root at 0 plus indexes 1 to 25; adding an id means giving it index 26 and
    // raising this size.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }
  private WizardStep1Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The first five arguments are the member-count buttons from slots 23, 20, 22, 21, 24 (100 to
    // 200, 1 to 5, 21 to 100, 6 to 20, more than 200). Then come the role buttons from slots 11 to
    // 14, the submit button, the team name input and its layout, the role input, the logo image
    // and the greeting.
    super(bindingComponent, root, (TextView) bindings[23],
        (TextView) bindings[20],
        (TextView) bindings[22],
        (TextView) bindings[21],
        (TextView) bindings[24],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (MaterialButton) bindings[25],
        (TextInputEditText) bindings[4],
        (TextInputLayout) bindings[3],
        (AppCompatEditText) bindings[16],
        (ImageView) bindings[6],
        (TextView) bindings[2]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // marks the binding dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2L is the only bit ever set here; there are no per-variable bits because nothing is
        // observed.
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

  /**
   * Always false, because this binding observes no local fields.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  /**
   * Empty override: the view model is dropped, and executeBindings() has nothing to apply.
   */
  @Override
  public final void bindViewModel(@Nullable WizardViewModel viewModel) {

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
