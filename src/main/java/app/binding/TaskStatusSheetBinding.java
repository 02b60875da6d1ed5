/*
 * Concrete binding for the task status sheet. It maps the view tree into 18 slots by view id. It
 * passes the list and create panels, the buttons, the color picker, the progress bar, the
 * recycler, the name input and the text views to the color-picker base class. After tagging the
 * root with itself, it calls invalidateAll to schedule a first bind. executeBindings only clears
 * the dirty flag, so no view values come from binding expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shtab.R;
import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.colorpickerview.ColorPickerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TaskStatusSheetBinding extends ColorPickerBaseBinding {

  /**
   * Unlike in the other bindings, slot 1 here is an id-mapped view (progress); only slot 0, the
   * root, is found by its tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.progress, 1);
    sViewsWithIds.put(R.id.header_modal, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.line1, 4);
    sViewsWithIds.put(R.id.cl_task_status_list, 5);
    sViewsWithIds.put(R.id.ll_add_status_action, 6);
    sViewsWithIds.put(R.id.btn_add_status, 7);
    sViewsWithIds.put(R.id.rv_task_status_list, 8);
    sViewsWithIds.put(R.id.cl_task_status_create, 9);
    sViewsWithIds.put(R.id.tv_task_status_name_hint, 10);
    sViewsWithIds.put(R.id.til_task_status_name, 11);
    sViewsWithIds.put(R.id.te_task_status_name, 12);
    sViewsWithIds.put(R.id.tv_task_status_color_hint, 13);
    sViewsWithIds.put(R.id.colorPickerView, 14);
    sViewsWithIds.put(R.id.ll_create_action, 15);
    sViewsWithIds.put(R.id.btn_cancel, 16);
    sViewsWithIds.put(R.id.btn_create, 17);
  }

  public TaskStatusSheetBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private TaskStatusSheetBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Arguments follow the base class order, not slot order. For example, slot 7 (btn_add_status)
    // comes first and slot 3 (tv_title) comes last.
    super(bindingComponent, root, (TextView) bindings[7], (TextView) bindings[16], (TextView) bindings[17], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[5], (ColorPickerView) bindings[14], (ProgressBar) bindings[1], (RecyclerView) bindings[8], (TextInputEditText) bindings[12], (TextView) bindings[13], (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Uses 1 as its dirty value; any nonzero value counts as pending.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
