/*
 * Binds the emoji picker's layout: bind finds the one grid RecyclerView beneath the FrameLayout
 * root and returns both, or throws if the grid is absent.
 */
package com.app.shtab.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;

/**
 * Views of fragment_resource_emoji: the grid of emoji to choose from.
 */
public final class FragmentResourceEmojiBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    private FragmentResourceEmojiBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResourceEmojiBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            // The lookup searches only below rootView, so a root that itself carries the
            // recyclerview id does not count; a miss leaves id at R.id.recyclerview for the
            // message.
            id = R.id.recyclerview;
            RecyclerView recyclerview = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The cast to FrameLayout throws ClassCastException for any other root type.
            return new FragmentResourceEmojiBinding((FrameLayout) rootView, recyclerview);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
