package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LabelRootBinding implements ViewBinding {

  public final View root;

  public final AppCompatTextView label;

  public LabelRootBinding(final View root, final AppCompatTextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** The label under its id's name, as the currency popup reads it. */
  public final AppCompatTextView getTitle() {
    return label;
  }
}
