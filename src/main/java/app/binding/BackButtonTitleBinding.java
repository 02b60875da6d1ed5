/*
 * Binds a root ConstraintLayout, a title TextView and a back MaterialButton, and passes the button
 * up to ButtonActionBinding. The public constructor collects the views with mapBindings, and the
 * private one casts them and registers the binding. The only state is a dirty-flag long:
 * invalidateAll() sets it, hasPendingBindings() reports it and executeBindings() clears it. No
 * view is ever written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R$id;
import com.google.android.material.button.MaterialButton;

public final class BackButtonTitleBinding extends ButtonActionBinding {

    /**
     * Maps the title id to array slot 1 and btn_back to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.title, 1);
        sViewsWithIds.put(R$id.btn_back, 2);
    }

    public long mDirtyFlags = -1L;

    public BackButtonTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus the two mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private BackButtonTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2]);
        TextView titleAdd = (TextView) bindings[1];
        ConstraintLayout rootViewAdd = (ConstraintLayout) bindings[0];
        rootViewAdd.setTag((Object) null);
        root.setTag(androidx.databinding.library.R$id.dataBinding, this);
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
            // Example: the flag is -1 at construction, 4 after this line, then 0 after
            // executeBindings().
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setConfirmHandler() {}

    @Override
    public final void setCancelHandler() {}
}
