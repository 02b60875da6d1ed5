package photoviewer

import android.graphics.drawable.Drawable
import android.view.View
import com.app.shtab.utils.findActivity
import com.app.shtab.utils.shareImage
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Receives the photo Glide downloaded for sharing: copies it under its file name into the cache
 * and offers it to the share sheet of the view's activity.
 */
class ImageDownloadTarget(private val view: View, private val fileName: String) : CustomTarget<File>() {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        val activity = view.context.findActivity() ?: return
        val file = File(activity.cacheDir, File(fileName).name)
        resource.copyTo(file, overwrite = true)
        shareImage(file, activity, null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
