package views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.shtab.R
import com.app.shtab.ui.custom.AvatarView

/**
 * A row of the task files section: the file's name, type, size and date, a preview or type icon,
 * who uploaded it, its transfer progress and its download and delete buttons.
 */
class FileView(context: Context) : ConstraintLayout(context) {
    val binding = Binding(LayoutInflater.from(context).inflate(R.layout.layout_file_item_view, this, true))

    private var listener: FilesClickListener? = null

    /** Where the row's buttons report. */
    val clickListener: FilesClickListener? get() = listener

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setClickListener(listener: FilesClickListener?) {
        this.listener = listener
    }

    class Binding(val root: View) {
        val tvName: TextView = root.findViewById(R.id.tv_file_name)
        val tvExtension: TextView = root.findViewById(R.id.tv_file_extension)
        val tvSize: TextView = root.findViewById(R.id.tv_file_length)
        val tvDate: TextView = root.findViewById(R.id.tv_date)
        val ivPreviewBackground: AppCompatImageView = root.findViewById(R.id.iv_preview_background)
        val ivContentType: ImageView = root.findViewById(R.id.iv_content_type)
        val avatar: AvatarView = root.findViewById(R.id.avatar_view)
        val ivDownload: ImageView = root.findViewById(R.id.iv_download)
        val ivDelete: ImageView = root.findViewById(R.id.iv_delete)
        val progressIndicator: ProgressBar = root.findViewById(R.id.progress)
    }
}
