package app.binding;

import android.view.View;

public final class ListItemBinding2 implements androidx.viewbinding.ViewBinding {
  public final android.view.View mRoot;
  public final androidx.recyclerview.widget.RecyclerView list;

  public ListItemBinding2(View root, androidx.recyclerview.widget.RecyclerView list) {
    this.mRoot = root;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return mRoot;
  }

  /** The list under its id's name, as the custom field section reads it. */
  public final androidx.recyclerview.widget.RecyclerView getRecyclerView() {
    return list;
  }
}
