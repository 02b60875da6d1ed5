/*
 * Binds a wizard navigation layout whose title hides while the view model reports loading.
 * setViewModel and LiveData changes set dirty bits. executeBindings then reads the loading
 * LiveData, registers it for observation, and sets the title to GONE when loading is true and
 * VISIBLE otherwise. Flag bit 1 means a loading change, 2 a new view model and 4 invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.app.shtab.R;
import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TeamNavigationBinding extends WizardBaseBinding {
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdToIndex.put(R.id.nav_host_team_fragment, 2);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // The flags are copied and cleared under the lock, so a change that arrives during the
         // rebind sets fresh bits for the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      WizardViewModel viewModel = this.viewModel;
      long changed = dirtyFlags & 7L;
      int visibility = View.VISIBLE;
      if (changed != 0L) {
         Boolean loadingValue = null;
         androidx.lifecycle.LiveData<Boolean> loading;
         if (viewModel != null) {
            loading = viewModel.getLoading();
         } else {
            loading = null;
         }

         // Observes the LiveData in slot 0, or drops the observer when it is null. A later change
         // arrives in onFieldChange with localFieldId 0.
         this.updateLiveDataRegistration(0, loading);
         if (loading != null) {
            loadingValue = loading.getValue();
         }

         boolean isLoading;
         // A null view model, LiveData or value counts as not loading, so the title shows.
         if (loadingValue == null) {
            isLoading = false;
         } else {
            isLoading = loadingValue;
         }

         if (changed != 0L) {
            dirtyFlags |= isLoading ? 16L : 8L;
         }

         // For example, setViewModel with loading true gives flags 2, so the title turns GONE.
         // When loading becomes false, onFieldChange sets bit 1 and the next pass makes the title
         // VISIBLE.
         if (isLoading) {
            visibility = View.GONE;
         }
      }

      if ((dirtyFlags & 7L) != 0L) {
         this.title.setVisibility(visibility);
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
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only slot 0, the loading LiveData, is observed. Returning true makes the library schedule
      // a rebind.
      if (localFieldId != 0) {
         return false;
      } else {
         androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final void setViewModel(WizardViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(8);
      this.requestRebind();
   }

   public TeamNavigationBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdToIndex));
   }

   private TeamNavigationBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, (MaterialTextView)views[1]);
      FragmentContainerView navHost = (FragmentContainerView)views[2];
      this.title.setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      this.invalidateAll();
   }
}
