/*
 * Wraps an inflated view_photo_viewer_overlay view and exposes its three text views and three
 * image views as fields. bind looks them up under the given root one by one, in the order header,
 * sender name, send time, close, share, forward, setting id before each lookup. The first one not
 * found breaks out to a single throw that names its resource. If all are found, the root, cast to
 * ConstraintLayout, and the six views go to the private constructor.
 */
package com.app.shtab.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;

/**
 * Views of view_photo_viewer_overlay, a merge layout inflated into PhotoViewerOverlayView: counter, sender, time and the actions.
 */
public final class ViewPhotoViewerOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView senderNameText;

    @NonNull
    public final TextView sendTimeText;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivForward;

    private ViewPhotoViewerOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvHeader,
            @NonNull TextView senderNameText,
            @NonNull TextView sendTimeText,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivShare,
            @NonNull ImageView ivForward) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
        this.senderNameText = senderNameText;
        this.sendTimeText = sendTimeText;
        this.ivClose = ivClose;
        this.ivShare = ivShare;
        this.ivForward = ivForward;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The view passed in must be a ConstraintLayout with all six ids below it. A view found under
     * one of these ids but of another class fails its cast with ClassCastException, not with the
     * missing-view error.
     */
    @NonNull
    public static ViewPhotoViewerOverlayBinding bind(@NonNull View rootView) {
        int id;
        // id names the view that was missing after a break
        missingId: {
            id = R.id.tv_header;
            TextView tvHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.sender_name_text;
            TextView senderNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (senderNameText == null) {
                break missingId;
            }

            id = R.id.send_time_text;
            TextView sendTimeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sendTimeText == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // Lookups run in a fixed order, so when several views are missing only the first is
            // reported; e.g. with both share and forward absent, the break happens here and the
            // message names iv_share.
            id = R.id.iv_share;
            ImageView ivShare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_forward;
            ImageView ivForward = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivForward == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the three TextViews and the
            // three ImageViews each share a type, so swapping two of them would still compile but
            // fill the wrong fields.
            return new ViewPhotoViewerOverlayBinding((ConstraintLayout) rootView, tvHeader, senderNameText, sendTimeText, ivClose, ivShare, ivForward);
        }
        // id holds the last id set before the break, which is the view that was not found.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
