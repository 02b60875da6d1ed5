/*
 * Concrete wizard binding. The public constructor maps the view tree into six slots, then binds
 * the two included headers into their own view bindings before calling the base class. Each helper
 * returns null when its include is absent, and throws a NullPointerException naming the first
 * required child it cannot find. The root is tagged with this binding, and invalidateAll schedules
 * a first bind. executeBindings only clears the dirty flags, and setVariable and bindViewModel
 * accept no data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R$id;
import com.app.shtab.ui.wizard.WizardViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class WizardBinding extends WizardBaseBinding2 {

  /**
   * Slots 1 to 5 are assigned by id; slot 0 is the root, which is found by its tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R$id.header_wizard_logout, 1);
    sViewsWithIds.put(R$id.header_wizard, 2);
    sViewsWithIds.put(R$id.progress, 3);
    sViewsWithIds.put(R$id.menu_scroll_pane, 4);
    sViewsWithIds.put(R$id.fragment_container, 5);
  }

  public WizardBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private WizardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The static helpers run before super, so a failed check aborts construction before any field
    // is set. Slot 2 (header_wizard) feeds the step indicator, and slot 1 (header_wizard_logout)
    // feeds the logout header.
    super(bindingComponent, root, bindSteps(bindings[2]), bindLogout(bindings[1]), (ProgressBar) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R$id.dataBinding, this);
    invalidateAll();
  }

  // Binds the included step indicator header; fails if one of its views is missing.
  private static DialogLoginSettingsBinding bindSteps(final Object included) {
    if (included == null) {
      return null;
    }
    final View view = (View) included;
    // Lookups go in order from img_step_1 to img_step_4, each reassigning id first, so on failure
    // id names the absent view. Example: steps 1 and 2 are found but step 3 is not, so the
    // exception names img_step_3.
    int id = R$id.img_step_1;
    final ImageView stepOne = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (stepOne != null) {
      id = R$id.img_step_2;
      final ImageView stepTwo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (stepTwo != null) {
        id = R$id.img_step_3;
        final ImageView stepThree = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (stepThree != null) {
          id = R$id.img_step_4;
          final ImageView stepFour = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
          if (stepFour != null) {
            // Casts the include's root to ConstraintLayout, so an include with another root type
            // fails here.
            return new DialogLoginSettingsBinding((ConstraintLayout) view, stepOne, stepTwo, stepThree, stepFour, 2);
          }
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  // Binds the included logout header; fails if one of its views is missing.
  private static ButtonItemBinding bindLogout(final Object included) {
    if (included == null) {
      return null;
    }
    final View view = (View) included;
    // Same pattern: btn_cancel, then btn_logout, then header_logo. The logo may be any View, while
    // the first two are cast to their Material types.
    int id = R$id.btn_cancel;
    final MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
    if (cancelButton != null) {
      id = R$id.btn_logout;
      final MaterialTextView logoutButton = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (logoutButton != null) {
        id = R$id.header_logo;
        final View logo = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (logo != null) {
          return new ButtonItemBinding((RelativeLayout) view, cancelButton, logoutButton, logo, 0);
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings true until executeBindings resets it to 0.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    // Returning false tells the caller that no variable with that id was set.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void bindViewModel(final WizardViewModel viewModel) {
  }
}
