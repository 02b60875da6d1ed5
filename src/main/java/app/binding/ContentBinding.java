/*
 * Wraps the root and three child views of one of three layouts in a single binding, with viewType
 * recording which layout it is. bind() returns type 0 for a root holding board_view (through
 * bindBoard) and type 1 for the authorization header. inflate() builds type 2 from a newly
 * inflated member row. The three child fields are untyped slots, so each getter reinterprets
 * firstView, secondView or thirdView with its own cast. A caller must use only the getters that
 * match the binding's viewType; a getter meant for another layout either returns an unrelated view
 * or throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;
import com.app.shtab.ui.custom.AvatarView;
import com.app.shtab.ui.custom.boardview.ShtabBoardView;
import com.app.shtab.ui.main.tasks.header.ContentHeader;
import com.google.android.material.button.MaterialButton;

// One binding class shared by several layouts; viewType tells which layout the views belong to
public final class ContentBinding implements androidx.viewbinding.ViewBinding {
  public final int viewType;
  public final ViewGroup rootView;
  public final View firstView;
  public final View secondView;
  public final View thirdView;

  /**
   * Called by bind with viewType 1 and by inflate with viewType 2. The last argument decides which
   * cast getRoot() and getContainer() later apply to rootView.
   */
  public ContentBinding(ViewGroup rootView, View firstView, View secondView, TextView thirdView, int viewType) {
    this.viewType = viewType;
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }

  // The authorization header's views (type 1) under their ids' names.
  public final MaterialButton getBtnLogin() {
    // Valid for viewType 1, where bind() stores btn_login here. For type 0 this slot holds the
    // container ConstraintLayout, and the cast throws ClassCastException.
    return (MaterialButton) firstView;
  }

  public final TextView getTLang() {
    // For viewType 1 this is t_lang. For viewType 2 the same slot holds tv_full_name, which the
    // cast also accepts.
    return (TextView) thirdView;
  }

  public static ContentBinding bind(View root) {
    // fragment_content_view_board: the task board under its content header
    if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.board_view) != null) {
      return bindBoard(root);
    }
    // i always holds the id looked up last, so the exception below names the first required view
    // that is missing. For example, a header with btn_login but no header_logo reports
    // header_logo.
    int i = R.id.btn_login;
    MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
    if (materialButton != null) {
      i = R.id.header_logo;
      View headerLogo = androidx.viewbinding.ViewBindings.findChildViewById(root, i);
      if (headerLogo != null) {
        i = R.id.t_lang;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (textView != null) {
          // root must be a RelativeLayout or this cast throws ClassCastException.
          return new ContentBinding((RelativeLayout) root, materialButton, headerLogo, textView, 1);
        }
      }
    }
    // Also reached when the root has neither board_view nor btn_login; the message then names
    // btn_login.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
  }

  public static ContentBinding inflate(LayoutInflater inflater, ViewGroup root) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it, so the caller must attach it.
    View inflate = inflater.inflate(R.layout.item_member_team_selected, root, false);
    int i = R.id.avatar_view;
    AvatarView avatarView = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
    if (avatarView != null) {
      i = R.id.iv_delete;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
      if (imageView != null) {
        i = R.id.tv_full_name;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
        if (textView != null) {
          return new ContentBinding((ConstraintLayout) inflate, avatarView, imageView, textView, 2);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
  }

  private static ContentBinding bindBoard(View root) {
    int i = R.id.board_view;
    // Same lookup-and-report pattern as bind(): each missing id is left in i for the exception.
    ShtabBoardView boardView = (ShtabBoardView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
    if (boardView != null) {
      i = R.id.content_header;
      ContentHeader contentHeader = (ContentHeader) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
      if (contentHeader != null) {
        i = R.id.container;
        ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (container != null) {
          return new ContentBinding((ConstraintLayout) root, boardView, contentHeader, container);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
  }

  /** The board of fragment_content_view_board (viewType 0). */
  public final ShtabBoardView getBoardView() {
    return (ShtabBoardView) this.secondView;
  }

  /** The content header of fragment_content_view_board (viewType 0). */
  public final ContentHeader getContentHeader() {
    return (ContentHeader) this.thirdView;
  }

  /** The first view of a list row (viewType 3 and 4): its checkbox. */
  public final View getRootContainer() {
    // Returns firstView without a cast, so its meaning follows viewType: the container for 0,
    // btn_login for 1, the avatar for 2.
    return this.firstView;
  }

  public final android.widget.CompoundButton getCheckbox() {
    // Unchecked cast; it throws ClassCastException whenever firstView is not a CompoundButton.
    return (android.widget.CompoundButton) this.firstView;
  }

  /** The delete button of a member row (item_member_team_selected). */
  public final View getIvDelete() {
    return this.secondView;
  }

  /** The second view of a list row: its icon or colour mark. */
  public final View getButtonView() {
    return this.secondView;
  }

  /** The third view of a list row: its title. */
  public final View getHeaderView() {
    return this.thirdView;
  }

  @Override
  public final View getRoot() {
    // Only viewType 1 uses RelativeLayout. Every other value, including unknown ones, goes through
    // getContainer(); for example, viewType 2 returns the ConstraintLayout that inflate() created.
    switch (this.viewType) {
      case 0:
        return getContainer();
      case 1:
        return (RelativeLayout) this.rootView;
      case 2:
        return getContainer();
      case 3:
        return getContainer();
      default:
        return getContainer();
    }
  }

  /**
   * Every branch casts to ConstraintLayout, so calling this on a viewType 1 binding, whose
   * rootView is a RelativeLayout, throws ClassCastException; getRoot() handles type 1 itself.
   */
  public final ConstraintLayout getContainer() {
    int i = this.viewType;
    ViewGroup view = this.rootView;
    switch (i) {
      case 0:
        return (ConstraintLayout) view;
      case 2:
        return (ConstraintLayout) view;
      case 3:
        return (ConstraintLayout) view;
      default:
        return (ConstraintLayout) view;
    }
  }

  public ContentBinding(ConstraintLayout root, ShtabBoardView boardView,
      ContentHeader contentHeader, ConstraintLayout container) {
    // Slot order differs from the five-argument constructor: container, board and header go to the
    // first, second and third slots.
    this.viewType = 0;
    this.rootView = root;
    this.secondView = boardView;
    this.thirdView = contentHeader;
    this.firstView = container;
  }
}
