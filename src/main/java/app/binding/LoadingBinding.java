/*
 * Binds a layout made of a root ConstraintLayout and a progress bar. It maps the two views into
 * two slots and hands only the root to ViewBindingBase. mDirtyFlags is set by invalidateAll() and
 * cleared by executeBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.shtab.R;

public final class LoadingBinding extends ViewBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.progress, 1);
    }
    public LoadingBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }
    private LoadingBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments go as 0 observable fields, then root, then the component; this order differs
        // from the data binding bases that take the component first.
        super(0, root, bindingComponent);
        final android.widget.ProgressBar view0 = (android.widget.ProgressBar) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1; hasPendingBindings() only checks for non-zero, so
                // either bit marks the binding pending.
                mDirtyFlags = 0x2L;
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
        // After this, hasPendingBindings() returns false until invalidateAll() sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
