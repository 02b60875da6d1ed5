/*
 * Base for the filter dialog binding, holding the container, the included filter item binding, a
 * RecyclerView and a SearchView. It registers one observable local field with ViewDataBinding, and
 * FilterDialogBinding's onFieldChange() handles that field as id 0.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterDialogBaseBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NumberBaseBinding filterItem;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchView searchView;

  public FilterDialogBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, NumberBaseBinding filterItem, RecyclerView recyclerview,
      SearchView searchView) {
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.filterItem = filterItem;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
  }
}
