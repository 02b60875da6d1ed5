package overlay

import com.app.shtab.ui.imageview.PhotoViewData

/** Which of the viewer's photos is shown (index, from 0) out of how many. */
class PhotoPosition(var index: Int, val count: Int)

/**
 * What the photo viewer's overlay shows: the photo, its place in the set, and who sent it when
 * (neither is known for a task's files).
 */
data class OverlayViewData(
    val photo: PhotoViewData,
    val position: PhotoPosition,
    val senderName: String? = null,
    val sendTime: String? = null
)
