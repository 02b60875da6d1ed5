/*
 * Binds a root ConstraintLayout that holds a title view and a CurrencyEditText, and passes the
 * edit field to CurrencyFieldBaseBinding. mapBindings fills a three-slot array, and the private
 * constructor casts the slots and stores this binding on the root. The dirty flags are set by
 * invalidateAll() and cleared by executeBindings(); no view is written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;
import com.app.shtab.utils.CurrencyEditText;

public final class CustomFieldTitleBinding extends CurrencyFieldBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // title goes to slot 1 and edit_text to slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
    }

    public long mDirtyFlags = -1L;

    public CustomFieldTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CustomFieldTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type in slot 2 throws ClassCastException before the base constructor
        // runs.
        super(bindingComponent, root, (CurrencyEditText) bindings[2]);
        CustomFiledTitleView titleAdd = (CustomFiledTitleView) bindings[1];
        ConstraintLayout rootViewAdd = (ConstraintLayout) bindings[0];
        rootViewAdd.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag starts at -1, becomes 1 here and becomes 0 after executeBindings().
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
