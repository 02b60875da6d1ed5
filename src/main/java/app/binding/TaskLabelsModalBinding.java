/*
 * Binds the task label dialog. It has a list layout with a flex box of labels and an add button,
 * and a create layout with a name field, a color picker and cancel and create buttons. It also
 * holds a title and a progress bar. mapBindings fills an 18-slot array, and the private
 * constructor passes eleven views to ColorPickerBinding and casts the rest. The only state is a
 * dirty-flag long.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R$id;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.skydoves.colorpickerview.ColorPickerView;

public final class TaskLabelsModalBinding extends ColorPickerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 17; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.header_modal, 1);
        sViewsWithIds.put(R$id.tv_title, 2);
        sViewsWithIds.put(R$id.line1, 3);
        sViewsWithIds.put(R$id.cl_task_label_list, 4);
        sViewsWithIds.put(R$id.fl_labels, 5);
        sViewsWithIds.put(R$id.ll_add_label_action, 6);
        sViewsWithIds.put(R$id.btn_add_label, 7);
        sViewsWithIds.put(R$id.cl_task_label_create, 8);
        sViewsWithIds.put(R$id.tv_task_label_name_hint, 9);
        sViewsWithIds.put(R$id.til_task_label_name, 10);
        sViewsWithIds.put(R$id.te_task_label_name, 11);
        sViewsWithIds.put(R$id.tv_task_label_color_hint, 12);
        sViewsWithIds.put(R$id.colorPickerView, 13);
        sViewsWithIds.put(R$id.ll_create_action, 14);
        sViewsWithIds.put(R$id.btn_cancel, 15);
        sViewsWithIds.put(R$id.btn_create, 16);
        sViewsWithIds.put(R$id.progress, 17);
    }

    /**
     * -1 sets every bit, so the binding counts as dirty until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public TaskLabelsModalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 = the root plus the seventeen mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private TaskLabelsModalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ColorPickerBinding, not slot order. Slots 7, 15 and 16 are the
        // add, cancel and create buttons, typed as TextView; slots 8 and 4 are then the create and
        // list layouts.
        super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[16],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[4], (ColorPickerView) bindings[13],
                (FlexboxLayout) bindings[5], (ProgressBar) bindings[17], (TextInputEditText) bindings[11],
                (TextView) bindings[12], (TextView) bindings[2]);
        // Casting these six still checks their types; a mismatch throws ClassCastException while
        // the binding is built.
        View headerModalAdd = (View) bindings[1];
        View line1Add = (View) bindings[3];
        LinearLayout llAddLabelActionAdd = (LinearLayout) bindings[6];
        LinearLayout llCreateActionAdd = (LinearLayout) bindings[14];
        TextInputLayout tilTaskLabelNameAdd = (TextInputLayout) bindings[10];
        TextView tvTaskLabelNameHintAdd = (TextView) bindings[9];
        ConstraintLayout rootViewAdd = (ConstraintLayout) bindings[0];
        // Clears the root's tag and stores this binding under the dataBinding tag id so it can be
        // looked up from the root view.
        rootViewAdd.setTag((Object) null);
        root.setTag(androidx.databinding.library.R$id.dataBinding, this);
        // Runs last so that every field is assigned before the flags are set and requestRebind() is called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag to 0 under the lock; no view is written, so a rebind only clears the
            // flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings() and invalidateAll() write under.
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
            // Example: the flag is -1 at field init, 2 here and 0 after executeBindings(); any
            // non-zero value reads as pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final void setColorHandler() {}

}
