/*
 * Wraps an inflated layout_forbidden_fragment view so callers reach its root LinearLayout and its
 * single MaterialButton without their own lookups. bind is the only way to build one: it finds the
 * button under the given root and hands both to the private constructor, or throws naming the
 * missing id.
 */
package com.app.shtab.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of layout_forbidden_fragment: the screen shown without access, with its one button.
 */
public final class LayoutForbiddenFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    private LayoutForbiddenFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForbiddenFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            id = R.id.button;
            // A null here means no view with this id sits below rootView; a view with this id but
            // of another class fails the cast with ClassCastException instead.
            MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root is cast, so the view given to bind must itself be a LinearLayout.
            return new LayoutForbiddenFragmentBinding((LinearLayout) rootView, button);
        }
        // Only reached through the break, so id still holds R.id.button and the message carries
        // its full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
