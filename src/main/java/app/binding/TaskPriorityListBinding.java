/*
 * Binds a task priority list layout. mapBindings fills seven slots, slot 6 goes to
 * RecyclerViewBaseBinding as the list, and the ConstraintLayout in slot 0 has its tag cleared. No
 * expressions are bound, so setListVariable() and executeBindings() do no view work, and the flags
 * only show whether a pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shtab.R;

@SuppressWarnings("unchecked")
public final class TaskPriorityListBinding extends RecyclerViewBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();


    static {
        viewIds.put(R.id.progress, 1);
        viewIds.put(R.id.header_modal, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.line1, 4);
        viewIds.put(R.id.cl_task_priority_list, 5);
        viewIds.put(R.id.rv_task_priority_list, 6);
    }

    /**
     * Starts with all bits set; the invalidateAll() call at the end of the constructor then replaces it with
     * 2.
     */
    public long mDirtyFlags = -1;

    public TaskPriorityListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // There are seven slots: 0 plus the six indices from viewIds. Only slots 0 and 6 are used
        // after mapping.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private TaskPriorityListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((RecyclerView) bindings[6]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the view under the dataBinding tag before the first rebind is
        // scheduled.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setListVariable() {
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
