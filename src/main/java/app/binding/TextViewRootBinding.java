package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root may be any View. Only the text view is kept as a field.
 */
public final class TextViewRootBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView textView;

    public TextViewRootBinding(View rootView, ImageView imageView, AppCompatImageView iconView, AppCompatTextView textView) {
        // Only the root and text view are stored.
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the view given at construction.
        return rootView;
    }

}
