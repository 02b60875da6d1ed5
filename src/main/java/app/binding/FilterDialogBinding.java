package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shtab.R;

public final class FilterDialogBinding extends FilterDialogBaseBinding  {

  // layouts included into this one: the filter item at binding index 1
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // 5 matches the slot count passed to m below. The three arrays at position 0 must stay
    // parallel: one layout name, its slot 1 and its layout id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.layouts[0] = new String[] {"layout_filter_dialog_item"};
    sIncludes.indexes[0] = new int[] {1};
    sIncludes.layoutIds[0] = new int[] {
                R.layout.layout_filter_dialog_item};
  }
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 2 because slot 1 belongs to the included layout.
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.search_view, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }

  public FilterDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FilterDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[2]
        , (NumberBaseBinding) bindings[1]
        , (RecyclerView) bindings[4]
        , (SearchView) bindings[3]
        );
    // the included item binding reports its changes to this binding
    androidx.databinding.ViewDataBinding containedBinding = this.filterItem;
    if (containedBinding != null) {
        setContainedBinding(containedBinding);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  // marks this and the included binding dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is set on every full rebind, and onFieldChange() uses 0x1 for changes in the included
        // binding. This assignment drops that 0x1 bit.
        mDirtyFlags = 0x2L;
    }
    // Cascades the dirty mark into the included binding after this binding's own flags are set.
    filterItem.invalidateAll();
    requestRebind();
  }

  // reports whether this or the included binding still has a rebind pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Only this binding's flags are read under synchronized. The included binding is checked after
    // the lock is released.
    if (filterItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // field id 0 stands for a change of every field of the included binding
            if (fieldId == 0) {
                synchronized(this) {
                    // OR keeps the 0x2 bit if it is set. Any other fieldId or localFieldId leaves
                    // the flags as they are and returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    return false;
  }


  // clears the dirty flags and runs the included binding's pending bindings
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Called after the lock is released. This binding's flags are already 0 when it runs.
    executeBindingsOn(filterItem);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
