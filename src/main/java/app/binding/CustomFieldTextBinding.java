/*
 * Binds a text custom-field layout whose ConstraintLayout root holds a title view and an edit
 * text. mapBindings looks up both views by id, and the constructor passes the title to
 * CustomFieldTitleBinding2. Like its sibling bindings, it tags the root, calls invalidateAll()
 * from the constructor and clears the flag in executeBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;

public final class CustomFieldTextBinding extends CustomFieldTitleBinding2 {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.edit_text, 2);
  }

  public CustomFieldTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 3 covers the root at slot 0, the title at slot 1 and the edit text at slot 2.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private CustomFieldTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (CustomFiledTitleView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding afterwards; it runs before
    // invalidateAll(), so the tag exists by the time the rebind is requested.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // marks the binding dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used here. hasPendingBindings() reports true for any non-zero value.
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
   * No local fields were registered, since the base passes 0, so this returns false for every
   * callback.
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
