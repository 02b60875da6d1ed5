package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Two layouts share this holder; layoutType tells which one the views belong to. Type 0 is the room
 * filters block of the drawer (fragment_room_filters: "all in one" and "my tasks"), type 1 an
 * invited member row (item_member_invited). The fields of the other layout stay null.
 */
public final class AllInOneBinding implements androidx.viewbinding.ViewBinding {
    // Tells which layout the views were bound from
    public final int layoutType;
    public final ViewGroup rootView;

    public final ConstraintLayout clAllInOne;
    public final ConstraintLayout clMyTasks;
    public final ImageView ivAllInOne;
    public final ImageView ivMyTasks;
    public final AppCompatTextView tvAllInOneTitle;
    public final AppCompatTextView tvMyTasksTitle;

    public final CardView avatarCard;
    public final ImageView avatarColor;
    public final ImageView avatarIcon;
    public final TextView avatarInitial;
    public final TextView fullName;
    public final TextView status;

    /** Sets type 0, the room filters. */
    public AllInOneBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAllInOne,
            @NonNull ConstraintLayout clMyTasks, @NonNull ImageView ivAllInOne, @NonNull ImageView ivMyTasks,
            @NonNull AppCompatTextView tvAllInOneTitle, @NonNull AppCompatTextView tvMyTasksTitle) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.clAllInOne = clAllInOne;
        this.clMyTasks = clMyTasks;
        this.ivAllInOne = ivAllInOne;
        this.ivMyTasks = ivMyTasks;
        this.tvAllInOneTitle = tvAllInOneTitle;
        this.tvMyTasksTitle = tvMyTasksTitle;
        this.avatarCard = null;
        this.avatarColor = null;
        this.avatarIcon = null;
        this.avatarInitial = null;
        this.fullName = null;
        this.status = null;
    }

    /** Sets type 1, an invited member. */
    public AllInOneBinding(@NonNull ConstraintLayout rootView, @NonNull CardView avatarCard,
            @NonNull ImageView avatarColor, @NonNull ImageView avatarIcon, @NonNull TextView avatarInitial,
            @NonNull TextView fullName, @NonNull TextView status) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.avatarCard = avatarCard;
        this.avatarColor = avatarColor;
        this.avatarIcon = avatarIcon;
        this.avatarInitial = avatarInitial;
        this.fullName = fullName;
        this.status = status;
        this.clAllInOne = null;
        this.clMyTasks = null;
        this.ivAllInOne = null;
        this.ivMyTasks = null;
        this.tvAllInOneTitle = null;
        this.tvMyTasksTitle = null;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
