/*
 * Models a global search screen as one of three states: initial, loaded with results held in a
 * tree of GlobalSearchItem, or empty.
 */
package com.app.shtab.ui.globalsearch

import io.github.caldavex.view.treeview.Tree

sealed class GlobalSearchState {
    data object InitialState : GlobalSearchState() {
        override fun toString(): String {
            return "Initial"
        }
    }

    data class LoadedState(
        val tree: Tree<GlobalSearchItem>
    ) : GlobalSearchState() {
        /**
         * The text includes the whole tree's own toString output.
         */
        override fun toString(): String {
            return "Loaded(tree=$tree)"
        }
    }

    data object EmptyState : GlobalSearchState() {
        override fun toString(): String {
            return "Empty"
        }
    }
}
