/*
 * Finds and holds the views of a board column header: the title container, avatar, title, item
 * count, the collapse, add-task and menu icons, and a center view. inflate builds the layout
 * without attaching it, adds it to parent when asked, then calls bind. bind looks up each child by
 * id in a fixed order. It either returns a binding through the private constructor or throws an
 * exception naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.app.shtab.ui.custom.AvatarView;

/**
 * Views of item_header_board_column, the header of a board column.
 */
public final class ItemHeaderBoardColumnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvItemCount;

    @NonNull
    public final ImageView ivListCollapse;

    @NonNull
    public final ImageView ivAddTask;

    @NonNull
    public final ImageView ivHeaderMenu;

    @NonNull
    public final View centerView;

    /**
     * Private, so every instance has passed all of bind's lookups and none of its view fields is
     * null.
     */
    private ItemHeaderBoardColumnBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout titleContainer,
            @NonNull AvatarView avatarView,
            @NonNull TextView tvTitle,
            @NonNull TextView tvItemCount,
            @NonNull ImageView ivListCollapse,
            @NonNull ImageView ivAddTask,
            @NonNull ImageView ivHeaderMenu,
            @NonNull View centerView) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.avatarView = avatarView;
        this.tvTitle = tvTitle;
        this.tvItemCount = tvItemCount;
        this.ivListCollapse = ivListCollapse;
        this.ivAddTask = ivAddTask;
        this.ivHeaderMenu = ivHeaderMenu;
        this.centerView = centerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since the attach step calls addView on
     * it.
     */
    @NonNull
    public static ItemHeaderBoardColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the header's own root, which
        // bind then casts to ConstraintLayout; attaching, if wanted, is done by hand on the next
        // lines.
        View root = inflater.inflate(R.layout.item_header_board_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderBoardColumnBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            // The lookups run in declaration order, and the first null stops the chain, so only
            // the first missing view is reported even when several are absent.
            id = R.id.title_container;
            // findChildViewById searches the views under rootView, not rootView itself, so a
            // matching id on the root would not count.
            ConstraintLayout titleContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.avatar_view;
            AvatarView avatarView = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_count;
            TextView tvItemCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvItemCount == null) {
                break missingId;
            }

            id = R.id.iv_list_collapse;
            ImageView ivListCollapse = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivListCollapse == null) {
                break missingId;
            }

            id = R.id.iv_add_task;
            ImageView ivAddTask = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivAddTask == null) {
                break missingId;
            }

            id = R.id.iv_header_menu;
            ImageView ivHeaderMenu = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderMenu == null) {
                break missingId;
            }

            id = R.id.centerView;
            View centerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast assumes the root given to
            // bind is a ConstraintLayout and throws ClassCastException otherwise.
            return new ItemHeaderBoardColumnBinding((ConstraintLayout) rootView, titleContainer, avatarView, tvTitle, tvItemCount, ivListCollapse, ivAddTask, ivHeaderMenu, centerView);
        }
        // getResourceName turns the failed id into its full package:type/entry name, for example
        // one ending in id/tv_title, for the message.
        String missingName = rootView.getResources().getResourceName(id);
        // A missing view means the layout and this binding disagree; it surfaces as
        // NullPointerException instead of a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
