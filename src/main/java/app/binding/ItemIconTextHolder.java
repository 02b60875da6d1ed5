/*
 * Binds an already inflated view by looking up its icon and text children, failing with a
 * NullPointerException that names the first child missing.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.app.shtab.R;

public final class ItemIconTextHolder implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView textView;

    public ItemIconTextHolder(View rootView, AppCompatImageView iconView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    public static ItemIconTextHolder bind(View rootView) {
        // id always holds the id last looked up: with the icon found and the text absent, the
        // message carries the resource name of R.id.text.
        int id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                return new ItemIconTextHolder(rootView, icon, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Returns the view given to bind(), unchanged.
        return rootView;
    }
}
