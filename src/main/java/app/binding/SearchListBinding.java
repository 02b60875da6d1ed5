/*
 * Abstract base that holds nine views of a searchable list screen. Subclass constructors set them
 * once, and they are read through public final fields; the base observes no fields itself.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {
   public static final int ZERO;
   public final TextView status;
   public final TextView subtitle;
   public final ProgressBar progress;
   public final RecyclerView recycler;
   public final TextInputEditText searchInput;
   public final ConstraintLayout bottomLayout;
   public final ConstraintLayout topLayout;
   public final TextView title;
   public final SearchView searchView;

   static {
      ZERO = 0;
   }

   /**
    * The argument order differs from the field order: status, subtitle, title, top and bottom
    * layouts, progress, recycler, search view, then the text input. A subclass that swaps two
    * arguments of the same type still compiles.
    */
   public SearchListBinding(Object component, View root, TextView status, TextView subtitle, TextView title, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ProgressBar progress, RecyclerView recycler, SearchView searchView, TextInputEditText searchInput) {
      super(component, root, 0);
      this.status = status;
      this.subtitle = subtitle;
      this.title = title;
      this.topLayout = topLayout;
      this.bottomLayout = bottomLayout;
      this.progress = progress;
      this.recycler = recycler;
      this.searchView = searchView;
      this.searchInput = searchInput;
   }
}
