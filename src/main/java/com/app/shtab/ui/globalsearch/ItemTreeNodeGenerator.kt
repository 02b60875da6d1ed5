/*
 * Supplies the nodes for the search result tree. The root is a data-less node with id 0, and its
 * children are the search results passed into the constructor. Every other expanded node loads its
 * children from the repository for the session's current team, keyed by its item id. createNode
 * gives each child a fresh id from the tree and a depth one greater than its parent's. Because the
 * root sits at depth -1, top-level results end up at depth 0.
 */
package com.app.shtab.ui.globalsearch

import com.app.shtab.datasource.api.globalsearch.GlobalSearchRepository
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import app.session.SessionState
import app.tree.TreeNode
import io.github.caldavex.view.treeview.TreeNodeGenerator
import io.github.caldavex.view.treeview.Tree

class ItemTreeNodeGenerator(
    private val items: ArrayList<GlobalSearchItem>,
    private val repository: GlobalSearchRepository,
    private val session: SessionState
) : TreeNodeGenerator<GlobalSearchItem> {
    /**
     * Failed, empty and skipped loads all return an empty set, so the caller cannot tell them
     * apart. Returning a Set also collapses duplicate rows, since GlobalSearchItem is a data class
     * and compares equal by value.
     */
    override suspend fun fetchChildData(node: TreeNode<GlobalSearchItem>): Set<GlobalSearchItem> {
        if (!node.expand) {
            return emptySet()
        }
        // The root node holds the top-level search results
        if (node.id == 0) {
            return items.toSet()
        }
        // A null need_expand still reaches the network load below, because only an explicit false
        // stops it here.
        if (node.data.need_expand == false || !node.isChild) {
            return emptySet()
        }
        val response = repository.dataSource.loadChild(
            teamId = session.currentTeamId,
            parentId = node.data.id
        )
        return if (response.isSuccess()) {
            // This check runs first so that getDataOrThrow below is only reached when results are
            // present.
            if (response.data?.resultsSafe.isNullOrEmpty()) {
                return emptySet()
            }
            response.getDataOrThrow().resultsSafe.map {
                GlobalSearchItem(
                    id = it.id,
                    name = it.name,
                    avatar = it.avatar?.let {
                        // A relative avatar path is turned into a full media URL. For example,
                        // "views/a.png" becomes the media base followed by "views/a.png", and any
                        // other value passes through unchanged.
                        if (it.startsWith("views/")) {
                            "https://cdn.service.example/media/$it"
                        } else {
                            it
                        }
                    },
                    datasource_id = it.datasource_detail?.id,
                    datasource_name = it.datasource_detail?.name,
                    emoji = EmojiEnum.fromEmoji(it.emoji),
                    icon = ViewTypeEnum.findByStringValue(it.icon),
                    need_expand = it.need_expand,
                    parent_id = it.parent_id,
                    slug = it.datasource_detail?.slug,
                    type = ViewTypeEnum.findByStringValue(it.type),
                    date_created = null,
                    is_favorite = it.is_favorite,
                    resourceType = null
                )
            }.toSet()
        } else {
            emptySet()
        }
    }

    fun d(): Boolean {
        return false
    }

    override fun createNode(
        parentNode: TreeNode<GlobalSearchItem>,
        currentData: GlobalSearchItem,
        tree: Tree<GlobalSearchItem>
    ): TreeNode<GlobalSearchItem> {
        // Two of the flags follow need_expand == true, so a node whose need_expand is null or
        // false gets false for both.
        return TreeNode(
            currentData,
            parentNode.depth + 1,
            currentData.name,
            tree.generateId(),
            currentData.need_expand == true,
            currentData.need_expand == true,
            false
        )
    }

    /**
     * The id 0 given here is the value fetchChildData checks to return the initial results.
     */
    override fun createRootNode(): TreeNode<GlobalSearchItem> {
        return TreeNode(
            null,
            -1,
            "root",
            0,
            true,
            true,
            false
        )
    }
}
