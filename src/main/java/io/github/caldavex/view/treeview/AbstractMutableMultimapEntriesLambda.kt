package io.github.caldavex.view.treeview

/**
 * Flattens one map entry into indexed [AbstractMutableMultimap.Entry] items of [entries].
 */
internal class AbstractMutableMultimapEntriesLambda<K, V, C : Collection<V>>(
    private val entries: AbstractMutableMultimap<K, V, C>.Entries,
) : (Map.Entry<K, C>) -> Unit {
    override operator fun invoke(entry: Map.Entry<K, C>) {
        // The index is the value's position within this key's collection, so it restarts at 0 for
        // each key.
        entry.value.forEachIndexed { index, value ->
            entries.items.add(AbstractMutableMultimap.Entry(entry.key, value, index))
        }
    }
}
