/*
 * Binds the custom-files layout, whose root is a ConstraintLayout holding views with the ids title
 * and text. It locates those views in a 3-slot array but keeps none of them, and its flag methods
 * only track whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CustomFieldTitleBinding3 extends ViewBindingBase {

    /**
     * title maps to slot 1 and text to slot 2; slot 0 is the root, so mapBindings is told 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.text, 2);
    }


    public CustomFieldTitleBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CustomFieldTitleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the order this base's constructor takes them: 0, the root, then the
        // component.
        super(0, root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) finds it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the flags to 1 so that hasPendingBindings() reports pending work right after construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is handled, so none leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public static CustomFieldTitleBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding DataBindingUtil builds for layout_custom_files, cast to this class;
        // a binding of another class there throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.app.shtab.R.layout.layout_custom_files, root, attachToRoot);
    }
}
