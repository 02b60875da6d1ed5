/*
 * Gives a task card's content view typed access to its seven badge labels: subtask, deadline,
 * comments, checklist, the two blocked badges and attachments. inflate adds the merge layout's
 * views into the given parent and then runs bind on that parent, so the parent becomes the root
 * and must be a LinearLayout. bind finds the badges in a fixed order and throws on the first one
 * it cannot find.
 */
package com.app.shtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;

/**
 * Views of layout_card_content, a merge layout inflated into CardContentView: one badge for each kind of content a task card holds.
 */
public final class LayoutCardContentBinding implements ViewBinding {
    /**
     * rootView is the parent that was passed to inflate, not a view declared in the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cardContentSubtask;

    @NonNull
    public final TextView cardContentDeadline;

    @NonNull
    public final TextView cardContentComments;

    @NonNull
    public final TextView cardContentChecklist;

    @NonNull
    public final TextView cardContentBlockedByYourself;

    @NonNull
    public final TextView cardContentBlockedByAnother;

    @NonNull
    public final TextView cardContentAttachments;

    private LayoutCardContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cardContentSubtask,
            @NonNull TextView cardContentDeadline,
            @NonNull TextView cardContentComments,
            @NonNull TextView cardContentChecklist,
            @NonNull TextView cardContentBlockedByYourself,
            @NonNull TextView cardContentBlockedByAnother,
            @NonNull TextView cardContentAttachments) {
        this.rootView = rootView;
        this.cardContentSubtask = cardContentSubtask;
        this.cardContentDeadline = cardContentDeadline;
        this.cardContentComments = cardContentComments;
        this.cardContentChecklist = cardContentChecklist;
        this.cardContentBlockedByYourself = cardContentBlockedByYourself;
        this.cardContentBlockedByAnother = cardContentBlockedByAnother;
        this.cardContentAttachments = cardContentAttachments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The layout is a merge: its views become children of parent, which is the root. */
    @NonNull
    public static LayoutCardContentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent because parent is non-null, which a merge
        // layout needs; inflating a merge layout with a null parent throws InflateException.
        inflater.inflate(R.layout.layout_card_content, parent);
        // bind runs on parent rather than on a root of the layout, since a merge layout has no
        // root of its own.
        return bind(parent);
    }

    @NonNull
    public static LayoutCardContentBinding bind(@NonNull View rootView) {
        // Lookups go through the descendants of rootView in the order the fields are declared,
        // each only after the previous one succeeded.
        int id;
        // id names the view that was missing after a break
        missingId: {
            id = R.id.card_content_subtask;
            TextView cardContentSubtask = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContentSubtask == null) {
                break missingId;
            }

            id = R.id.card_content_deadline;
            TextView cardContentDeadline = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContentDeadline == null) {
                break missingId;
            }

            id = R.id.card_content_comments;
            TextView cardContentComments = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContentComments == null) {
                break missingId;
            }

            id = R.id.card_content_checklist;
            TextView cardContentChecklist = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContentChecklist == null) {
                break missingId;
            }

            // Both blocked badges are required like the rest: if card_content_blocked_by_yourself
            // is not found, the lookup stops here with id naming it, and the last two lookups are
            // skipped.
            id = R.id.card_content_blocked_by_yourself;
            TextView cardContentBlockedByYourself = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContentBlockedByYourself == null) {
                break missingId;
            }

            id = R.id.card_content_blocked_by_another;
            TextView cardContentBlockedByAnother = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContentBlockedByAnother == null) {
                break missingId;
            }

            id = R.id.card_content_attachments;
            TextView cardContentAttachments = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContentAttachments == null) {
                break missingId;
            }

            // With all seven badges present the binding is built; if only attachments is missing,
            // six lookups succeed, id is R.id.card_content_attachments and the exception names it.
            return new LayoutCardContentBinding((LinearLayout) rootView, cardContentSubtask, cardContentDeadline, cardContentComments, cardContentChecklist, cardContentBlockedByYourself, cardContentBlockedByAnother, cardContentAttachments);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the id that the break left behind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
