/*
 * Holds the five views of one breadcrumb step, handed in already found: there is no lookup here,
 * so whoever builds it supplies each view, and getRoot gives back the ConstraintLayout container.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.shtab.R;
import com.vanniktech.emoji.EmojiTextView;

/**
 * Views of layout_content_header_item, a merge layout inflated into HeaderItemView: one step of the breadcrumb.
 */
public final class LayoutHeaderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmojiTextView emoji;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView slash;

    @NonNull
    public final TextView title;

    public LayoutHeaderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmojiTextView emoji,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView slash,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.emoji = emoji;
        this.icon = icon;
        this.slash = slash;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the container given to the constructor, unchanged.
        return rootView;
    }
}
