// Stand-in for AndroidX Paging 3 (androidx.paging: paging-common / paging-runtime), which the registry
// does not serve (catalogue §1). Written from the app's callers in ui/main/tasks/list (ContentListViewModel,
// LoadFlowAction, ContentListAdapter, ContentViewListFragment), with the members they use. It pages for
// real: a Pager turns its PagingSource factory into generations of PagingData; each generation loads its
// first page, then the next (or previous) page whenever the adapter reads within prefetchDistance of an
// edge; invalidating the source (PagingSource.invalidate(), PagingDataAdapter.refresh()) ends the
// generation and the Pager starts the next one from the source's refresh key.
package androidx.paging

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Loads pages of Value by Key. One instance serves one generation: once invalid, the Pager makes a new one. */
abstract class PagingSource<Key : Any, Value : Any> {
    private val invalidFlag = AtomicBoolean(false)
    private val onInvalidated = CopyOnWriteArrayList<() -> Unit>()

    val invalid: Boolean
        get() = invalidFlag.get()

    /** Runs the callback once, when the source is invalidated (at once if it already is). */
    fun registerInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        onInvalidated.add(onInvalidatedCallback)
        if (invalid && onInvalidated.remove(onInvalidatedCallback)) onInvalidatedCallback()
    }

    fun invalidate() {
        if (invalidFlag.compareAndSet(false, true)) {
            val callbacks = onInvalidated.toList()
            onInvalidated.clear()
            callbacks.forEach { it() }
        }
    }

    /** The key a refresh after this source should start from; null starts from the Pager's first page. */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** key is null for the first page of a generation that has no refresh key. */
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        /** A null nextKey (prevKey) ends paging in that direction. */
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }
}

/** What a generation had loaded when it ended: handed to PagingSource.getRefreshKey. */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    /** The last position the adapter read, or null if it read none. */
    val anchorPosition: Int?,
    val config: PagingConfig
)

class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val initialLoadSize: Int = pageSize * 3
)

sealed class LoadState {
    abstract val endOfPaginationReached: Boolean

    data class NotLoading(override val endOfPaginationReached: Boolean) : LoadState()

    data object Loading : LoadState() {
        override val endOfPaginationReached = false
    }

    data class Error(val error: Throwable) : LoadState() {
        override val endOfPaginationReached = false
    }
}

data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)

/** The load states a PagingDataAdapter reports; source holds those of its PagingSource. */
data class CombinedLoadStates(val source: LoadStates)

class ItemSnapshotList<T>(val items: List<T>)

/** One generation of paged data (from a Pager), or a fixed list (from). Handed to PagingDataAdapter.submitData. */
class PagingData<T : Any> internal constructor(internal val fetcher: Fetcher<T>) {
    companion object {
        fun <T : Any> from(data: List<T>): PagingData<T> = PagingData(FixedList(data.toList()))
    }
}

/** Receives what a PagingData loads; implemented by PagingDataAdapter, always called on the main thread. */
internal interface PageSink<T : Any> {
    fun refreshed(items: List<T>)
    fun inserted(atStart: Boolean, items: List<T>)
    fun states(loadStates: LoadStates)
}

internal interface Fetcher<T : Any> {
    /** Presents the data to the sink; returns when no more can come (the generation ended). */
    suspend fun present(sink: PageSink<T>)
    /** The adapter read the item at index (counted over all items presented so far). */
    fun accessed(index: Int)
    fun refresh()
}

private class FixedList<T : Any>(private val items: List<T>) : Fetcher<T> {
    override suspend fun present(sink: PageSink<T>) {
        sink.refreshed(items)
        sink.states(LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(true), LoadState.NotLoading(true)))
    }

    override fun accessed(index: Int) {}
    override fun refresh() {}
}

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /** A new PagingData for each generation, the next one once the previous generation's source is invalidated. */
    val flow: Flow<PagingData<Value>> = flow {
        var key = initialKey
        while (true) {
            val generation = Generation(pagingSourceFactory(), config, key)
            emit(PagingData(generation))
            generation.invalidated.await()
            key = generation.refreshKey()
        }
    }
}

private class Generation<Key : Any, Value : Any>(
    private val source: PagingSource<Key, Value>,
    private val config: PagingConfig,
    private val firstKey: Key?
) : Fetcher<Value> {
    val invalidated = CompletableDeferred<Unit>()
    /** true asks for the next page, false for the previous one; closed when the source is invalidated. */
    private val requests = Channel<Boolean>(Channel.UNLIMITED)
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private var itemCount = 0
    private var lastAccessed = -1
    private var states = LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))

    init {
        source.registerInvalidatedCallback {
            invalidated.complete(Unit)
            requests.close()
        }
    }

    fun refreshKey(): Key? = source.getRefreshKey(PagingState(pages.toList(), lastAccessed.takeIf { it >= 0 }, config))

    override fun refresh() = source.invalidate()

    override fun accessed(index: Int) {
        lastAccessed = index
        if (nearEdge(true)) requests.trySend(true)
        if (nearEdge(false)) requests.trySend(false)
    }

    private fun nearEdge(append: Boolean) =
        if (append) lastAccessed >= 0 && lastAccessed >= itemCount - config.prefetchDistance
        else lastAccessed >= 0 && lastAccessed < config.prefetchDistance

    private fun update(sink: PageSink<Value>, newStates: LoadStates) {
        states = newStates
        sink.states(newStates)
    }

    private fun LoadStates.with(append: Boolean, state: LoadState) =
        if (append) copy(append = state) else copy(prepend = state)

    /** null when the source was invalidated meanwhile: the result belongs to no generation then. */
    private suspend fun load(key: Key?, size: Int): PagingSource.LoadResult<Key, Value>? {
        if (source.invalid) return null
        val result = source.load(PagingSource.LoadParams(key, size))
        return if (source.invalid) null else result
    }

    override suspend fun present(sink: PageSink<Value>) {
        update(sink, states)
        when (val first = load(firstKey, config.initialLoadSize) ?: return) {
            is PagingSource.LoadResult.Error -> {
                update(sink, states.copy(refresh = LoadState.Error(first.throwable)))
                invalidated.await()
                return
            }
            is PagingSource.LoadResult.Page -> {
                pages.add(first)
                itemCount = first.data.size
                sink.refreshed(first.data)
                update(sink, LoadStates(
                    LoadState.NotLoading(false),
                    LoadState.NotLoading(first.prevKey == null),
                    LoadState.NotLoading(first.nextKey == null)
                ))
            }
        }
        for (append in requests) {
            val key = (if (append) pages.last().nextKey else pages.first().prevKey) ?: continue
            val current = if (append) states.append else states.prepend
            if (current !is LoadState.NotLoading || !nearEdge(append)) continue
            update(sink, states.with(append, LoadState.Loading))
            when (val result = load(key, config.pageSize) ?: return) {
                is PagingSource.LoadResult.Error ->
                    update(sink, states.with(append, LoadState.Error(result.throwable)))
                is PagingSource.LoadResult.Page -> {
                    if (append) pages.add(result) else pages.add(0, result)
                    itemCount += result.data.size
                    if (!append) lastAccessed += result.data.size
                    sink.inserted(!append, result.data)
                    val end = (if (append) result.nextKey else result.prevKey) == null
                    update(sink, states.with(append, LoadState.NotLoading(end)))
                    // the reader may still be near this edge (a short page): ask again
                    if (!end && nearEdge(append)) requests.trySend(append)
                }
            }
        }
    }
}
