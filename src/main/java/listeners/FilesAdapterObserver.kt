package listeners

import androidx.recyclerview.widget.RecyclerView
import com.app.shtab.ui.main.tasks.details.files.FilesContainerView

/**
 * Shows "download all" only while the files section lists any file.
 */
class FilesAdapterObserver(private val view: FilesContainerView) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = view.updateDownloadAllVisibility()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = view.updateDownloadAllVisibility()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = view.updateDownloadAllVisibility()
}
