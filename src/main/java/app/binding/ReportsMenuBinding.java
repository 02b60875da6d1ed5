/*
 * Concrete binding for the reports menu. The public constructor maps the view tree into 21 slots
 * and checks that the included header contains its required views. It then passes the four row
 * layouts and the title to the base class. The root is tagged with this binding, and invalidateAll
 * schedules a first bind. Dirty flags only record whether a bind is pending, since executeBindings
 * just clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R$id;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ReportsMenuBinding extends ReportsBaseBinding {

  /**
   * Slots 2 to 20 are assigned by view id; slots 0 and 1 come from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 so every bit is set; the constructor's invalidateAll then replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R$id.header_start, 2);
    sViewsWithIds.put(R$id.tv_title, 3);
    sViewsWithIds.put(R$id.progress, 4);
    sViewsWithIds.put(R$id.rl_reports, 5);
    sViewsWithIds.put(R$id.iv_reports_icon, 6);
    sViewsWithIds.put(R$id.tv_reports_title, 7);
    sViewsWithIds.put(R$id.iv_reports_rate_icon, 8);
    sViewsWithIds.put(R$id.rl_finance, 9);
    sViewsWithIds.put(R$id.iv_finance_icon, 10);
    sViewsWithIds.put(R$id.tv_finance_title, 11);
    sViewsWithIds.put(R$id.iv_finance_rate_icon, 12);
    sViewsWithIds.put(R$id.rl_help, 13);
    sViewsWithIds.put(R$id.iv_help_icon, 14);
    sViewsWithIds.put(R$id.tv_help_title, 15);
    sViewsWithIds.put(R$id.iv_help_rate_icon, 16);
    sViewsWithIds.put(R$id.rl_timing, 17);
    sViewsWithIds.put(R$id.iv_timing_icon, 18);
    sViewsWithIds.put(R$id.tv_timing_title, 19);
    sViewsWithIds.put(R$id.iv_timing_rate_icon, 20);
  }

  public ReportsMenuBinding(final DataBindingComponent bindingComponent, final View root) {
    // checkHeader runs on the mapped array before the private constructor, so a broken header
    // throws before any field is set.
    this(bindingComponent, root, checkHeader(ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds)));
  }

  private ReportsMenuBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slots follow sViewsWithIds, for example 5 is rl_reports and 3 is tv_title. A view
    // of another type fails the cast.
    super(bindingComponent, root, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[17], (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    root.setTag(androidx.databinding.library.R$id.dataBinding, this);
    invalidateAll();
  }

  // The included header must contain all of its avatar and title views.
  private static Object[] checkHeader(final Object[] bindings) {
    // Slot 2 is header_start, the included header. It is null when the layout has no such view,
    // and then the array passes unchecked.
    final Object included = bindings[2];
    if (included != null) {
      final View header = (View) included;
      // Each step reassigns id before its lookup, so when a lookup fails, id still names the
      // absent view. Example: cv_avatar is found but iv_avatar_color is not, so the chain stops
      // with id set to iv_avatar_color and the exception names it.
      int id = R$id.cv_avatar;
      if (androidx.viewbinding.ViewBindings.findChildViewById(header, id) != null) {
        id = R$id.iv_avatar_color;
        if (androidx.viewbinding.ViewBindings.findChildViewById(header, id) != null) {
          id = R$id.iv_avatar_icon;
          if (androidx.viewbinding.ViewBindings.findChildViewById(header, id) != null) {
            id = R$id.tv_avatar_initial;
            if (androidx.viewbinding.ViewBindings.findChildViewById(header, id) != null) {
              id = R$id.tv_title;
              if (androidx.viewbinding.ViewBindings.findChildViewById(header, id) != null) {
                return bindings;
              }
            }
          }
        }
      }
      final String resourceName = header.getResources().getResourceName(id);
      // The message ends with the full resource name returned by getResourceName.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return bindings;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void refreshViews() {

  }
}
