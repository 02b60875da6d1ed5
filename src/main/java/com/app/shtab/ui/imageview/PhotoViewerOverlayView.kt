/*
 * Draws an overlay on a photo viewer with a page counter, sender name, send time, and close, share
 * and forward buttons. setInfo must run first, because it stores the position that setCurrentPage
 * later updates and it wires the buttons. The share button downloads the photo as a file through
 * Glide into ImageDownloadTarget, under the photo's file name.
 */
package com.app.shtab.ui.imageview

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import com.app.shtab.databinding.ViewPhotoViewerOverlayBinding
import com.app.shtab.utils.findActivity
import com.app.shtab.utils.setDebouncedClickListener
import com.bumptech.glide.Glide
import photoviewer.ImageDownloadTarget
import overlay.PhotoPosition
import overlay.OverlayViewData as PhotoViewInfo

class PhotoViewerOverlayView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(context, null, 0) {
    private val binding: ViewPhotoViewerOverlayBinding
            by viewBinding(ViewPhotoViewerOverlayBinding::bind)
    /**
     * Null until setInfo runs; after that it is the same object as info.position, so
     * setCurrentPage changes the caller's index in place.
     */
    private var currentPosition: PhotoPosition? = null

    var onCloseClick: () -> Unit = { }
        set(value) {
            field = value
        }

    init {
        inflate(context, R.layout.view_photo_viewer_overlay, this)
        // Color 0 is fully transparent, so the photo shows through around the overlay's controls.
        setBackgroundColor(0)
    }

    fun setCurrentPage(page: Int) {
        // Page changes that arrive before setInfo has stored a position are ignored.
        val currentPosition = currentPosition ?: return
        currentPosition.index = page
        binding.tvHeader.bindCounter(currentPosition)
    }

    fun setInfo(info: PhotoViewInfo) {
        binding.tvHeader.bindCounter(info.position)
        currentPosition = info.position
        binding.senderNameText.text = info.senderName
        binding.sendTimeText.text = info.sendTime
        binding.ivClose.setDebouncedClickListener {
            onCloseClick()
        }
        binding.ivShare.setDebouncedClickListener {
            val photoInfo = info.photo
            val url = photoInfo.photoUrl
            // With a null URL, a tap on share does nothing.
            if (url != null) {
                context.findActivity()
                Glide.with(this@PhotoViewerOverlayView)
                    .asFile()
                    .load(url)
                    .into(ImageDownloadTarget(this@PhotoViewerOverlayView, photoInfo.photoFileName))
            }
        }
        binding.ivForward.setDebouncedClickListener {
        }
    }

    companion object {
        /**
         * Shows a 1-based counter: index 0 of count 5 is formatted with 1 and 5 into the
         * photo_counter string.
         */
        fun TextView.bindCounter(position: PhotoPosition) {
            text = String.format(
                resources.getString(R.string.photo_counter),
                position.index + 1,
                position.count
            )
        }
    }
}
