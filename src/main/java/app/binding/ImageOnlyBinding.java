/*
 * View-binding holder whose only view is its root, an AppCompatImageView given to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView rootView;

    public ImageOnlyBinding(AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    /**
     * The return type is narrowed to AppCompatImageView, so callers get the image view without a
     * cast.
     */
    @NonNull
    @Override
    public AppCompatImageView getRoot() {
        return rootView;
    }

}
