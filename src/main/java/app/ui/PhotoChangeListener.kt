package app.ui

import com.app.shtab.ui.imageview.PhotoViewData
import com.app.shtab.ui.imageview.PhotoViewerOverlayView
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import kotlin.jvm.internal.Ref

/**
 * Keeps the viewer's overlay on the photo shown: its counter follows the page.
 */
class PhotoChangeListener(
    private val viewer: Ref.ObjectRef<StfalconImageViewer<PhotoViewData>>,
    private val overlayView: PhotoViewerOverlayView,
    private val onChange: ((Int) -> Unit)?
) : OnImageChangeListener {
    override fun onImageChange(position: Int) {
        overlayView.setCurrentPage(position)
        onChange?.invoke(position)
    }
}
