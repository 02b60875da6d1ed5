/*
 * Binds a custom date field whose ConstraintLayout root holds a title view, a date TextView and an
 * add-item button. These reach CustomFieldBaseBinding2 in the order button, date, title.
 * mapBindings finds them through the ids in sViewsWithIds, and the constructor then tags the root
 * and requests a rebind. executeBindings() only resets the dirty flag, because no variables are
 * bound.
 */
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

  public CustomDateFieldBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 4 covers the root at slot 0 plus the three ids mapped to slots 1 to 3; any
    // index in sViewsWithIds must stay below this size.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private CustomDateFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatButton) bindings[3]
        , (TextView) bindings[2]
        , (CustomFiledTitleView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Set after the views are mapped, so that DataBindingUtil.getBinding(root) returns this
    // instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the all-ones initial mDirtyFlags with 0x1L. hasPendingBindings() stays true until executeBindings() clears it.
    invalidateAll();
  }

  // marks the binding dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // reports whether a rebind is still pending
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
   * No observable fields are registered, so every callback is ignored and reported as unhandled.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  // clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
