/*
 * Binds a card holding two text views by mapping them into three slots and passing tvCopy, then
 * tvOpen, to TextPairBinding. mDirtyFlags is set by invalidateAll() and cleared by
 * executeBindings(), each under this binding's monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.shtab.R;

public final class TextActionCardBinding extends TextPairBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings() clears
     * it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the MaterialCardView root, so the two ids take slots 1 and 2.
        viewIds.put(R.id.tvOpen, 1);
        viewIds.put(R.id.tvCopy, 2);
    }
    public TextActionCardBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private TextActionCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2, tvCopy, goes first and slot 1, tvOpen, second; swapping the two would swap which
        // base field holds which view.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be found from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings() returns false until invalidateAll() sets the bit
            // again.
            mDirtyFlags = 0;
        }
    }
}
