/*
 * Binds the host layout for a navigation fragment and a progress view, with a MaterialTextView
 * kept by the base class. The only tracked field is LiveData slot 0: onFieldChange routes a change
 * there with field id 0 to bit 1, and invalidateAll() sets bit 4. executeBindings() then sets the
 * slot-0 registration to null and makes the text view visible.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.app.shtab.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public final class FragmentHostBinding extends MaterialTextViewBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();


    static {
        viewIds.put(R.id.progress, 2);
        viewIds.put(R.id.nav_host_fragment, 3);
    }

    public long mDirtyFlags = -1;

    public FragmentHostBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private FragmentHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is not in viewIds. It is taken from the mapped array as the text view whose
        // visibility this binding sets.
        super(bindingComponent, view, ((MaterialTextView) bindings[1]));
        textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 7 includes bit 1, set when the observed field changes, and bit 4, set by invalidateAll().
        long changedFlags = dirtyFlags & 7;
        if (changedFlags != 0) {
            // Passing null leaves no LiveData registered in slot 0 after this pass.
            updateLiveDataRegistration(0, null);
            if (changedFlags != 0) {
                long updatedFlags = dirtyFlags | 8;
                dirtyFlags = updatedFlags;
            }
        }
        // The text view is set to VISIBLE both after invalidateAll() (4 & 7 = 4) and after a
        // LiveData change (1 & 7 = 1); it is never hidden here.
        if ((dirtyFlags & 7) != 0) {
            this.textView.setVisibility(View.VISIBLE);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLivedata((LiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 1. Other ids return false and leave the flags unchanged.
     */
    private boolean onChangeLivedata(LiveData livedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
