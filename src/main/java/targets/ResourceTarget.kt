package targets

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target that hands its subclass the loaded resource alone; a cleared load holds nothing
 * that needs releasing.
 */
abstract class ResourceTarget<T : Any> : CustomTarget<T>() {

    abstract fun onResourceReady(resource: T)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onResourceReady(resource)

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
