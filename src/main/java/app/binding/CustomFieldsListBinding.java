/*
 * Binds the custom-field list layout. mapBindings fills four slots from viewIds, and the
 * constructor hands slot 3 as the add button and slot 2 as the container to BaseAddItemBinding. No
 * expressions are bound, so the dirty flags only track that a rebind was requested, and
 * executeBindings() just clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;

@SuppressWarnings("unchecked")
public final class CustomFieldsListBinding extends BaseAddItemBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.add_item, 3);
    }

    public long mDirtyFlags = -1;

    public CustomFieldsListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings is given four slots; viewIds fills 1 to 3, and slot 1, the title, is not
        // passed on.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private CustomFieldsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((AppCompatButton) bindings[3]),
                (LinearLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding tag lets DataBindingUtil find it again from
        // the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // The sibling bindings use 2 here. Since executeBindings() only clears the flags, just a nonzero
            // value matters.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
