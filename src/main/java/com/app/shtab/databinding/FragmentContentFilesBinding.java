/*
 * Wraps the files view's root FrameLayout; there are no child views to find, so bind only casts.
 */
package com.app.shtab.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;

/**
 * Root of fragment_content_files, the files view; its content is added by code.
 */
public final class FragmentContentFilesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentContentFilesBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContentFilesBinding bind(@NonNull View rootView) {
        // No lookup can fail here; the only failure is a ClassCastException when rootView is not a
        // FrameLayout.
        return new FragmentContentFilesBinding((FrameLayout) rootView);
    }
}
