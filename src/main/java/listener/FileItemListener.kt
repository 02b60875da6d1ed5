package listener

import app.comment.FileModel

/**
 * The task files section's actions: a file's download, removal, opening and preview, downloading
 * all files as one archive, and picking a file to upload. The section's views ask for some of
 * them under other names (a row's delete and click, the header's upload and download-all).
 */
interface FileItemListener {
    fun onDownloadClick(fileModel: FileModel)

    fun onRemoveClick(fileModel: FileModel)

    fun onDownloadAllClick()

    fun onOpenFileClick(fileModel: FileModel)

    fun onUploadClick()

    fun onPreviewClick(fileModel: FileModel)

    fun onDeleteClick(fileModel: FileModel) = onRemoveClick(fileModel)

    fun onItemClick(fileModel: FileModel) = onOpenFileClick(fileModel)

    fun uploadFile() = onUploadClick()

    fun downloadAll() = onDownloadAllClick()
}
