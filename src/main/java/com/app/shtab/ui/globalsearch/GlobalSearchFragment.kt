/*
 * Shows search results as a tree, driven by what the user types into a search field. Typed text is
 * debounced, trimmed and written to the view model's query. A pipeline started in onCreate turns
 * each query into a search flow and passes every result to a handler. The view model's uiState
 * then decides whether the tree or the empty view is shown. Tapping a node either opens task
 * details through navigation or passes views to the activity-wide view model.
 */
package com.app.shtab.ui.globalsearch

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ListAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import app.binding.SearchTreeBinding as FragmentGlobalSearchBinding
import com.app.shtab.ui.globalsearch.GlobalSearchState as State
import com.app.shtab.di.session.injectSession
import com.app.shtab.domain.enums.ResourceType
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.navigation.ShtabNavigation
import com.app.shtab.navigation.navigateTo
import androidx.navigation.fragment.findNavController
import com.app.shtab.ui.main.MainViewModel
import com.app.shtab.utils.queryTextEvents
import io.github.caldavex.view.treeview.TreeView
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.session.SessionState as SessionInfo
import app.tree.TreeNode
import app.globalsearch.ui.GlobalSearchAdapter
import treebinder.NodeClickListener

class GlobalSearchFragment : Fragment(R.layout.fragment_global_search), KoinComponent, NodeClickListener {

    private val viewModel: GlobalSearchViewModel by viewModel()
    private val binding by viewBinding(FragmentGlobalSearchBinding::bind)
    private val activityViewModel: MainViewModel by activityViewModel()
    private val sessionInfo: SessionInfo by injectSession()

    /**
     * Routes a tapped node by its resource type: tasks open task details, while views and nodes
     * with no resource type go to openItem. Any other type is ignored. For tasks, a null
     * datasource_id makes requireNotNull throw IllegalArgumentException.
     */
    override fun onNodeClick(node: TreeNode<GlobalSearchItem>, holder: TreeView.ViewHolder?) {
        when (node.data.resourceType) {
            ResourceType.VIEW -> openItem(node.data)
            ResourceType.TASK -> navigateToTask(
                taskId = node.data.id,
                teamId = sessionInfo.getCurrentTeamId(),
                datasourceId = requireNotNull(node.data.datasource_id).toInt()
            )

            null -> openItem(node.data)
            else -> {}
        }
    }

    private fun navigateToTask(taskId: Int, teamId: Int, datasourceId: Int) {
        val destination = ShtabNavigation.TaskDetails(
            taskId = taskId,
            teamId = teamId,
            datasourceId = datasourceId
        )
        // The main screen's navigation host, which holds this screen.
        destination.navigateTo(findNavController())
    }

    /**
     * List, board and page views go to the activity view model with the current team id and false.
     * Folders do nothing here. Any other view type only shows a short toast.
     */
    private fun openItem(item: GlobalSearchItem) {
        when (item.type) {
            ViewTypeEnum.LIST,
            ViewTypeEnum.BOARD,
            ViewTypeEnum.PAGE -> {
                activityViewModel.handleTaskDetails(sessionInfo.getCurrentTeamId(), false, item.id)
            }

            ViewTypeEnum.FOLDER -> {}
            else -> Toast.makeText(requireContext(), getString(R.string.unsupported_view), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The pipeline runs in the view model's scope rather than the view lifecycle, so it keeps
     * running across view recreation. Because of flattenConcat, each query's result flow is
     * collected to completion before the next query's flow starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each query starts a search whose results are collected in the view model's scope
        viewModel.query
            .map { query -> KeywordSearchAction(viewModel)(query) }
            .flattenConcat()
            .onEach { resource -> SearchResultHandler(viewModel)(resource) }
            .launchIn(viewModel.viewModelScope)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // One adapter instance acts as both the tree's binder and its node event listener, and
            // it reports clicks back to this fragment.
            val binder = GlobalSearchAdapter(this@GlobalSearchFragment)
            treeview.run {
                this.binder = binder
                nodeEventListener = binder
                bindCoroutineScope(lifecycleScope)
            }

            // Closing the search field resets the query to an empty string. Returning false leaves
            // the SearchView's default close handling in place.
            search.setOnCloseListener {
                viewModel.onQueryChange("")
                false
            }

            // Text is only written to the query after a 200 ms pause. For example, typing "ab "
            // quickly yields a single query, "ab". Collection stops when the view is destroyed.
            search.queryTextEvents()
                .debounce(200L)
                .onEach { event -> viewModel.query.value = event.queryText.trim().toString() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        viewModel.uiState
            .onEach { state -> handleState(state) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleState(state: State) {
        when (state) {
            is State.InitialState -> binding.emptyView.isVisible = false
            is State.LoadedState -> {
                // The tree is replaced and refreshed inside a coroutine, while the empty view is
                // hidden straight away.
                lifecycleScope.launch {
                    binding.treeview.run {
                        tree = state.tree
                        refresh()
                    }
                }
                binding.emptyView.isVisible = false
            }

            // This branch assumes the tree view's adapter is a ListAdapter; the cast throws
            // ClassCastException otherwise. An empty list is submitted so stale results disappear
            // before the empty view is shown.
            State.EmptyState -> {
                binding.treeview.run {
                    (adapter as ListAdapter<*, *>)
                        .submitList(emptyList())
                    binding.emptyView.isVisible = true
                }
            }
        }
    }
}
