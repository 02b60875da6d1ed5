/*
 * Concrete binding for fragment_billing3, using the same sixteen-slot id map as the tariff-cost
 * binding. It clears the root tag, registers itself on the root, stores the model given to
 * setViewModel and keeps only a pending-rebind flag, so running the bindings writes no view
 * values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.shtab.R;
import com.app.shtab.ui.wizard.WizardViewModel;

public final class SelectCostWizardBindingImpl extends SelectCostWizardBinding {

    // Ids of the views to look up, mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Index 0 is the root ConstraintLayout, read in the constructor; indices 1 to 15 come from
        // this map.
        viewsWithIds.put(R.id.ll_select_cost, 1);
        viewsWithIds.put(R.id.tv_select_cost_month, 2);
        viewsWithIds.put(R.id.s_select_cost, 3);
        viewsWithIds.put(R.id.tv_select_cost_year, 4);
        viewsWithIds.put(R.id.tv_select_cost_economy, 5);
        viewsWithIds.put(R.id.menu_scroll_pane, 6);
        viewsWithIds.put(R.id.iv_tariff_logo, 7);
        viewsWithIds.put(R.id.btn_pop_hint, 8);
        viewsWithIds.put(R.id.tv_tariff_hint, 9);
        viewsWithIds.put(R.id.tv_tariff_name, 10);
        viewsWithIds.put(R.id.tv_tariff_price, 11);
        viewsWithIds.put(R.id.tv_tariff_currency, 12);
        viewsWithIds.put(R.id.tv_tariff_economy_hint, 13);
        viewsWithIds.put(R.id.tv_tariff_price_hint, 14);
        viewsWithIds.put(R.id.btn_turn, 15);
    }

    /**
     * Guarded by the instance lock: -1 at construction, 2 after invalidateAll, and 0 once
     * executeBindings has run.
     */
    public long mDirtyFlags;

    public SelectCostWizardBindingImpl(DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // An array of 16 slots, one for each index from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewsWithIds));
    }

    private SelectCostWizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; the base reorders these arguments for ViewDataBinding.
        super(0, root, bindingComponent
                );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under the data-binding tag key so DataBindingUtil.getBinding(root)
        // returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a rebind is pending, that is, after invalidateAll and before
            // executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable WizardViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
