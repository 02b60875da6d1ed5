/*
 * Turns one search response into UI state. Each hit is mapped to a GlobalSearchItem, then the view
 * model's uiState is set to EmptyState when there are no hits, or to LoadedState with a new tree
 * otherwise. The tree's generator receives the mapped list as its root children, together with the
 * data source and the session as they stand at this call.
 */
package com.app.shtab.ui.globalsearch

import com.app.shtab.datasource.api.globalsearch.GlobalSearchBody
import com.app.shtab.datasource.api.paged.PageWrapper
import com.app.shtab.domain.Resource
import com.app.shtab.domain.enums.EmojiEnum
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import io.github.caldavex.view.treeview.Tree
import kotlinx.coroutines.flow.update

internal class SearchResultHandler(
    private val viewModel: GlobalSearchViewModel
) {
    suspend operator fun invoke(
        resource: Resource<PageWrapper<GlobalSearchBody>>
    ) {
        // Loading and error resources return without touching uiState, so the previous state stays
        // on screen.
        if (!resource.isSuccess()) return
        resource.getDataOrThrow().resultsSafe
            .map { response ->
                val data = response.extra_data
                // Search hits never start as favourites. They keep date_created and resource_type,
                // which tree children loaded later leave null.
                GlobalSearchItem(
                    id = response.id,
                    name = response.name,
                    resourceType = response.resource_type,
                    avatar = data.avatar?.let {
                        // Relative "views/" avatar paths are expanded exactly as in
                        // ItemTreeNodeGenerator.
                        if (it.startsWith("views/")) {
                            "https://cdn.service.example/media/$it"
                        } else {
                            it
                        }
                    },
                    datasource_id = data.datasource_id,
                    datasource_name = data.datasource_name,
                    emoji = EmojiEnum.fromEmoji(data.emoji),
                    icon = ViewTypeEnum.findByStringValue(data.icon),
                    need_expand = data.need_expand,
                    parent_id = data.parent_id,
                    slug = data.slug,
                    type = ViewTypeEnum.findByStringValue(data.type),
                    date_created = data.date_created,
                    is_favorite = false
                )
            }.let { datas ->
                if (datas.isEmpty()) {
                    // An empty success result replaces any tree already shown.
                    viewModel.uiState.update {
                        GlobalSearchState.EmptyState
                    }
                } else {
                    // Every non-empty result builds a new Tree and generator rather than updating
                    // the current one.
                    viewModel.uiState.update {
                        // Build the tree with a generator over the found items and initialise it
                        Tree<GlobalSearchItem>().apply {
                            generator =
                                ItemTreeNodeGenerator(
                                    items = datas as ArrayList<GlobalSearchItem>,
                                    repository = viewModel.dataSource, session = viewModel.session.value
                                )
                            initTree()
                        }.let { nodes ->
                            GlobalSearchState.LoadedState(
                                tree = nodes,
                            )
                        }
                    }
                }
            }
    }
}
