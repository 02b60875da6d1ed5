package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class ItemIconTextHolder implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView textView;

    public ItemIconTextHolder(View rootView, AppCompatImageView iconView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * Returns the root as given, with no cast, so unlike the other bindings here any View type
     * works as the root.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
