/*
 * Extends b_2 with the given empty-collection factory and adds a separate childMap HashMap.
 */
package app.tree

import io.github.caldavex.view.treeview.b_2

class NodeStore<K, V, C : Collection<V>>(empty: () -> C) : b_2<K, V, C>(empty) {
    val childMap:HashMap<K,V>  = HashMap()
}
