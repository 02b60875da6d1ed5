/*
 * View binding for the finalizing row. inflate builds item_task_finalizing, requires its select
 * child, and keeps the root, that child and an index. getSelect exposes the child as a
 * CompoundButton.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootContainerBinding implements ViewBinding {

  public final int index;

  public final ConstraintLayout root;

  public final View content;

  public RootContainerBinding(final ConstraintLayout root, final View content, final int index) {
    this.index = index;
    this.root = root;
    this.content = content;
  }

  /** The finalizing row (item_task_finalizing): a radio button named select. */
  public static RootContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row itself, not the parent; the
    // row is added by hand when attachToParent is set.
    View root = inflater.inflate(com.app.shtab.R.layout.item_task_finalizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    View select = androidx.viewbinding.ViewBindings.findChildViewById(root, com.app.shtab.R.id.select);
    if (select == null) {
      // An absent select view throws, with the id's resource name in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.app.shtab.R.id.select)));
    }
    return new RootContainerBinding((ConstraintLayout) root, select, 0);
  }

  public final android.widget.CompoundButton getSelect() {
    // The cast fails if the binding was built through the constructor with a content view that is
    // not a CompoundButton.
    return (android.widget.CompoundButton) content;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
