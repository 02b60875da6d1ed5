package app.binding;

import android.view.View;

import com.app.shtab.R;

public final class CustomFieldItemBinding extends CustomFieldContainerBinding {

  public static final android.util.SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new android.util.SparseIntArray();
    VIEW_IDS.put(R.id.title, 1);
    VIEW_IDS.put(R.id.container, 2);
    VIEW_IDS.put(R.id.add_item, 3);
  }

  public CustomFieldItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 is one more than the highest index (3) in VIEW_IDS, and slot 0 is the ConstraintLayout
    // cast below.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS
  private CustomFieldItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.LinearLayout) bindings[2]
      , (com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView) bindings[1]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This binding starts from flag 0x1, not the 0x2 used by the others here. hasPendingBindings() returns true
        // until executeBindings() resets the flags to 0.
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
