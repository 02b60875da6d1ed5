/*
 * Builds a square attachment tile for one file. The constructor inflates the layout, resolves its
 * child views into a binding, wires the two click targets and sets a 72dp size. bindFileModel then
 * fills in the name, extension and size texts and chooses the preview image from the detected file
 * category. The two callbacks are plain mutable properties, so the handler that runs is whichever
 * one was assigned most recently before the tap.
 */
package com.app.shtab.ui.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import app.binding.ArrowItemBinding
import com.app.shtab.R
import com.app.shtab.utils.debounce
import com.app.shtab.utils.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import filetypes.FileCategory
import app.comment.FileModel
import kotlinx.coroutines.MainScope
import app.ui.FileSizeFormatter

class AttachmentFileView(context: Context) : ConstraintLayout(context, null, 0) {

    private val binding: ArrowItemBinding

    /**
     * Both handlers default to no-ops, so a tap before any listener is assigned does nothing.
     */
    internal var onRemoveClick: (AttachmentFileView) -> Unit = {}
    internal var onViewClick: (View) -> Unit = {}

    init {
        // Passing this as the root attaches the inflated views directly under this
        // ConstraintLayout, which is why the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.custom_file_item_view, this)
        // Looks up every required child view; the first missing one is reported by its resource name
        binding = run {
            // id is reassigned before each lookup, so on failure it still holds the ID that was
            // not found. For example, if tv_file_length is absent, id equals R.id.tv_file_length
            // when the exception message is built.
            var id = R.id.iv_preview_background
            val ivPreviewBackground = androidx.viewbinding.ViewBindings.findChildViewById<View>(this, id) as AppCompatImageView?
            if (ivPreviewBackground != null) {
                id = R.id.iv_remove
                val ivRemove = androidx.viewbinding.ViewBindings.findChildViewById<View>(this, id) as ImageView?
                if (ivRemove != null) {
                    id = R.id.tv_file_extension
                    val tvFileExtension = androidx.viewbinding.ViewBindings.findChildViewById<View>(this, id) as TextView?
                    if (tvFileExtension != null) {
                        id = R.id.tv_file_length
                        val tvFileLength = androidx.viewbinding.ViewBindings.findChildViewById<View>(this, id) as TextView?
                        if (tvFileLength != null) {
                            id = R.id.tv_file_name
                            val tvFileName = androidx.viewbinding.ViewBindings.findChildViewById<View>(this, id) as TextView?
                            if (tvFileName != null) {
                                return@run ArrowItemBinding(
                                    this,
                                    ivPreviewBackground,
                                    ivRemove,
                                    tvFileExtension,
                                    tvFileLength,
                                    tvFileName,
                                    1
                                )
                            }
                        }
                    }
                }
            }
            val resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // Clicks are debounced within the view tree's lifecycle scope, or a main scope when there is none
        val scope = this.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Only the whole-tile click goes through debounce; the remove icon below responds to every
        // tap.
        setOnClickListener(debounce(scope) { onViewClick.invoke(this) })
        // onRemoveClick is likewise read at click time; binding.image is iv_remove.
        binding.image.setOnClickListener { onRemoveClick.invoke(this) }

        // MarginLayoutParams let a parent apply margins, and 72dp on both axes keeps the tile
        // square at any screen density.
        layoutParams = ViewGroup.MarginLayoutParams(dpToPx(72), dpToPx(72))
    }

    fun bindFileModel(fileModel: FileModel) {
        (binding.title as TextView).text = fileModel.name
        (binding.space as TextView).text = fileModel.extension.replace(".", "")
        (binding.subtitle as TextView).text = FileSizeFormatter.format(fileModel.size)

        // The detected category decides which Glide request is issued; only ImageCategory carries
        // the file model whose url is loaded.
        val category = FileCategory.FileCategoryDetector.detect(fileModel)
        val arrow = binding.arrow as AppCompatImageView
        // Image files load their own URL with 4dp rounded corners; any other
        // category loads its icon resource, overridden to a 16dp square.
        if (category is FileCategory.ImageCategory) {
            Glide.with(arrow)
                .load(category.fileModel.url)
                .transform(RoundedCorners(dpToPx(4)))
                .centerCrop()
                .into(arrow)
        } else {
            Glide.with(arrow)
                .load(category.iconRes)
                .centerCrop()
                .override(dpToPx(16))
                .into(arrow)
        }
    }

    /**
     * Assigning here has the same effect as setting onRemoveClick directly, because the remove
     * listener reads the property at tap time.
     */
    fun setOnRemoveClick(listener: (AttachmentFileView) -> Unit) {
        onRemoveClick = listener
    }

    fun setOnViewClick(listener: (View) -> Unit) {
        onViewClick = listener
    }
}
