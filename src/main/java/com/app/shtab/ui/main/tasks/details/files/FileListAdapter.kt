/*
 * Shows a task's attached files in a RecyclerView through a ListAdapter. Every change copies the
 * current list, edits the copy and submits it, so DiffUtil works out which rows to update. Rows
 * are matched by id. When only progress or size differ, the diff yields a ProgressPayload and the
 * partial bind touches just the progress bar and size label; any other change gets a full bind.
 * Download progress arrives by file name through updateProgress, drags arrive through the
 * ItemTouchAdapter callbacks, each committed list reports its size to onItemCountChanged, and row
 * clicks reach the FilesClickListener set on each FileView.
 */
package com.app.shtab.ui.main.tasks.details.files

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import common.ViewClickBinder as ViewClickUtils

import com.app.shtab.R
import com.app.shtab.utils.DateFormatter
import com.app.shtab.utils.debounce
import com.app.shtab.utils.dpToPx
import com.bumptech.glide.Glide

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import download.DownloadProgress

import filetypes.FileCategory

import app.ui.FileSizeFormatter

import java.util.Collections

import kotlinx.coroutines.MainScope
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.byUnicodePattern

import app.logging.Logger

import app.comment.FileModel

import touch.ItemTouchAdapter
import touch.ItemTouchViewHolder

import views.FileView
import views.FilesClickListener

