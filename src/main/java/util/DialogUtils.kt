package util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.TextActionCardBinding
import com.app.shtab.R
import extensions.copyLink
import extensions.taskLink

object DialogUtils {
    /**
     * The task's link menu: "open" shows the task's web link in a browser, "copy" puts it on the
     * clipboard and then hands it to [callback]. Either closes the dialog.
     */
    fun showTaskDialog(context: Context, taskId: Int, teamId: Int, callback: (String) -> Unit) {
        val binding = DataBindingUtil.inflate<TextActionCardBinding>(
            LayoutInflater.from(context), R.layout.view_popup_link_menu, null, false
        )
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        // The binding holds tvCopy as its first text and tvOpen as its second.
        binding.secondText.setOnClickListener {
            dialog.dismiss()
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(taskLink(taskId, teamId))))
        }
        binding.firstText.setOnClickListener {
            dialog.dismiss()
            context.copyLink(taskId, teamId) { callback(taskLink(taskId, teamId)) }
        }
        dialog.show()
    }
}
