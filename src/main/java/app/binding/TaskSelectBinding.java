/*
 * Concrete binding for the task connections dialog. The public constructor collects the layout's
 * views into a twenty-slot array keyed by VIEW_IDS2, and the private one passes eight of them up
 * to TaskSelectBaseBinding. Slot 0 is the root and the nineteen ids fill slots 1 to 19. The
 * header, the lines, the blocked-by views, tv_nothing_found and ll_save_connection_action are
 * mapped but not kept. executeBindings() writes nothing to the views and only clears the dirty
 * flags.
 */
package app.binding;

import android.view.View;

import com.app.shtab.R;

public final class TaskSelectBinding extends TaskSelectBaseBinding {

  public static final android.util.SparseIntArray VIEW_IDS2;
  static {
    VIEW_IDS2 = new android.util.SparseIntArray();
    VIEW_IDS2.put(R.id.progress, 1);
    VIEW_IDS2.put(R.id.header_modal, 2);
    VIEW_IDS2.put(R.id.tv_title, 3);
    VIEW_IDS2.put(R.id.line1, 4);
    VIEW_IDS2.put(R.id.cl_task_select, 5);
    VIEW_IDS2.put(R.id.iv_blocked_by_another, 6);
    VIEW_IDS2.put(R.id.tv_blocked_by_another, 7);
    VIEW_IDS2.put(R.id.line_blocks, 8);
    VIEW_IDS2.put(R.id.iv_blocked_by_yourself, 9);
    VIEW_IDS2.put(R.id.tv_blocked_by_yourself, 10);
    VIEW_IDS2.put(R.id.line_blocked, 11);
    VIEW_IDS2.put(R.id.cl_task_list, 12);
    VIEW_IDS2.put(R.id.search, 13);
    VIEW_IDS2.put(R.id.rv_task_block_list, 14);
    VIEW_IDS2.put(R.id.line2, 15);
    VIEW_IDS2.put(R.id.tv_nothing_found, 16);
    VIEW_IDS2.put(R.id.rv_task_list, 17);
    VIEW_IDS2.put(R.id.ll_save_connection_action, 18);
    VIEW_IDS2.put(R.id.btn_save, 19);
  }

  public TaskSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 20 is one root slot plus the nineteen ids above.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_IDS2));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS2
  private TaskSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are picked by slot: 19 btn_save, 12 cl_task_list as blockPanel, 5 cl_task_select, 1
    // progress, 14 and 17 the two lists, 13 search, 3 tv_title.
    super(bindingComponent, root
      , (android.widget.TextView) bindings[19]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.ProgressBar) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[14]
      , (androidx.recyclerview.widget.RecyclerView) bindings[17]
      , (androidx.appcompat.widget.SearchView) bindings[13]
      , (android.widget.TextView) bindings[3]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Start flag is 0x2. hasPendingBindings() reports true until executeBindings() clears the flags.
        mDirtyFlags = 0x2L;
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

  /**
   * Empty, so calling it through the base class has no effect.
   */
  @Override
  public final void updateBindings() {
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
