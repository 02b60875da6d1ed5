package extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.app.shtab.services.ShtabSettings

/** The web link of a team's task. */
fun taskLink(taskId: Int, teamId: Int) = "${ShtabSettings.baseUrl}$teamId/task/$taskId"

/** Puts the web link of a team's task on the clipboard, then calls onCopied. */
fun Context.copyLink(taskId: Int, teamId: Int, onCopied: () -> Unit) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("TaskLink", taskLink(taskId, teamId)))
    onCopied()
}
