/*
 * Concrete binding for fragment_wizard_step3. It maps six view slots, passes the button, progress
 * bar, tab layout and pager to the base class, registers itself on the root and keeps a
 * pending-rebind flag. setViewModel stores the model; running the bindings writes no view values
 * and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.app.shtab.R;
import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class WizardPagerBindingImpl extends WizardPagerBinding {

    // Ids of the views to look up, mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout read in the constructor; slots 1 to 5 come from this
        // map.
        viewsWithIds.put(R.id.progress, 1);
        viewsWithIds.put(R.id.tv_greeting, 2);
        viewsWithIds.put(R.id.view_pager, 3);
        viewsWithIds.put(R.id.tab_layout, 4);
        viewsWithIds.put(R.id.btn_submit_wizard_step3, 5);
    }

    public long mDirtyFlags;

    public WizardPagerBindingImpl(DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // Six slots, for indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private WizardPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (btn_submit_wizard_step3) becomes submitButton, slot 1 progressBar, slot 4
        // tabLayout and slot 3 viewPager; each cast must match the layout's view type.
        super(bindingComponent, root, (MaterialButton) bindings[5], (ProgressBar) bindings[1],
                (TabLayout) bindings[4], (ViewPager) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with 2; any non-zero value reads as pending.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
