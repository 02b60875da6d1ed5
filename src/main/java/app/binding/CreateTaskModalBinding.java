/*
 * Binds the create-task modal layout: a static table maps view ids to slots, mapBindings fills a
 * 15-slot array from the inflated tree, and the constructor hands the kept views to the base
 * class. The dirty-flag methods share one long under the object's lock; invalidateAll() sets it,
 * hasPendingBindings() reads it and executeBindings() clears it, writing no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.app.shtab.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CreateTaskModalBinding extends ProfileFormBaseBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * ids use 1 to 14 and the array needs 15 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Java assigns -1 only after the super constructor returns. The invalidateAll() call at the end of the
     * constructor then replaces it with 1.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.header_modal, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.til_task_name, 5);
        sViewsWithIds.put(R.id.te_task_name, 6);
        sViewsWithIds.put(R.id.ll_datasource, 7);
        sViewsWithIds.put(R.id.s_datasource, 8);
        sViewsWithIds.put(R.id.ll_task_type, 9);
        sViewsWithIds.put(R.id.s_task_type, 10);
        sViewsWithIds.put(R.id.ll_status, 11);
        sViewsWithIds.put(R.id.s_status, 12);
        sViewsWithIds.put(R.id.btn_cancel, 13);
        sViewsWithIds.put(R.id.btn_create, 14);
    }


    public CreateTaskModalBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs here because the super call needs the found views as arguments and Java
        // allows no statement before it, so the array goes on through the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private CreateTaskModalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is taken from its id's slot: for example R.id.s_datasource maps to 8, so
        // bindings[8] is the first spinner passed. Slots 2, 4 and 5 are located but kept by no
        // field.
        super(bindingComponent, root
            , (TextView) bindings[13]
            , (MaterialButton) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (ProgressBar) bindings[1]
            , (AppCompatSpinner) bindings[8]
            , (AppCompatSpinner) bindings[12]
            , (AppCompatSpinner) bindings[10]
            , (TextInputEditText) bindings[6]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Any nonzero value makes hasPendingBindings() report pending work. requestRebind() runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll() and executeBindings() write them with.
     */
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: no field change is treated as handled, so none triggers a rebind.
        return false;
    }

    /**
     * Clears every flag, so hasPendingBindings() returns false until invalidateAll() runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
