package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.utils.NumberTextView;

public final class CollapsibleHeaderBinding extends NumberBaseBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.counter, 3);
    sViewsWithIds.put(R.id.iv_collapse_icon, 4);
  }

  // clears the dirty flags
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // reports whether a rebind is still pending
  @Override
  public final boolean hasPendingBindings() {
    // mDirtyFlags starts at 0 in this class, not all ones, so hasPendingBindings() reports false until invalidateAll() sets
    // 0x1L.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // marks the binding dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Unlike the sibling bindings, this constructor takes its views ready-made. It does no lookup
   * through sViewsWithIds, sets no root tag and makes no invalidateAll() call.
   */
  public CollapsibleHeaderBinding(Object bindingComponent, View root, NumberTextView counter,
      ConstraintLayout rootLayout, AppCompatImageView icon, AppCompatImageView collapseIcon,
      TextView title) {
    super(bindingComponent, root, counter, rootLayout, icon, collapseIcon, title);
  }

  // dirty flag
  public long mDirtyFlags;
}
