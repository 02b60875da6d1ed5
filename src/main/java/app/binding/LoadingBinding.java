package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.shtab.R;

/**
 * Binding for a layout holding only a progress bar; it passes just the root and the component to
 * ViewBindingBase.
 */
public final class LoadingBinding extends ViewBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.progress, 1);
    }
    public LoadingBinding(@NonNull final j2.f_2 bindingComponent, @NonNull final View root) {
        // 2 covers the root at slot 0 and the progress bar at slot 1.
        this(bindingComponent, root, j2.k_2.m(bindingComponent, root, 2, null, viewIds));
    }
    private LoadingBinding(final j2.f_2 bindingComponent, final View root, final Object[] bindings) {
        super(0, root, bindingComponent);
        final android.widget.ProgressBar view0 = (android.widget.ProgressBar) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        q();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void f() {
        // After this, i() returns false until k() sets a bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
