/*
 * Wraps one ImageView as a ViewBinding whose root is that same view, with no child lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageRootBinding implements ViewBinding {

  public final ImageView root;

  public ImageRootBinding(final ImageView root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
