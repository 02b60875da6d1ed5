/*
 * Concrete data binding for the registration screen. It finds 25 views in one pass, then hands the
 * form's fields, layouts, button, error views and included header to the base class.
 * invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under the instance lock.
 * Running the bindings writes no view values and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.app.shtab.R;
import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationBindingImpl extends AuthFormBaseBinding {

    // Ids of the views to look up, mapped to their index in the bindings array
    public static final SparseIntArray viewsWithIds;

    static {
        // Indices 0 to 2 are not in this map; the constructor reads them as the CoordinatorLayout,
        // AppBarLayout and ConstraintLayout. Every index here must stay below the 25 slots passed
        // to mapBindings and must match the cast the constructor applies to it.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_registration, 3);
        viewsWithIds.put(R.id.group_login_buttons, 4);
        viewsWithIds.put(R.id.menu_scroll_pane, 5);
        viewsWithIds.put(R.id.reg, 6);
        viewsWithIds.put(R.id.title_registration, 7);
        viewsWithIds.put(R.id.error_layout, 8);
        viewsWithIds.put(R.id.error_registration, 9);
        viewsWithIds.put(R.id.input_first_name_layout, 10);
        viewsWithIds.put(R.id.input_first_name, 11);
        viewsWithIds.put(R.id.input_last_name_layout, 12);
        viewsWithIds.put(R.id.input_last_name, 13);
        viewsWithIds.put(R.id.input_email_layout, 14);
        viewsWithIds.put(R.id.input_email, 15);
        viewsWithIds.put(R.id.input_password_layout, 16);
        viewsWithIds.put(R.id.input_password, 17);
        viewsWithIds.put(R.id.input_confirm_password_layout, 18);
        viewsWithIds.put(R.id.input_confirm_password, 19);
        viewsWithIds.put(R.id.btn_submit_registration, 20);
        viewsWithIds.put(R.id.t_offer, 21);
        viewsWithIds.put(R.id.txt_or, 22);
        viewsWithIds.put(R.id.rectangle_1, 23);
        viewsWithIds.put(R.id.rectangle_2, 24);
    }

    /**
     * Non-zero means a rebind is pending: it is -1 during construction, invalidateAll sets it to
     * 2, and executeBindings clears it to 0.
     */
    public long mDirtyFlags;

    public RegistrationBindingImpl(DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // mapBindings returns a 25-slot array indexed as in viewsWithIds; for example, the
        // btn_submit_registration view lands in slot 20 and is the first view passed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewsWithIds));
    }

    private RegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the base constructor's parameters, and each cast must match
        // the layout's view type or a ClassCastException is thrown here. The header at slot 3 is
        // wrapped by ContentBinding.bind only when found; otherwise null is passed.
        super(bindingComponent, root,
                (MaterialButton) bindings[20],
                (LinearLayoutCompat) bindings[8],
                (TextView) bindings[9],
                bindings[3] != null ? ContentBinding.bind((View) bindings[3]) : null,
                (TextInputEditText) bindings[19],
                (TextInputLayout) bindings[18],
                (TextInputEditText) bindings[15],
                (TextInputLayout) bindings[14],
                (TextInputEditText) bindings[11],
                (TextInputLayout) bindings[10],
                (TextInputEditText) bindings[13],
                (TextInputEditText) bindings[17],
                (TextInputLayout) bindings[16]);
        // The included login buttons layout is bound, but the result is not kept
        if (bindings[4] != null) {
            LoginMethodsBinding.bind((View) bindings[4]);
        }
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        // Stores this binding on the root under the data-binding key, which is where
        // DataBindingUtil.getBinding looks for it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, once every field is set, so the rebind it schedules sees a complete binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
