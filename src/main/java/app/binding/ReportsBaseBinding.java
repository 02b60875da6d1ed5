/*
 * Data binding for a menu of four rows (reports, finance, help, timing) and a title, stored from
 * the constructor with no observable fields. Subclasses must implement refreshViews.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ReportsBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ConstraintLayout reportsRow;

  public final ConstraintLayout financeRow;

  public final ConstraintLayout helpRow;

  public final ConstraintLayout timingRow;

  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ReportsBaseBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout reportsRow, final ConstraintLayout financeRow,
      final ConstraintLayout helpRow, final ConstraintLayout timingRow, final TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.reportsRow = reportsRow;
    this.financeRow = financeRow;
    this.helpRow = helpRow;
    this.timingRow = timingRow;
    this.titleView = titleView;
  }

  /**
   * Abstract so that each concrete binding decides what refreshing does; the reports menu binding
   * leaves it empty.
   */
  public abstract void refreshViews();
}
