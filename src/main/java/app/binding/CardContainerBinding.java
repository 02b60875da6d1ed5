package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.shtab.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The root is a MaterialCardView at slot 0. The inner LinearLayoutCompat at slot 1 is the only
 * view passed to the base.
 */
public final class CardContainerBinding extends LinearLayoutBaseBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
  }

  public CardContainerBinding(@NonNull j2.f_2 bindingComponent, @NonNull View root) {
    // 2 is one past the highest slot, 1.
    this(bindingComponent, root, j2.k_2.m(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private CardContainerBinding(j2.f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayoutCompat) bindings[1]
        );
    ((MaterialCardView) bindings[0]).setTag(null);
    // This keyed tag is separate from the plain tag cleared above, so clearing one leaves the
    // other in place.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the initial all-ones mDirtyFlags with 0x1L.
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
