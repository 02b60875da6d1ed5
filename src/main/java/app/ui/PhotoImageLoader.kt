package app.ui

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.app.shtab.ui.imageview.PhotoViewData
import com.app.shtab.utils.loadImageFromUrlToViewer
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * Puts each photo of the viewer into its page from the photo's URL.
 */
class PhotoImageLoader(private val fragment: Fragment) : ImageLoader<PhotoViewData> {
    override fun loadImage(imageView: ImageView, image: PhotoViewData) {
        loadImageFromUrlToViewer(imageView, image.photoUrl, null, null)
    }
}
