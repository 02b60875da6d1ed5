/*
 * Finds the five action labels of the task action sheet (open, link, copy, assign, archive) and
 * keeps them with their LinearLayout root. inflate builds the layout detached and passes it to
 * bind, which returns a binding only when every label is present.
 */
package com.app.shtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;

/**
 * Views of content_list_action_bottom_dialog_fragment: the actions offered for a task of the list.
 */
public final class ContentListActionBottomDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView open;

    @NonNull
    public final TextView link;

    @NonNull
    public final TextView copy;

    @NonNull
    public final TextView assign;

    @NonNull
    public final TextView archive;

    private ContentListActionBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView open,
            @NonNull TextView link,
            @NonNull TextView copy,
            @NonNull TextView assign,
            @NonNull TextView archive) {
        this.rootView = rootView;
        this.open = open;
        this.link = link;
        this.copy = copy;
        this.assign = assign;
        this.archive = archive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentListActionBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is attached nowhere, and its layout_ attributes do not become
        // LayoutParams until it is added to a container.
        return bind(inflater.inflate(R.layout.content_list_action_bottom_dialog_fragment, null, false));
    }

    @NonNull
    public static ContentListActionBottomDialogFragmentBinding bind(@NonNull View rootView) {
        // findChildViewById searches the descendants of rootView, not rootView itself, and each
        // lookup runs only if the one before it succeeded.
        int id;
        // id names the view that was missing after a break
        missingId: {
            // If open and link are found but copy is not, the break leaves id at R.id.copy, assign
            // and archive are never looked up, and the exception names copy.
            id = R.id.open;
            TextView open = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (open == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.copy;
            TextView copy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.assign;
            TextView assign = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (assign == null) {
                break missingId;
            }

            id = R.id.archive;
            TextView archive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (archive == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast fails if the root is not a
            // LinearLayout.
            return new ContentListActionBottomDialogFragmentBinding((LinearLayout) rootView, open, link, copy, assign, archive);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
