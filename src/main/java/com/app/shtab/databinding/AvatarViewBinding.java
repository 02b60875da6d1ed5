package com.app.shtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;

/**
 * Views of avatar_view, a merge layout inflated into AvatarView: the avatar image and the initial over it.
 */
public final class AvatarViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAvatarIcon;

    @NonNull
    public final TextView tvAvatarInitial;

    private AvatarViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivAvatarIcon,
            @NonNull TextView tvAvatarInitial) {
        this.rootView = rootView;
        this.ivAvatarIcon = ivAvatarIcon;
        this.tvAvatarInitial = tvAvatarInitial;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views become children of parent, which is the root. */
    @NonNull
    public static AvatarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.avatar_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AvatarViewBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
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

            return new AvatarViewBinding((FrameLayout) rootView, ivAvatarIcon, tvAvatarInitial);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
