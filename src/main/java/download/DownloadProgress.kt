package download

/**
 * One progress report of a file transfer: the whole percentage, the bytes moved so far (the total
 * length, -1 when unknown, in the final report) and the file's name.
 */
data class DownloadProgress(val progress: Int, val totalBytes: Long, val fileName: String) {
    /** The whole percentage and the bytes, under the names the files section reads. */
    val percent: Int get() = progress
    val size: Long get() = totalBytes
}
