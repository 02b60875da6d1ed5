/*
 * Binds one team member row: a selection check box, two avatar images, an initial and a full name.
 * bind looks up five child views by id, in field order, and quits at the first that is absent. It
 * then throws a NullPointerException naming that id, rather than returning a partly filled
 * binding. On success it casts the root to ConstraintLayout and passes all five views to the
 * private constructor, so every public field is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of custom_member_view, one team member row with its selection box.
 */
public final class TeamMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox cbSelect;

    @NonNull
    public final ImageView ivAvatarColor;

    @NonNull
    public final ImageView ivAvatarIcon;

    @NonNull
    public final TextView tvAvatarInitial;

    @NonNull
    public final TextView tvFullName;

    /**
     * Private: bind is the only caller, so each argument has already passed its null check.
     */
    private TeamMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox cbSelect,
            @NonNull ImageView ivAvatarColor,
            @NonNull ImageView ivAvatarIcon,
            @NonNull TextView tvAvatarInitial,
            @NonNull TextView tvFullName) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.ivAvatarColor = ivAvatarColor;
        this.ivAvatarIcon = ivAvatarIcon;
        this.tvAvatarInitial = tvAvatarInitial;
        this.tvFullName = tvFullName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout that holds all five ids. A missing id or a wrong view
     * type ends in an exception, never in null.
     */
    @NonNull
    public static TeamMemberBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            // id is set before each lookup, so after a break it still holds the id whose view was
            // not found.
            id = R.id.cb_select;
            // A view carrying this id but of another class fails the cast with ClassCastException,
            // not with the missing-view error.
            MaterialCheckBox cbSelect = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cbSelect == null) {
                break missingId;
            }

            id = R.id.iv_avatar_color;
            ImageView ivAvatarColor = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarColor == null) {
                break missingId;
            }

            id = R.id.iv_avatar_icon;
            ImageView ivAvatarIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarIcon == null) {
                break missingId;
            }

            id = R.id.tv_avatar_initial;
            TextView tvAvatarInitial = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarInitial == null) {
                break missingId;
            }

            id = R.id.tv_full_name;
            TextView tvFullName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFullName == null) {
                break missingId;
            }

            // Reached only when all five lookups found views. The root cast can still throw
            // ClassCastException if the row was not inflated with a ConstraintLayout root.
            return new TeamMemberBinding((ConstraintLayout) rootView, cbSelect, ivAvatarColor, ivAvatarIcon, tvAvatarInitial, tvFullName);
        }
        // Turns the failing id into its "package:id/name" form. If tv_avatar_initial is missing,
        // the message ends in ":id/tv_avatar_initial", and tv_full_name is never checked.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
