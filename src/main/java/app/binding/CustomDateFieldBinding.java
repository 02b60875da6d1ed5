package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

public final class CustomDateFieldBinding extends CustomFieldBaseBinding2 {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.date, 2);
    sViewsWithIds.put(R.id.add_item, 3);
  }

  public CustomDateFieldBinding(@NonNull j2.f_2 bindingComponent,
      @NonNull View root) {
    // 4 is one past the highest slot, 3 (add_item).
    this(bindingComponent, root, j2.k_2.m(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private CustomDateFieldBinding(j2.f_2 bindingComponent, View root,
      Object[] bindings) {
    // The base order is add button, date, title, which means slots 3, 2, 1, the reverse of the id
    // table.
    super(bindingComponent, root
        , (AppCompatButton) bindings[3]
        , (TextView) bindings[2]
        , (CustomFiledTitleView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the all-ones initial mDirtyFlags with 0x1L. i() stays true until f() clears it.
    k();
  }

  // marks the binding dirty and schedules a rebind
  @Override
  public final void k() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    q();
  }

  // reports whether a rebind is still pending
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



  // clears the dirty flags
  @Override
  public final void f() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
