package app.cache

import androidx.compose.ui.graphics.vector.ImageVector
import java.lang.ref.WeakReference

/**
 * Values are weak references, so a key that is present may still give a cleared entry.
 */
class ImageVectorCache {
  // Cached image vector entries by key
  val entries = HashMap<Any, WeakReference<ImageVectorEntry>>()

  data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
}
