// Stand-in for androidx.paging.PagingDataAdapter (paging-runtime, not served by the registry; see
// Paging.kt). A RecyclerView adapter that presents the PagingData handed to submitData: it diffs a
// refreshed generation against what is shown, inserts pages as they load, asks for more pages as its
// items are read, and reports the load states to its listeners.
package androidx.paging

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var fetcher: Fetcher<T>? = null
    private var presenting: Job? = null
    private var loadStates: CombinedLoadStates? = null
    private val loadStateListeners = ArrayList<(CombinedLoadStates) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private val sink = object : PageSink<T> {
        override fun refreshed(items: List<T>) {
            val old = this@PagingDataAdapter.items
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = items.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areItemsTheSame(old[oldPosition], items[newPosition])
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areContentsTheSame(old[oldPosition], items[newPosition])
            })
            this@PagingDataAdapter.items = items
            diff.dispatchUpdatesTo(this@PagingDataAdapter)
        }

        override fun inserted(atStart: Boolean, items: List<T>) {
            if (items.isEmpty()) return
            val shown = this@PagingDataAdapter.items
            this@PagingDataAdapter.items = if (atStart) items + shown else shown + items
            notifyItemRangeInserted(if (atStart) 0 else shown.size, items.size)
        }

        override fun states(loadStates: LoadStates) {
            val combined = CombinedLoadStates(loadStates)
            if (combined == this@PagingDataAdapter.loadStates) return
            this@PagingDataAdapter.loadStates = combined
            loadStateListeners.toList().forEach { it(combined) }
        }
    }

    /**
     * Shows pagingData in place of what was submitted before, and suspends while it can still load
     * pages: until its generation ends, or until another submitData replaces it.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        withContext(Dispatchers.Main) {
            presenting?.cancel()
            fetcher = pagingData.fetcher
            val job = launch { pagingData.fetcher.present(sink) }
            presenting = job
            job.join()
        }
    }

    /** Reloads from the source: the current generation ends and the Pager starts a new one. */
    fun refresh() {
        fetcher?.refresh()
    }

    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(items.toList())

    /** Reading an item near an edge asks for the next page (after the current layout pass). */
    protected fun getItem(position: Int): T? {
        val current = fetcher
        if (current != null) mainHandler.post { if (fetcher === current) current.accessed(position) }
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    /** The listener hears every change of the load states, and the current ones at once if there are any. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        loadStates?.let(listener)
    }
}
