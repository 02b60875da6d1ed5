/*
 * Maps a stage-list layout's nineteen ids plus its root into twenty slots. It hands nine of the
 * views to SearchListBinding and casts the rest into local variables. invalidateAll(),
 * hasPendingBindings() and executeBindings() share mDirtyFlags under this binding's monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.shtab.R;

/**
 * Binding for the task stage list layout. Views are found through the viewIds table and nothing is
 * bound from data, so onFieldChange() never marks it dirty.
 */
public final class TaskStageListBinding extends SearchListBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set; invalidateAll() narrows it to 0x1 and executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root ConstraintLayout and the ids fill 1 to 19, which is why 20 slots are
        // passed to mapBindings().
        viewIds.put(R.id.progress, 1);
        viewIds.put(R.id.header_modal, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.line1, 4);
        viewIds.put(R.id.cl_task_stage_list, 5);
        viewIds.put(R.id.search, 6);
        viewIds.put(R.id.tv_nothing_found, 7);
        viewIds.put(R.id.rv_task_stage_list, 8);
        viewIds.put(R.id.ll_add_stage_action, 9);
        viewIds.put(R.id.btn_add_stage, 10);
        viewIds.put(R.id.cl_task_stage_create, 11);
        viewIds.put(R.id.tv_task_stage_name_hint, 12);
        viewIds.put(R.id.til_task_stage_name, 13);
        viewIds.put(R.id.te_task_stage_name, 14);
        viewIds.put(R.id.tv_task_stage_period_hint, 15);
        viewIds.put(R.id.tv_task_stage_hours_hint, 16);
        viewIds.put(R.id.ll_create_action, 17);
        viewIds.put(R.id.btn_cancel, 18);
        viewIds.put(R.id.btn_create, 19);
    }
    public TaskStageListBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIds));
    }
    private TaskStageListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes slots 10, 18 and 19 (btn_add_stage, btn_cancel, btn_create), then 11 and 5 (the
        // create and list layouts), then 1 (progress), 8 (the list), 6 (search) and 14 (the name
        // input); this order must match the base constructor's parameters.
        super(bindingComponent, root, (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            );
        // Slots 2 and 4 are cast only to View, so any view type passes there; the other locals
        // require narrower types.
        final View view3 = (View) bindings[2];
        final View view4 = (View) bindings[4];
        final android.widget.LinearLayout view5 = (android.widget.LinearLayout) bindings[9];
        final android.widget.LinearLayout view6 = (android.widget.LinearLayout) bindings[17];
        final com.google.android.material.textfield.TextInputLayout view7 = (com.google.android.material.textfield.TextInputLayout) bindings[13];
        final android.widget.TextView view8 = (android.widget.TextView) bindings[7];
        final android.widget.TextView view9 = (android.widget.TextView) bindings[16];
        final android.widget.TextView view10 = (android.widget.TextView) bindings[12];
        final android.widget.TextView view11 = (android.widget.TextView) bindings[15];
        final android.widget.TextView view12 = (android.widget.TextView) bindings[3];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be looked up from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only whether the value is non-zero matters, since hasPendingBindings() compares
                // it with zero.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared under the lock that hasPendingBindings() also takes, so after this it
            // returns false until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }
}
