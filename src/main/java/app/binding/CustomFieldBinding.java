/*
 * Maps a title and a container into a three-slot array and passes slots 2 and 1 to the base. It
 * tags the root with itself and marks itself dirty. No data is bound, so mDirtyFlags only records
 * whether executeBindings() has run since the last invalidateAll().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.shtab.R;
import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

public final class CustomFieldBinding extends CustomFieldBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root ConstraintLayout, so the two ids take slots 1 and 2, which is why 3
        // slots are requested.
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.container, 2);
    }
    public CustomFieldBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private CustomFieldBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (android.widget.LinearLayout) bindings[2]
            , (CustomFiledTitleView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding id so it can be looked
        // up from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since no field is bound; hasPendingBindings() only tests
                // for non-zero.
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
        // Always false, because no observable field is registered, so a change never marks this
        // binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
