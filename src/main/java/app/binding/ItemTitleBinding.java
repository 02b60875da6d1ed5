/*
 * Holds a root view with an avatar image and a title text view, all supplied by the caller;
 * getRoot() returns the given root.
 */
package app.binding;

import android.view.View;

public final class ItemTitleBinding implements androidx.viewbinding.ViewBinding {
  public final android.view.View mRoot;
  public final androidx.appcompat.widget.AppCompatImageView avatarImage;
  public final android.widget.TextView title;

  public ItemTitleBinding(View root, androidx.appcompat.widget.AppCompatImageView avatarImage,
      android.widget.TextView title) {
    this.mRoot = root;
    this.avatarImage = avatarImage;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return mRoot;
  }
}
