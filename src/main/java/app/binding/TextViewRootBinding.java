/*
 * Binds a left icon, a right icon and a text view found under a given root, and throws if any one
 * is missing. bind looks the three ids up in a fixed order and passes them to the constructor,
 * whose parameter order differs from the field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.shtab.R;

/**
 * View binding whose root may be any View: the left icon, the text and the right icon (layout_main_item_view).
 */
public final class TextViewRootBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final AppCompatImageView iconRight;

    public TextViewRootBinding(View rootView, ImageView imageView, AppCompatImageView iconView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
        this.iconLeft = imageView;
        this.iconRight = iconView;
    }

    @NonNull
    public static TextViewRootBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it names the first missing view; for
        // example, if icon is found but right_icon is not, the message names right_icon.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.right_icon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
                id = R.id.text;
                AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    return new TextViewRootBinding(rootView, icon, rightIcon, text);
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
