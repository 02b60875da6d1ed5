/*
 * Binds the restore-account layout: a static id table gives nine views slots 1 to 9, mapBindings
 * fills a 10-slot array, and the constructor passes the kept views, plus a binding of the included
 * header, to the base class. setViewModel() stores the model, and the flag methods only track
 * whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.authorization.AuthorizationViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PasswordChangeBinding2 extends PasswordChangeBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_password, 1);
        sViewsWithIds.put(R.id.iv_to_login, 2);
        sViewsWithIds.put(R.id.title_password_change, 3);
        sViewsWithIds.put(R.id.not_found_email_container, 4);
        sViewsWithIds.put(R.id.t_password_change_hint, 5);
        sViewsWithIds.put(R.id.menu_scroll_pane, 6);
        sViewsWithIds.put(R.id.input_email_layout, 7);
        sViewsWithIds.put(R.id.input_email, 8);
        sViewsWithIds.put(R.id.btn_submit_login, 9);
    }


    public PasswordChangeBinding2(DataBindingComponent bindingComponent, View root) {
        // The super call needs the found views first, so mapBindings runs here and its array goes
        // through the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PasswordChangeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the included header: TaskItemBinding2.bind() needs btn_registration,
        // header_logo and t_lang under it and a RelativeLayout root, or it throws; an empty slot
        // passes null. Slots 3, 5 and 6 are found but not kept.
        super(bindingComponent, root
            , (MaterialButton) bindings[9]
            , bindings[1] != null ? TaskItemBinding2.bind((View) bindings[1]) : null
            , (EditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so DataBindingUtil.getBinding(root) returns this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work for hasPendingBindings(); executeBindings() sets it back to 0.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AuthorizationViewModel viewModel) {
    // Stores the model only; no rebind is requested and executeBindings() reads no model.
    mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
