/*
 * Abstract base for the global search layout binding. It holds a label, a search view and a tree
 * view, binds an existing view to that layout, and exposes the views through getters named after
 * their ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.app.shtab.ui.globalsearch.ShtabTreeView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchTreeBinding extends ViewDataBinding {
   public static final int ZERO;
   public final TextView label;
   public final SearchView searchView;
   public final ShtabTreeView treeView;

   static {
      ZERO = 0;
   }

   public SearchTreeBinding(Object component, View root, TextView label, SearchView searchView, ShtabTreeView treeView) {
      super(component, root, 0);
      this.label = label;
      this.searchView = searchView;
      this.treeView = treeView;
   }

   public static SearchTreeBinding bind(View view) {
      // Throws ClassCastException if the layout's generated binding is not a SearchTreeBinding.
      return (SearchTreeBinding) bind(null, view, com.app.shtab.R.layout.fragment_global_search);
   }

   /** The views under the names of their ids, as the search screen reads them. */
   public ShtabTreeView getTreeview() {
      return treeView;
   }

   public SearchView getSearch() {
      return searchView;
   }

   public TextView getEmptyView() {
      return label;
   }
}
