/*
 * Abstract data binding base holding four header views that a subclass passes in. The getters
 * expose the same views under the phone row's names, so one object serves both naming schemes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {
  public static final int VIEW_IDS = 0;
  public final AppCompatImageView headerAvatar;

  public final ImageView headerLogo;

  public final TextView headerText;

  public final TextView headerTitle;

  /**
   * Parameters map by position, not by name: icon lands in headerTitle, and avatarImage in
   * headerAvatar, which getDeleteIcon() returns.
   */
  public ItemHeaderBinding(Object obj, View view, AppCompatImageView avatarImage,
      ImageView logoImage, TextView title, TextView icon) {
    super(obj, view, 0);
    this.headerAvatar = avatarImage;
    this.headerLogo = logoImage;
    this.headerText = title;
    this.headerTitle = icon;
  }

  /** The phone row's views (layout_phone_items) under the names its view reads. */
  public TextView getTitle() {
    return headerText;
  }

  public TextView getSubtitle() {
    return headerTitle;
  }

  public ImageView getEditIcon() {
    return headerLogo;
  }

  public AppCompatImageView getDeleteIcon() {
    return headerAvatar;
  }
}
