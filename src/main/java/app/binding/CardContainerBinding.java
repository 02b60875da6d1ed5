/*
 * Binds a layout whose root is a MaterialCardView holding a LinearLayoutCompat with id container,
 * and passes that inner view to LinearLayoutBaseBinding. No variables or observed fields exist:
 * the constructor maps the views, tags the root and calls invalidateAll(), and executeBindings()
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.shtab.R;
import com.google.android.material.card.MaterialCardView;

public final class CardContainerBinding extends LinearLayoutBaseBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
  }

  public CardContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array: slot 0 is the root and slot 1 is the view whose id
    // sViewsWithIds maps to 1.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private CardContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayoutCompat) bindings[1]
        );
    ((MaterialCardView) bindings[0]).setTag(null);
    // Tagging the root with this binding lets DataBindingUtil.getBinding() find the instance from
    // the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
