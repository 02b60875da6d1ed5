/*
 * Holds six child views of a row layout behind the ViewBinding interface, so callers reach them
 * through named fields or alias getters. bind() looks up each child by id in a fixed order and
 * builds the holder with variant 6. The public constructor lets other code set any variant
 * directly. getRoot() and getRootLayout() read variant on every call, so a wrong root type shows
 * up as a ClassCastException when the root is read, not when the holder is built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.shtab.R;

/**
 * Wraps an arrow-item row; variant decides how getRoot() treats the root. bind() always builds variant
 * 6.
 */
public final class ArrowItemBinding implements androidx.viewbinding.ViewBinding {
    // selects which kind of layout this binding wraps
    public final int variant;
    /**
     * Every view field is final and set once by the constructor; each is declared as View, so a
     * caller that needs the concrete widget type must cast it.
     */
    public final View arrow;
    public final View root;
    public final View image;
    public final View space;
    public final View subtitle;
    public final View title;
    public ArrowItemBinding(
            @NonNull View root,
            @NonNull View arrow,
            @NonNull View image,
            @NonNull View space,
            @NonNull View subtitle,
            @NonNull View title,
            int variant
    ) {
        this.variant = variant;
        this.root = root;
        this.arrow = arrow;
        this.image = image;
        this.space = space;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Variant 0 casts root to LinearLayout and throws ClassCastException for any other type.
        // Variants 1, 4 and 5 return root uncast. Variants 2 and 3, and any other value, go
        // through getRootLayout(); for example, variant 6 from bind() falls to default.
        switch (variant) {
            case 0:
                return (LinearLayout) this.root;
            case 1:
                return this.root;
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            case 4:
                return this.root;
            case 5:
                return this.root;
            default:
                return getRootLayout();
        }
    }

    public final ConstraintLayout getRootLayout() {
        // Every branch casts root to ConstraintLayout, so the result does not depend on variant,
        // and a root of another type throws ClassCastException here.
        switch (variant) {
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    @NonNull
    public static ArrowItemBinding bind(@NonNull View root) {
        // id keeps the last id looked up, so the code after the labeled block can name the view
        // whose lookup returned null.
        int id;
        // Each null lookup breaks out of this block, and the return inside runs only when all five
        // views are found, so reaching the code after the block means one view was missing.
        missingId: {
            id = R.id.arrow;
            // The cast throws ClassCastException if the child found under this id has another
            // type.
            AppCompatImageView arrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = (Space) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if root is not a ConstraintLayout. Variant 6 sends getRoot() to
            // getRootLayout().
            return new ArrowItemBinding((ConstraintLayout) root, arrow, image, space, subtitle, title, 6);
        }
        // For example, if only the title lookup failed, id still holds R.id.title, and its
        // resource name goes into the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The checklist row's menu icon (the row binds it in space). */
    public final View getMenu() {
        return space;
    }

    /** The task screen's header (item_header_task_info) under its ids' names. */
    public final View getTvBack() {
        return title;
    }

    public final View getIvMenu() {
        return subtitle;
    }

    public final View getIvLink() {
        return space;
    }

    /** The custom field date picker's views under their ids' names. */
    public final View getBtnApply() {
        // The four date picker getters return arrow, image, space and subtitle in that order;
        // space also backs getMenu() and getIvLink(), so all three return the same view.
        return arrow;
    }

    public final View getBtnCancel() {
        return image;
    }

    public final View getDatePicker() {
        return space;
    }

    public final View getTimePicker() {
        return subtitle;
    }
}
