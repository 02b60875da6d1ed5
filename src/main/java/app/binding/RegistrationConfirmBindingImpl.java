/*
 * Concrete binding for the confirmation screen: it maps seven view slots, passes four of them to
 * the base class and keeps a pending-rebind flag. setViewModel only stores the model, and running
 * the bindings writes no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.shtab.R;
import com.app.shtab.ui.authorization.AuthorizationViewModel;

public final class RegistrationConfirmBindingImpl extends RegistrationConfirmBinding {

    // Ids of the views to look up, mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is not in this map; the constructor reads it as the root ConstraintLayout.
        viewsWithIds.put(R.id.header_registration, 1);
        viewsWithIds.put(R.id.title_registration_confirm, 2);
        viewsWithIds.put(R.id.menu_scroll_pane, 3);
        viewsWithIds.put(R.id.t_hint_send_mail, 4);
        viewsWithIds.put(R.id.resend, 5);
        viewsWithIds.put(R.id.btn_submit_login, 6);
    }

    public long mDirtyFlags;

    public RegistrationConfirmBindingImpl(DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // Seven slots, indices 0 to 6, matching the highest index, 6, in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private RegistrationConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (btn_submit_login) becomes titleView, slot 4 hintView and slot 5 resendView. Slot
        // 1 is wrapped as a ContentBinding only if present; otherwise it is null.
        super(bindingComponent, root, (TextView) bindings[6],
                bindings[1] != null ? ContentBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks a pending rebind for hasPendingBindings; executeBindings
            // resets it to 0.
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
    public void setViewModel(@Nullable AuthorizationViewModel viewModel) {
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
