// Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, not served):
// the loader that puts one image into the viewer's image view.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
