/*
 * Timber debug tree that appends each entry as one line to log/shtab.log under the app cache
 * directory, but only while its enabled flag is true. Each call reopens the file in append mode,
 * writes the line, flushes and closes it. Any failure goes to the platform log rather than to the
 * caller.
 */
package logging

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.app.shtab.utils.createParentDirectories
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class FileLoggingTree(context: Context) : Timber.DebugTree() {
    private val logFile: File = File(
        context.cacheDir.toString() + File.separator + "log" + File.separator + "shtab.log"
    )
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    private val enabled: AtomicBoolean = AtomicBoolean(false)

    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (!enabled.get()) {
            return
        }

        try {
            logFile.createParentDirectories()

            val writer = FileWriter(logFile, true)

            // Line layout is timestamp, fixed source literal, priority letter, slash, tag, colon,
            // message, then CRLF. For example, a WARN entry with a null tag produces "W/null: "
            // before the message.
            writer
                .append(dateFormat.format(Date()))
                .append(" ")
                .append("1-1/com.app.shtab")
                .append(" ")
                .append(
                    when (priority) {
                        Log.VERBOSE -> "V"
                        Log.DEBUG -> "D"
                        Log.INFO -> "I"
                        Log.WARN -> "W"
                        Log.ERROR -> "E"
                        Log.ASSERT -> "A"
                        else -> "_"
                    }
                )
                .append("/")
                .append(tag)
                .append(": ")
                .append(message)
                .append("\r\n")

            writer.flush()
            writer.close()
        } catch (ex: Exception) {
            // Uses Log directly, because a Timber call here could route back into this tree.
            Log.e("FileLoggingTree", "Error while logging into file : $ex")
        }
    }
}
