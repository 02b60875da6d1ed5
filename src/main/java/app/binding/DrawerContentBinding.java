package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.ui.custom.AvatarView;

/**
 * The left column of the drawer menu (item_drawer_left_menu): the user's avatar, the team, room and
 * rate entries and the help icon. DrawerMenuBinding looks the views up.
 */
public final class DrawerContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView ivIconHelp;

    @NonNull
    public final LinearLayout llAvatarRate;

    @NonNull
    public final LinearLayout llAvatarRoom;

    @NonNull
    public final FrameLayout llAvatarTeam;

    public DrawerContentBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
            @NonNull ImageView ivIconHelp, @NonNull LinearLayout llAvatarRate, @NonNull LinearLayout llAvatarRoom,
            @NonNull FrameLayout llAvatarTeam) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.ivIconHelp = ivIconHelp;
        this.llAvatarRate = llAvatarRate;
        this.llAvatarRoom = llAvatarRoom;
        this.llAvatarTeam = llAvatarTeam;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** The teams entry under the drawer's name for it. */
    public FrameLayout getLlAvatarTeams() {
        return llAvatarTeam;
    }
}
