/*
 * Binds the tariff selection layout: it looks up seventeen ids under a ConstraintLayout root and
 * passes three of them, the cost switch and its month and year labels, to WizardSwitchBaseBinding.
 * No variables are bound, so bindViewModel() does nothing and onFieldChange() ignores every
 * callback. executeBindings() just resets the dirty flag that invalidateAll() sets to 0x2L.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.wizard.WizardViewModel;

public final class TariffSelectBinding extends WizardSwitchBaseBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_select_cost, 1);
    sViewsWithIds.put(R.id.tv_select_cost_month, 2);
    sViewsWithIds.put(R.id.s_select_cost, 3);
    sViewsWithIds.put(R.id.tv_select_cost_year, 4);
    sViewsWithIds.put(R.id.tv_select_cost_economy, 5);
    sViewsWithIds.put(R.id.menu_scroll_pane, 6);
    sViewsWithIds.put(R.id.cl_tariff_header, 7);
    sViewsWithIds.put(R.id.iv_tariff_logo, 8);
    sViewsWithIds.put(R.id.btn_pop_hint, 9);
    sViewsWithIds.put(R.id.tv_tariff_hint, 10);
    sViewsWithIds.put(R.id.tv_tariff_name, 11);
    sViewsWithIds.put(R.id.tv_tariff_price, 12);
    sViewsWithIds.put(R.id.tv_tariff_currency, 13);
    sViewsWithIds.put(R.id.tv_tariff_economy_hint, 14);
    sViewsWithIds.put(R.id.tv_tariff_price_hint, 15);
    sViewsWithIds.put(R.id.btn_turn, 16);
    sViewsWithIds.put(R.id.rv_tariff, 17);
  }

  public TariffSelectBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots hold the root at 0 plus indexes 1 to 17 from sViewsWithIds; every index there must
    // stay below this size.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }
  private TariffSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor, not slot order: the switch from slot 3,
    // then the month label from slot 2, then the year label from slot 4.
    super(bindingComponent, root
        , (SwitchCompat) bindings[3]
        , (TextView) bindings[2]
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
        // This class uses 0x2L, not the 0x1L of the card and custom-field bindings; any non-zero
        // value keeps hasPendingBindings() true until executeBindings() runs.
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
   * Empty, so a view model handed in leaves the views unchanged.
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