class FileListAdapter(
    private val listener: FilesClickListener,
    private val onItemCountChanged: (Int) -> Unit
) : ListAdapter<FileModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), ItemTouchAdapter {

    companion object {

        /**
         * Identity is the id and content is equality of the models. A copy with new progress is
         * therefore the same item with changed contents, and DiffUtil then asks getChangePayload
         * for a payload.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<FileModel> = object : DiffUtil.ItemCallback<FileModel>() {
            override fun areContentsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: FileModel, newItem: FileModel): Boolean {
                return oldItem.id == newItem.id
            }

            // A progress payload updates only the progress bar and size; null asks for a full rebind
            override fun getChangePayload(oldItem: FileModel, newItem: FileModel): Any? {
                // A payload is made when progress or size differs. Any other change returns null.
                return if (oldItem.progress != newItem.progress || oldItem.size != newItem.size) {
                    ProgressPayload(
                        newItem.progress,
                        newItem.size
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * Runs after each submitted list is committed, so the count passed on is the size after the
     * diff. For example, adding one file to two reports 3.
     */
    override fun onCurrentListChanged(previousList: MutableList<FileModel>, currentList: MutableList<FileModel>) {
        val count = currentList.size
        onItemCountChanged(count)
    }

    /**
     * Appends the given items after the current ones instead of replacing them, and null adds
     * nothing. Every other mutator calls super.submitList directly, so it sets its exact list and
     * skips this appending.
     */
    override fun submitList(list: List<FileModel>?) {
        val currentList = arrayListOf<FileModel>()
        currentList.addAll(this.currentList)
        currentList.addAll(list ?: emptyList())
        super.submitList(currentList)
    }

    /**
     * The new item always goes last. A fresh list is built because ListAdapter ignores a submit of
     * the same list instance it already holds.
     */
    fun addItem(item: FileModel) {
        val currentList = arrayListOf<FileModel>()
        currentList.addAll(this.currentList)
        currentList.add(item)
        super.submitList(currentList)
    }

    /**
     * Drops every item with that id, so duplicates of the id go too. An unknown id yields an equal
     * list, and DiffUtil finds no change.
     */
    fun removeItem(task: FileModel) {
        val result = this.currentList.filter { it.id != task.id }.toList()
        super.submitList(result)
    }

    fun showLoading() {
        // The task to put in place is always null, so this fails before the list is touched
        val task: FileModel = null ?: throw NullPointerException("task")
        val index = currentList.indexOfFirst { it.id == task.id }
        val currentList = arrayListOf<FileModel>()
        currentList.addAll(this.currentList)
        currentList.removeAt(index)
        currentList.add(index, task)
        super.submitList(currentList)
    }

    /**
     * Finds the first row whose name equals the download's file name, not its id. With no match
     * the index is -1, getOrNull gives null and nothing is submitted. Otherwise only progress and
     * size differ in the copy, so the diff sends a ProgressPayload.
     */
    fun updateProgress(progressData: DownloadProgress) {
        var index = currentList.indexOfFirst { it.name == progressData.fileName }

        Logger.debug("items: ${currentList.map { it.id }}")
        Logger.debug("submit progressData: ${progressData.fileName}")

        currentList.getOrNull(index)?.copy(
            progress = progressData.progress,
            size = progressData.size
        )?.let {
            val currentList = arrayListOf<FileModel>()
            currentList.addAll(this.currentList)
            currentList.removeAt(index)
            currentList.add(index, it)
            Logger.debug("submit list: ${this.currentList.map { it.id }}")
            super.submitList(currentList)
        }
    }

    /**
     * An existing id is replaced at the same position, even if fileModel carries a different id.
     * An unknown id appends fileModel at the end.
     */
    fun replaceItem(id: String, fileModel: FileModel) {
        val index = currentList.indexOfFirst { it.id == id }
        val list = arrayListOf<FileModel>()
        list.addAll(currentList)
        if (index != -1) {
            list.removeAt(index)
            list.add(index, fileModel)
        } else {
            list.add(fileModel)
        }
        super.submitList(list)
    }

    /**
     * Swaps the two positions rather than shifting the rows between them. For a drag reported one
     * step at a time, such as 2 to 3, a swap and a move give the same order.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val item = getItem(fromPosition)
        val currentList: MutableList<FileModel> = ArrayList<FileModel>(currentList)
        Collections.swap(currentList, fromPosition, toPosition)
        super.submitList(currentList)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Nothing to do when a dragged item is attached
    }

    /**
     * Full bind with no payloads. The three-argument overload below handles both the empty and the
     * payload case itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FileViewHolder
        val model = (getItem(position))
        holder.bind(model)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val holder = holder as FileViewHolder
        val item = getItem(position)
        val model = item as FileModel
        Logger.debug("update viewholder: $payloads")
        // Payloads are empty for a new row or for a change where getChangePayload returned null.
        if (payloads.isEmpty()) {
            holder.bind(model)
        } else {
            // Only a ProgressPayload in first place is applied. Any other non-empty payload leaves
            // the row as it was bound.
            val p = payloads[0] as? ProgressPayload
            p?.let {
                Logger.debug("update viewholder: $p")
                val progress = it.progress
                Logger.debug("update progerss: $progress")
                val binding = holder.fileView.binding
                // The bar shows only for progress strictly between 0 and 100. For example, 40
                // shows it at 40 and 100 hides it, though the value is still set while hidden.
                binding.progressIndicator.isGone = progress == 0 || progress == 100
                binding.progressIndicator.setProgress(progress)
                binding.tvSize.text = FileSizeFormatter.format(it.size)
            }
        }
    }

    /**
     * viewType is not read, so every row uses the same FileView-based holder with a white
     * background.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FileViewHolder(
            FileView(parent.context).apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        parent.context,
                        R.color.white
                    )
                )
            }
        )
    }

    /**
     * Carries only the new progress and size from the diff to the partial bind.
     */
    data class ProgressPayload(val progress: Int, val size: Long) {
        override fun toString(): String {
            return "Payload(progress=$progress, size=$size)"
        }
    }

    /**
     * Inner, so bind can reach the adapter's listener.
     */
    inner class FileViewHolder(val fileView: FileView) : RecyclerView.ViewHolder(fileView), ItemTouchViewHolder {

        /**
         * Drag feedback: the row is white while picked up and takes the bordered light-blue
         * drawable once released. A later bind sets it back to white.
         */
        override fun onItemSelected() {
            fileView.setBackgroundResource(R.color.white)
        }

        override fun onItemClear() {
            fileView.setBackgroundResource(R.drawable.view_border_fill_extra_light_blue_r4)
        }

        fun bind(item: FileModel) {
            val binding = fileView.binding
            binding.tvName.text = item.name

            // Every dot is removed, so ".pdf" shows as "pdf" and "tar.gz" as "targz".
            val extension = item.extension.replace(".", "")
            binding.tvExtension.text = extension
            val size = FileSizeFormatter.format(item.size)
            binding.tvSize.text = size
            // The date string must be an ISO date-time with an offset, or parse throws during
            // bind. Only the date part is shown, in DateFormatter.DEFAULT's pattern.
            val dateParsed = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(item.date)
            val dateTimeFormat = LocalDate.Format { byUnicodePattern(DateFormatter.DEFAULT.toPattern()) }
            binding.tvDate.text = dateTimeFormat.format(dateParsed.toLocalDate())

            // Image files load their own uri via Glide as a center-cropped, rounded background.
            // Every other category shows its icon resource in ivContentType.
            val fileType = FileCategory.FileCategoryDetector.detect(item)
            if (fileType is FileCategory.ImageCategory) {
                Glide.with(binding.ivPreviewBackground)
                    .load((fileType as FileCategory.ImageCategory).fileModel.uri)
                    .centerCrop()
                    .transform(RoundedCorners(dpToPx(6)))
                    .into(binding.ivPreviewBackground)
            } else {
                val contentType = binding.ivContentType
                if (fileType is FileCategory.ImageCategory) {
                    Glide.with(contentType)
                        .load((fileType as FileCategory.ImageCategory).fileModel.uri)
                        .into(contentType)
                } else {
                    contentType.setImageResource(fileType.iconRes)
                }
            }

            // With a null user, bindUser is not called and the avatar view is left as it was.
            item.user?.let {
                binding.avatar.bindUser(it)
            }

            // Debounced clicks run in the view's lifecycle scope, or in a main scope without a lifecycle owner
            binding.ivDownload.run {
                val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                // Each handler is rebuilt on every bind, so it closes over this row's item rather
                // than the item of the row this holder showed before recycling.
                ViewClickUtils.attachClickListener(
                    debounce(scope) { fileView.clickListener?.onDownloadClick(item) },
                    this
                )
            }
            binding.ivDelete.run {
                val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                ViewClickUtils.attachClickListener(
                    debounce(scope) { fileView.clickListener?.onDeleteClick(item) },
                    this
                )
            }
            binding.root.run {
                val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                // Root and preview use a plain setOnClickListener that forwards the View to the
                // debounced function. Download and delete go through ViewClickUtils instead.
                val onClick = debounce(scope) { _: View -> fileView.clickListener?.onItemClick(item) }
                setOnClickListener { onClick(it) }
            }
            binding.ivPreviewBackground.run {
                val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                val onClick = debounce(scope) { _: View -> fileView.clickListener?.onPreviewClick(item) }
                setOnClickListener { onClick(it) }
            }

            // Hands the adapter's listener to the view, which the click lambdas read through
            // fileView.clickListener at click time, so a null listener turns clicks into no-ops.
            fileView.apply {
                setClickListener(this@FileListAdapter.listener)
                setBackgroundResource(R.color.white)
            }
        }
    }
}
