/*
 * Pairs a CoordinatorLayout root with a RecyclerView named list; the caller supplies both views,
 * and getRoot() returns the coordinator, never the list.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorRecyclerAltBinding implements androidx.viewbinding.ViewBinding {
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
  public final androidx.recyclerview.widget.RecyclerView list;

  public CoordinatorRecyclerAltBinding(CoordinatorLayout root,
      androidx.recyclerview.widget.RecyclerView list) {
    this.rootLayout = root;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
