/*
 * Binds an add-item form layout that has no binding variables, mapping its views by id into five
 * slots and handing the button, text field and input layout to the base binding. The constructor
 * maps the views, clears the root's tag, registers itself on the root and marks itself dirty;
 * executeBindings then only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.main.tasks.details.customfields.CustomFiledTitleView;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AddItemFormBinding extends FormBaseBinding {
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Starts with every bit set. The constructor's invalidateAll replaces it with 1, so
    * hasPendingBindings stays true until executeBindings resets it to 0.
    */
   public long dirtyFlags = -1L;

   static {
      viewIdToIndex.put(R.id.title, 1);
      viewIdToIndex.put(R.id.input_layout, 2);
      viewIdToIndex.put(R.id.et_message, 3);
      viewIdToIndex.put(R.id.add_item, 4);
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
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   public AddItemFormBinding(DataBindingComponent component, View root) {
      // Five slots: slot 0 is the root, and slots 1 to 4 come from viewIdToIndex.
      this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdToIndex));
   }

   private AddItemFormBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, (AppCompatButton)views[4], (AppCompatEditText)views[3], (TextInputLayout)views[2]);
      CustomFiledTitleView title = (CustomFiledTitleView)views[1];
      ((ConstraintLayout)views[0]).setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }
}
