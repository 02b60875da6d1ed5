/*
 * Pairs a CoordinatorLayout root with one RecyclerView held as rv; getRoot() returns the
 * coordinator passed to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorRecyclerBinding implements androidx.viewbinding.ViewBinding {
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
  public final androidx.recyclerview.widget.RecyclerView rv;

  public CoordinatorRecyclerBinding(CoordinatorLayout root,
      androidx.recyclerview.widget.RecyclerView rv) {
    this.rootLayout = root;
    this.rv = rv;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
