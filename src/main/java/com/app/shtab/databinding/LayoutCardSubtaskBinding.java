/*
 * Gives a subtask row typed access to its title, done mark, menu icon and card content view, plus
 * five badge labels found inside that content view. bind only wraps a tree that is already
 * inflated: it searches below the ConstraintLayout root for nine views in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.app.shtab.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.app.shtab.ui.custom.CardContentView;

/**
 * Views of layout_card_subtask, a merge layout inflated into SubtaskView; the card_content badges come from the CardContentView it holds.
 */
public final class LayoutCardSubtaskBinding implements ViewBinding {
    /**
     * rootView is the row's ConstraintLayout as passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final ImageView menu;

    /**
     * The badge fields below are found by id in the whole tree under the root, not read from this
     * view.
     */
    @NonNull
    public final CardContentView cardContent;

    @NonNull
    public final TextView cardContentSubtask;

    @NonNull
    public final TextView cardContentDeadline;

    @NonNull
    public final TextView cardContentComments;

    @NonNull
    public final TextView cardContentChecklist;

    @NonNull
    public final TextView cardContentAttachments;

    private LayoutCardSubtaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull ImageView ivDone,
            @NonNull ImageView menu,
            @NonNull CardContentView cardContent,
            @NonNull TextView cardContentSubtask,
            @NonNull TextView cardContentDeadline,
            @NonNull TextView cardContentComments,
            @NonNull TextView cardContentChecklist,
            @NonNull TextView cardContentAttachments) {
        this.rootView = rootView;
        this.title = title;
        this.ivDone = ivDone;
        this.menu = menu;
        this.cardContent = cardContent;
        this.cardContentSubtask = cardContentSubtask;
        this.cardContentDeadline = cardContentDeadline;
        this.cardContentComments = cardContentComments;
        this.cardContentChecklist = cardContentChecklist;
        this.cardContentAttachments = cardContentAttachments;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate here; bind only wraps a row that has already been inflated.
     */
    @NonNull
    public static LayoutCardSubtaskBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            // Order matters only for the message: the first id that is missing is the one
            // reported, and the lookups after it never run.
            id = R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivDone = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.card_content;
            CardContentView cardContent = (CardContentView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContent == null) {
                break missingId;
            }

            // These lookups reach into the children of cardContent, since findChildViewById
            // searches every descendant of rootView; they succeed only if cardContent already
            // holds the badge views when bind runs.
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

            id = R.id.card_content_attachments;
            TextView cardContentAttachments = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardContentAttachments == null) {
                break missingId;
            }

            // If the row has title, iv_done, menu and card_content but card_content_deadline is
            // not found, id is R.id.card_content_deadline at the break, the comments, checklist
            // and attachments lookups are skipped, and the message names card_content_deadline.
            return new LayoutCardSubtaskBinding((ConstraintLayout) rootView, title, ivDone, menu, cardContent, cardContentSubtask, cardContentDeadline, cardContentComments, cardContentChecklist, cardContentAttachments);
        }
        // Reached only through a break, so id is always one of the nine ids; the root cast happens
        // only on success and throws ClassCastException if the root is not a ConstraintLayout.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
