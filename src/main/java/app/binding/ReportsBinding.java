/*
 * Maps a reports layout's 22 ids plus its root into a 23-slot array and casts each view once in
 * the constructor. mDirtyFlags follows one cycle: invalidateAll() sets it, hasPendingBindings()
 * reads it and executeBindings() clears it, each under this binding's monitor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.shtab.R;

/**
 * Binding for the reports screen. It extends ViewBindingBase directly, so no view is handed to a
 * parent field, and onFieldChange() never marks it dirty.
 */
public final class ReportsBinding extends ViewBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Ids fill slots 1 through 22 and slot 0 is the root, which has no id entry.
        viewIds.put(R.id.progress, 1);
        viewIds.put(R.id.menu_scroll_pane, 2);
        viewIds.put(R.id.ll_time, 3);
        viewIds.put(R.id.btn_time, 4);
        viewIds.put(R.id.ll_filter, 5);
        viewIds.put(R.id.til_projects, 6);
        viewIds.put(R.id.actv_projects, 7);
        viewIds.put(R.id.til_date, 8);
        viewIds.put(R.id.actv_date, 9);
        viewIds.put(R.id.cl_activity, 10);
        viewIds.put(R.id.tv_activity_hint, 11);
        viewIds.put(R.id.tv_activity, 12);
        viewIds.put(R.id.pb_activity, 13);
        viewIds.put(R.id.tv_time, 14);
        viewIds.put(R.id.tv_time_hint, 15);
        viewIds.put(R.id.ll_download_report, 16);
        viewIds.put(R.id.cl_tasks, 17);
        viewIds.put(R.id.tv_tasks_title, 18);
        viewIds.put(R.id.rv_task_list, 19);
        viewIds.put(R.id.cl_apps, 20);
        viewIds.put(R.id.tv_apps_title, 21);
        viewIds.put(R.id.rv_apps_list, 22);
    }
    public ReportsBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 23 is one more than the highest slot, 22, so every mapped id fits in the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIds));
    }
    private ReportsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments go as 0 observable fields, root, then component, matching LoadingBinding's
        // call.
        super(0, root, bindingComponent);
        // Each cast checks the type of the view in its slot. For example, slot 9, actv_date, must
        // be an AutoCompleteTextView or ClassCastException is thrown while the binding is built. A
        // slot left null passes any cast.
        final android.widget.AutoCompleteTextView view1 = (android.widget.AutoCompleteTextView) bindings[9];
        final android.widget.AutoCompleteTextView view2 = (android.widget.AutoCompleteTextView) bindings[7];
        final android.widget.TextView view3 = (android.widget.TextView) bindings[4];
        final androidx.constraintlayout.widget.ConstraintLayout view4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        final androidx.constraintlayout.widget.ConstraintLayout view5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        final androidx.constraintlayout.widget.ConstraintLayout view6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        final android.widget.LinearLayout view7 = (android.widget.LinearLayout) bindings[16];
        final android.widget.LinearLayout view8 = (android.widget.LinearLayout) bindings[5];
        final android.widget.LinearLayout view9 = (android.widget.LinearLayout) bindings[3];
        final androidx.core.widget.NestedScrollView view10 = (androidx.core.widget.NestedScrollView) bindings[2];
        final android.widget.ProgressBar view11 = (android.widget.ProgressBar) bindings[13];
        final android.widget.ProgressBar view12 = (android.widget.ProgressBar) bindings[1];
        final androidx.recyclerview.widget.RecyclerView view13 = (androidx.recyclerview.widget.RecyclerView) bindings[22];
        final androidx.recyclerview.widget.RecyclerView view14 = (androidx.recyclerview.widget.RecyclerView) bindings[19];
        final com.google.android.material.textfield.TextInputLayout view15 = (com.google.android.material.textfield.TextInputLayout) bindings[8];
        final com.google.android.material.textfield.TextInputLayout view16 = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        final android.widget.TextView view17 = (android.widget.TextView) bindings[12];
        final android.widget.TextView view18 = (android.widget.TextView) bindings[11];
        final android.widget.TextView view19 = (android.widget.TextView) bindings[21];
        final android.widget.TextView view20 = (android.widget.TextView) bindings[18];
        final android.widget.TextView view21 = (android.widget.TextView) bindings[14];
        final android.widget.TextView view22 = (android.widget.TextView) bindings[15];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be found from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, so every cast above has succeeded before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set to 0x2, as in LoadingBinding, the other ViewBindingBase subclass shown. hasPendingBindings()
                // only tests for non-zero.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the synchronized block, so scheduling the rebind never happens while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same monitor as the writes, so it sees the latest value of the long.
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
        // After this, hasPendingBindings() returns false until invalidateAll() sets the bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
