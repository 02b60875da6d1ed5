/*
 * Streams the file in 8192-byte reads, flushing each to the sink, and calls onProgress only when
 * the whole percentage changes, so a file makes at most 101 reports. Its type is guessed from
 * fileName, else application/octet-stream.
 */
package progress

import download.DownloadProgress
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File
import java.net.URLConnection

/**
 * The body of an uploaded file: the file's bytes, typed by its name, reporting each whole
 * percentage sent (and 100 at the end) to [onProgress].
 */
class ProgressRequestBody(
    private val file: File,
    private val fileName: String,
    private val onProgress: (DownloadProgress) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? =
        (URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream").toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var sent = 0L
        var lastPercent = -1
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, SEGMENT)
                if (read == -1L) break
                sent += read
                sink.flush()
                // A 20000-byte file gives 40, 81 and 100 after its three reads; a zero length
                // would divide by zero, so it counts as 100.
                val percent = if (total > 0) (sent * 100 / total).toInt() else 100
                if (percent != lastPercent) {
                    lastPercent = percent
                    onProgress(DownloadProgress(percent, sent, fileName))
                }
            }
        }
    }

    private companion object {
        const val SEGMENT = 8192L
    }
}
