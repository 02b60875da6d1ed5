/*
 * Binds a progress layout with no binding variables. The constructor maps the root and one
 * progress bar into two slots, clears the root's tag, registers itself on the root and marks
 * itself dirty; executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProgressBarBinding extends ViewBindingBase {
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Starts all-ones. The constructor's invalidateAll sets 2, so the binding reports pending work
    * until executeBindings zeroes it.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdToIndex.put(R.id.progress, 1);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No field is observed, so changes never mark this binding dirty.
      return false;
   }

   public ProgressBarBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIdToIndex));
   }

   private ProgressBarBinding(DataBindingComponent component, View root, Object[] views) {
      super(0, root, component);
      ProgressBar progress = (ProgressBar)views[1];
      ((ConstraintLayout)views[0]).setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }
}
