package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a ConstraintLayout root with one content view. index is stored as given and not read here.
 */
public final class RootContainerBinding implements ViewBinding {

  public final int index;

  public final ConstraintLayout root;

  public final View content;

  public RootContainerBinding(final ConstraintLayout root, final View content, final int index) {
    this.index = index;
    this.root = root;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
