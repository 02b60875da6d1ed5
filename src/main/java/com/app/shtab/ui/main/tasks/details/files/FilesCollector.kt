/*
 * Turns each FileListAction emitted by the container's state flow into changes on a
 * FilesContainerView: the loading spinner, the expanded or collapsed section, the
 * FileListAdapter's items and the download indicator. Uploads add a placeholder FileModel to the
 * adapter, then get progress updates, and are finally replaced by id once finished. Download
 * progress drives the indicator and locks the download-all button. A selected file raises a system
 * notification that opens it. The collector keeps no state of its own, so what is shown depends
 * only on the order of actions and on the view's adapter already being bound.
 */
package com.app.shtab.ui.main.tasks.details.files

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.app.shtab.R
import com.app.shtab.utils.createViewIntent
import com.app.shtab.utils.getDisplayName
import com.app.shtab.utils.getFileUri
import com.app.shtab.utils.getViewContext
import kotlinx.datetime.UtcOffset
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format
import app.comment.FileModel

/**
 * Keeps the Context only to reach the content resolver, string resources and the notification
 * service; the view creates one of these each time it starts collecting.
 */
class FilesCollector(private val view: FilesContainerView, private val context: Context) :
    FlowCollector<FileListAction> {
    /**
     * Loading is the only action that shows the spinner; eight other branches hide it and the
     * remaining ones leave it as it was.
     */
    override suspend fun emit(value: FileListAction) {
        when (value) {
            FileListAction.Init -> Unit
            FileListAction.Collapse -> {
                view.binding.progress.isVisible = false
                view.collapseSubtasks()
            }

            FileListAction.Expand -> {
                view.binding.progress.isVisible = false
                view.expandSubtasks()
            }

            is FileListAction.ShowItems -> {
                view.binding.progress.isVisible = false
                // Arriving items also open the section, so a freshly filled list is not left
                // hidden inside a collapsed section.
                view.expandSubtasks()
                view.adapter.submitList(value.items)
            }

            FileListAction.Loading -> {
                view.binding.progress.isVisible = true
            }

            is FileListAction.NewFilesItem -> {
                view.binding.progress.isVisible = false
                // No item comes with it, so the list stays as it is.
                view.adapter.submitList(null)
            }

            is FileListAction.Error -> {
                view.binding.progress.isVisible = false
            }

            is FileListAction.UpdateFiles -> {
                view.binding.progress.isVisible = false
                view.adapter.showLoading()
            }

            is FileListAction.RemoveFiles -> {
                view.binding.progress.isVisible = false
                view.adapter.removeItem(value.item)
            }

            is FileListAction.StartUploading -> {
                view.binding.progress.isVisible = false

                with(value) {
                    val ext = MimeTypeMap.getFileExtensionFromUrl(uri.encodedPath)
                    val name = context.contentResolver.getDisplayName(uri)

                    // Builds a local placeholder from the picked URI, with zeroed numeric fields
                    // and the current instant formatted in UTC as an ISO date-time with offset, so
                    // the row appears before the upload completes.
                    val file = FileModel(
                        name,
                        taskId,
                        0,
                        "",
                        name,
                        0L,
                        ext!!,
                        Clock.System.now().format(
                            DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET,
                            UtcOffset.ZERO
                        ),
                        null,
                        0
                    )

                    view.adapter.addItem(file)
                }
            }

            is FileListAction.ProgressReport -> {
                // Per-file upload progress goes to the adapter; the container-wide indicator is
                // left to ProgressUpdate.
                view.adapter.updateProgress(value.progressData)
            }

            is FileListAction.UploadFinish -> {
                with(value) {
                    view.adapter.replaceItem(id, item)
                }
            }
            is FileListAction.ProgressUpdate -> {
                with(value) {
                    // The indicator shows only while a download is partway: 0 or 100 hide it and
                    // re-enable download-all, while 42 shows it at 42 and keeps download-all
                    // disabled.
                    view.binding.progressIndicator.isVisible = progress.percent in 1..99
                    view.binding.progressIndicator.setProgress(progress.percent.toFloat())

                    view.binding.tvDownloadAll.isEnabled = progress.percent !in 1..99
                }
            }
            is FileListAction.FileSelected -> {
                // The download UI is reset first, so after a finished download the indicator is
                // hidden and download-all can be tapped again.
                view.binding.progressIndicator.setProgress(0f)
                view.binding.progressIndicator.isVisible = false
                view.binding.tvDownloadAll.isEnabled = true

                val file = value.file

                // The file's hash code serves as both the PendingIntent request code and the
                // notification id, so files with different hashes get separate notifications and
                // intents rather than one replacing another.
                val notificationId = file.hashCode()

                // Inside this block this is FLAG_IMMUTABLE, which is passed below as the
                // PendingIntent flags.
                with(PendingIntent.FLAG_IMMUTABLE) {
                    val intent = createViewIntent(
                        context = view.getViewContext(),
                        uri = file.getFileUri(view.context)
                    )

                    val pI = PendingIntent.getActivity(
                        view.getViewContext(),
                        notificationId,
                        intent,
                        this
                    )

                    with(view.context) {
                        val channelId =
                            this.getString(R.string.default_notification_channel_id)
                        val defaultSoundUri =
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        // Auto-cancel dismisses the notification when it is tapped, and the tap
                        // fires the view intent for the file.
                        val notificationBuilder =
                            NotificationCompat.Builder(view.getViewContext(), channelId)
                                .setSmallIcon(R.drawable.ic_default_notification_small)
                                .setContentTitle(file.name)
                                .setContentText(
                                    ContextCompat.getString(this, R.string.notification_file_loaded)
                                )
                                .setAutoCancel(true)
                                .setSound(defaultSoundUri)
                                .setContentIntent(pI)

                        val notificationManager =
                            view.getViewContext().getSystemService(
                                Context.NOTIFICATION_SERVICE
                            ) as NotificationManager

                        // From API 26 a notification needs a registered channel, so the channel is
                        // created before notify; creating a channel that already exists does not
                        // add a second one.
                        if (Build.VERSION.SDK_INT >= 26) {
                            val channel = NotificationChannel(
                                channelId,
                                getString(R.string.default_notification_channel_name),
                                NotificationManager.IMPORTANCE_DEFAULT
                            )

                            notificationManager.createNotificationChannel(channel)
                        }

                        notificationManager.notify(notificationId, notificationBuilder.build())
                    }
                }
            }

            is FileListAction.FileModeChanged -> {
                // The changed model replaces the adapter entry that has the same id.
                view.adapter.replaceItem(value.fileMode.id, value.fileMode)
            }
        }
    }
}
