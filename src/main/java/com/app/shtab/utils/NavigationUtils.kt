/*
 * Small UI helpers with no shared state, each working only on the views, fragments or context
 * passed to it. They listen for the member-search fragment result on the activity's fragment
 * manager and load a URL into an ImageView with Glide once the view has a size. They also open the
 * full-screen photo viewer from the task info screen, with an overlay that tracks the current
 * photo. The rest share an image file through the system chooser and find the Activity behind a
 * Context.
 */
package com.app.shtab.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import app.ui.ImageRequestListener
import app.ui.OnSizeReadyListener
import app.ui.PhotoChangeListener
import app.ui.PhotoImageLoader
import callbacks.ImageLoadCallback
import com.app.shtab.ui.imageview.PhotoViewData
import com.app.shtab.ui.imageview.PhotoViewerOverlayView
import com.app.shtab.ui.main.tasks.details.TaskInfoFragment
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.R
import com.stfalcon.imageviewer.StfalconImageViewer
import overlay.OverlayViewData
import overlay.PhotoPosition
import java.io.File
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref

//Extension for retrieving the member search result
fun Fragment.setMemberSearchResultListener(owner: LifecycleOwner, listener: FragmentResultListener){
    val activity: FragmentActivity? = this.activity
    // Does nothing when the fragment is detached; the listener hears only results posted under
    // this exact key to the activity's fragment manager, and it stops with the owner's lifecycle.
    activity?.supportFragmentManager?.setFragmentResultListener("MemberSearchResultKey", owner, listener)
}

//Loading image from url into image view with Glide once the view has a size
//callback - notified when the image is ready
fun loadImageFromUrlToViewer(
    imageView: ImageView?,
    url: String?,
    placeholder: Drawable?,
    callback: ImageLoadCallback?
) {
    // Nothing happens when url or imageView is null.
    url?.let { link ->
        imageView?.let { view ->
            val onNextLayout: () -> Unit = {
                val requestBuilder =
                    Glide.with(view)
                        .load(link)
                        .fitCenter()
                        .override(view.width, view.height)
                        .listener(
                            ImageRequestListener(
                                { callback?.onImageLoaded() },
                                { it?.printStackTrace() }
                            )
                        )
                placeholder?.let { requestBuilder.placeholder(it) }
                requestBuilder.into(view)
            }
            // The request is sized with override(view.width, view.height), so it runs at once if
            // either dimension is nonzero and otherwise waits for a layout pass.
            if (view.width != 0 || view.height != 0) {
                onNextLayout()
            }
            else {
                view.addOnLayoutChangeListener(OnSizeReadyListener(view, onNextLayout))
            }
        }
    }
}

fun TaskInfoFragment.openPhotoViewer(imageArr: Array<PhotoViewData>){
    val overlayView = PhotoViewerOverlayView(requireContext())
    // A holder lets the change listener and the close button, both built before the viewer, reach
    // it once it is stored below.
    val viewer = Ref.ObjectRef<StfalconImageViewer<PhotoViewData>>()
    val builder = StfalconImageViewer.Builder(requireContext(), imageArr, PhotoImageLoader(this)).apply {
        withBackgroundColor(Color.BLACK)
        withOverlayView(overlayView)
        withHiddenStatusBar(true)
        withTransitionFrom(null)
        withStartPosition(0)
        withImageChangeListener(PhotoChangeListener(viewer, overlayView, null))
    }
    // With three images the overlay starts at PhotoPosition(0, 3), matching withStartPosition(0).
    overlayView.setInfo(OverlayViewData(imageArr[0], PhotoPosition(0, imageArr.size)))
    val viewerContext = requireContext()
    val imageViewer = builder.build()
    //The viewer is shown only when there are images to display
    if (imageArr.isNotEmpty()) {
        imageViewer.show(true)
    }
    else {
        Log.w(viewerContext.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
    }
    viewer.element = imageViewer
    overlayView.onCloseClick = { viewer.element.close() }
}

/** One image, as the task screen opens a file's preview. */
fun TaskInfoFragment.openPhotoViewer(image: PhotoViewData) = openPhotoViewer(arrayOf(image))

fun shareImage(file: File, activity: Activity, text: String?){
    // Fails before any intent is built if the file is missing.
    if (!file.exists())
        throw FileNotFoundException()
    val uri = file.getFileUri(activity)
    val intent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_STREAM, uri)
        text?.let {
            // Null or empty text adds no EXTRA_TEXT.
            if (it.isNotEmpty()) putExtra(Intent.EXTRA_TEXT, it)
        }
        // Lets the app picked in the chooser read the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        type = "image/*"
    }
    activity.startActivity(Intent.createChooser(intent, "Поделиться"))
}

//Finding activity in specified context
fun Context.findActivity(): Activity?{
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        // Unwraps wrappers until an Activity is found; returns null once the chain reaches a
        // Context that is not a ContextWrapper.
        context = context.baseContext
    }
    return null
}
