/*
 * Abstract data binding base for a layout of nine views plus a FileViewModel variable. Subclasses
 * set the variable through setViewModel, and getViewModel reads it back from mViewModel. Three
 * getters expose cover views under other names.
 */
package app.binding;

import android.view.View;

public abstract class TaskItemLayoutBinding extends androidx.databinding.ViewDataBinding {
  public app.ui.listeners.FileViewModel mViewModel;

  public final androidx.appcompat.widget.AppCompatImageView avatarImage;

  public final androidx.constraintlayout.widget.Barrier barrier;

  public final com.google.android.material.button.MaterialButton submitButton;

  public final android.widget.LinearLayout contentLayout;

  public final android.widget.FrameLayout footerFrame;

  public final android.widget.ImageView iconImage;

  public final android.widget.FrameLayout headerFrame;

  public final android.widget.ImageView logoImage;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public TaskItemLayoutBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatImageView avatarImage,
      androidx.constraintlayout.widget.Barrier barrier, com.google.android.material.button.MaterialButton submitButton,
      android.widget.LinearLayout contentLayout, android.widget.FrameLayout footerFrame, android.widget.ImageView iconImage,
      android.widget.FrameLayout headerFrame, android.widget.ImageView logoImage, androidx.appcompat.widget.AppCompatTextView titleText) {
    // Registers five local observable field slots with the data binding runtime.
    super(_bindingComponent, _root, 5);
    this.avatarImage = avatarImage;
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.footerFrame = footerFrame;
    this.iconImage = iconImage;
    this.headerFrame = headerFrame;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  /**
   * getViewModel() reads mViewModel, so an implementation must store the model there for the
   * getter to return it.
   */
  public abstract void setViewModel(app.ui.listeners.FileViewModel viewModel);


  public app.ui.listeners.FileViewModel getViewModel() {
    return mViewModel;
  }

  /** The cover's views under the names of their ids, as PageCoverView reads them. */
  public androidx.appcompat.widget.AppCompatTextView getTitleManage() {
    return titleText;
  }

  /**
   * The avatarImage field serves as the cover's delete button, and iconImage below serves as the
   * cover image.
   */
  public androidx.appcompat.widget.AppCompatImageView getBtnDeleteCover() {
    return avatarImage;
  }

  public android.widget.ImageView getImageCover() {
    return iconImage;
  }
}
