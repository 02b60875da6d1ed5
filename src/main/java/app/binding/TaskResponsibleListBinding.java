/*
 * Binds the task responsible layout. mapBindings fills ten slots, and the constructor passes slot
 * 9 as the save button, 1 as the progress bar, 4 and 7 as the two lists and 3 as the search view
 * to TaskResponsibleBaseBinding. No expressions are bound, so onBind() and executeBindings() do no
 * view work, and the dirty flags only show whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shtab.R;

@SuppressWarnings("unchecked")
public final class TaskResponsibleListBinding extends TaskResponsibleBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.progress, 1);
        viewIds.put(R.id.cl_task_responsible_list, 2);
        viewIds.put(R.id.search, 3);
        viewIds.put(R.id.rv_task_responsible_list, 4);
        viewIds.put(R.id.line2, 5);
        viewIds.put(R.id.tv_nothing_found, 6);
        viewIds.put(R.id.rv_team_member_list, 7);
        viewIds.put(R.id.ll_save_responsible_action, 8);
        viewIds.put(R.id.btn_save, 9);
    }

    public long mDirtyFlags = -1;


    public TaskResponsibleListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // There are ten slots: 0 plus indices 1 to 9 from viewIds. Slots 2, 5, 6 and 8 are mapped
        // but not kept.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIds));
    }

    private TaskResponsibleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order matters: the superclass takes the save button, progress bar,
        // responsible list, team member list and search view. Slots 4 and 7 are both
        // RecyclerViews, so swapping them compiles but swaps the lists.
        super(bindingComponent, view, ((TextView) bindings[9]),
                ((ProgressBar) bindings[1]),
                ((RecyclerView) bindings[4]),
                ((RecyclerView) bindings[7]),
                ((SearchView) bindings[3]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void onBind() {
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
            // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
