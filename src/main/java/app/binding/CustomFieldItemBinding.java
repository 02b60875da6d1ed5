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

  public CustomFieldItemBinding(j2.f_2 bindingComponent, View root) {
    // 4 is one more than the highest index (3) in VIEW_IDS, and slot 0 is the ConstraintLayout
    // cast below.
    this(bindingComponent, root, j2.k_2.m(bindingComponent, root, 4, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS
  private CustomFieldItemBinding(j2.f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (android.widget.LinearLayout) bindings[2]
      , (com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView) bindings[1]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    k();
  }

  @Override
  public final void k() {
    synchronized(this) {
        // This binding starts from flag 0x1, not the 0x2 used by the others here. i() returns true
        // until f() resets the flags to 0.
        mDirtyFlags = 0x1L;
    }
    q();
  }

  @Override
  public final boolean i() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void f() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
