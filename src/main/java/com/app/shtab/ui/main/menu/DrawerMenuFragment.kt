/*
 * Drives the app's navigation drawer, which has a side strip of section buttons and a panel that
 * shows one section at a time: teams, a folder and view tree, or help links. MainViewModel state
 * is collected into the UI. Team lists become rows in one tree view, and menu states build or
 * extend a second tree of folders and views. Taps on team rows, tree nodes and buttons write back
 * to the view model, the session and the activity's navigation. The fragment, the view model and
 * the session share the current team id. lastMenuItem decides which panel section is visible.
 */
package com.app.shtab.ui.main.menu

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.checklist.model.ChecklistItem
import app.checklist.model.TreeItemMapper
import com.app.shtab.R
import com.app.shtab.di.App
import com.app.shtab.di.session.injectSession
import com.app.shtab.di.session.injectSessionManager
import com.app.shtab.domain.enums.MenuDrawerItem
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.main.MainActivity
import com.app.shtab.ui.main.MainViewModel
import com.app.shtab.ui.main.tasks.ViewType
import com.app.shtab.ui.wizard.WizardActivity
import com.app.shtab.utils.ViewUtils
import app.binding.TaskHeaderBaseBinding as FragmentDrawerMenuBinding
import app.tree2.TreeItemView as BaseHolder
import app.tree2.FolderNode
import app.tree2.SingleNode
import app.tree2.TeamNode
import app.tree2.TreeItemView.ItemHolder as TreeItem
import holder.TreeItemData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.team.TeamModel
import com.unnamed.b.atv.model.TreeNode
import app.treeutil.collectNodes
import app.treeutil.deselectAll
import app.treeutil.removeAllViews
import com.unnamed.b.atv.view.AndroidTreeView as TreeView2

/**
 * Also acts as the click listener for every tree node it creates, so all team, folder and
 * single-item taps reach onClick.
 */
class DrawerMenuFragment : Fragment(R.layout.fragment_drawer_menu), TreeNode.TreeNodeClickListener, KoinComponent {
    private var binding: FragmentDrawerMenuBinding? = null
    private val mainViewModel: MainViewModel by activityViewModel()
    private val teamSession by injectSessionManager()
    private val sessionModel by injectSession()
    /**
     * Holds one node per team and is refilled each time the teams flow emits.
     */
    private val teamsRoot = TreeNode(null)
    /**
     * Built on first access, which attaches its view to containerTeams, so the first access must
     * happen while binding is set.
     */
    private val teamsTreeView by lazy {
        TreeView2(
            requireContext(),
            teamsRoot
        ).apply {
            setUse2dScroll(true)
            setDefaultContainerStyle(R.style.TreeNodeStyleCustom, false)
            binding!!.containerTeams.addView(view)
        }
    }
    /**
     * Holds the folder and view hierarchy; direct children are the top-level menu items.
     */
    private val viewTreeRoot = TreeNode(null)
    private val viewTreeView by lazy {
        TreeView2(
            requireContext(),
            viewTreeRoot
        ).apply {
            setUse2dScroll(true)
            setDefaultContainerStyle(R.style.TreeNodeStyleCustom, false)
            binding!!.containerRooms.addView(view)
            isSelectionModeEnabled = true
            // Before auto toggle is turned off, any root children present at first access are
            // collapsed; after that, folder nodes open and close only through explicit toggleNode
            // or expandNode calls in onClick and successProjectList.
            if (isAutoToggle) {
                for (child in viewTreeRoot.children) {
                    collapseNode(child)
                }
            }
            setUseAutoToggle(false)
            // Puts the holders of root children that exist at first access into selection mode.
            for (child in viewTreeRoot.children) {
                getViewHolderForNode(child).toggleSelectionMode(true)
            }
            setDefaultAnimation(false)
            setUse2dScroll(false)
        }
    }

    /**
     * Dispatches on the node's value type: team rows switch team, single items open their view,
     * and folder items open a view, load children or toggle.
     */
    override fun onClick(node: TreeNode?, item: Any?) {
        when (item) {
            is TreeItemData.TeamCardViewTreeItem -> {
                // Copy the children so the root can be modified while iterating
                val rootChildren = ArrayList<TreeNode>()
                // A copy is needed because deleteChild changes viewTreeRoot.children during the
                // loop.
                rootChildren.addAll(viewTreeRoot.children)

                // Detach every root child and drop its row from the expanded parent
                for (child in rootChildren) {
                    // Accessing viewTreeView here creates the tree view if it does not exist yet,
                    // which attaches it to containerRooms.
                    val treeView = viewTreeView
                    val parent = child.parent
                    if (parent != null) {
                        // deleteChild returns the child's former position; a negative value means
                        // it was not found, and then no row is removed.
                        val index = parent.deleteChild(child)
                        if (parent.isExpanded && index >= 0) {
                            // The visible row is removed only when the parent is expanded, because
                            // a collapsed parent has no rendered child rows to remove.
                            treeView.getViewHolderForNode(parent).nodeItemsView.removeViewAt(index)
                        }
                    }
                }
                val teamModel = item.teamEntity

                val viewModel = mainViewModel
                // The team id is persisted and also pushed into the session state before
                // selectedTeam changes, so the selectedTeam observer below reads the new id.
                ShtabSettings.saveTeamId(teamModel.id)
                val sessionManager = viewModel.sessionManager
                sessionManager.state.teamId.value = teamModel.id
                Logger.debug("update teamId result: true")
                viewModel.selectedTeam.value = teamModel
                // Switching team always resets the session and the navigation state to My Tasks.
                viewModel.sessionManager.setType(ViewType.MyTasks())
                viewModel.currentViewType.update {
                    MainViewModel.NavData(ViewType.MyTasks(), false)
                }
                // Switches the drawer back to the folders section for the new team.
                mainViewModel.setLastMenuItem(MenuDrawerItem.FOLDERS)
            }

            is SingleNode.SingleItem -> {
                selectFolderInTree(node)
                // The true flag marks this as a selected view; the id is the tapped item's id.
                mainViewModel.onViewType(getTeamId(), true, item.itemEntity.id)
                closeDrawer()
            }

            is FolderNode.FolderItem -> {
                val teamId = getTeamId()
                val checklistItem = item.itemEntity

                val viewTypeEnum = TreeItemMapper.getViewTypeEnum(checklistItem)

                // A folder item whose type is not FOLDER is a view that has children: it is opened
                // as a view and also expanded. A plain folder only expands.
                if (viewTypeEnum != ViewTypeEnum.FOLDER) {
                    mainViewModel.onViewType(
                        teamId = teamId,
                        isSelectView = true,
                        viewId = checklistItem.id
                    )
                }
                // Load the folder's children the first time it is opened
                if (node != null) {
                    // Children are requested only for a collapsed node with no child nodes whose
                    // item reports children; the result arrives as MenuResponse.DetailsMenu and
                    // opens the node. A folder whose children are loaded opens or closes without
                    // fetching again (the tree's auto toggle is off).
                    val isLoaded = node.isExpanded
                    // For example, a collapsed folder with no nodes yet whose item reports
                    // children triggers a fetch; one with nodes already attached is toggled
                    // instead.
                    val hasChildren = node.children.size > 0
                    if (!isLoaded && !hasChildren && checklistItem.hasChildren()
                    ) {
                        mainViewModel.getViewTypeTree(teamId, checklistItem.id)
                    } else if (hasChildren) {
                        viewTreeView.toggleNode(node)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The fragment's own layout inflation is ignored; this binding's root becomes the fragment
        // view.
        binding = FragmentDrawerMenuBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout follow the view lifecycle.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding!! below throws if it runs after this point, so coroutines use
        // viewLifecycleOwner to stop before the view is gone.
        binding = null
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable root consumes touches on empty parts of the drawer, so they do not fall
        // through to the content behind it.
        binding!!.root.isClickable = true
        super.onViewCreated(view, savedInstanceState)

        // Requests the top-level menu for the current team; the answer arrives through menuData as
        // a RootMenu state.
        mainViewModel.getViewTypeTree(getTeamId())
        mainViewModel.errorState.onEach { error ->
            handleError(error)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        mainViewModel.menuData.onEach { state ->
            successProjectList(state)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        mainViewModel.teams.onEach { teams ->
            val team = teams.firstOrNull { it.id == this.getTeamId() }
            if (team != null) {
                updateAvatar(team)
            }
            val teamNodes = teams.map { teamModel ->
                val data = TreeItemData.TeamCardViewTreeItem()
                data.teamEntity = teamModel
                val treeNode = TreeNode(
                    data
                )
                val itemView = TeamNode(requireContext())
                itemView.root = treeNode
                treeNode.setViewHolder(itemView)
                treeNode.setClickListener(this)
                treeNode
            }
            // Clears the previous team rows before the new list is added, so repeated emissions do
            // not duplicate teams.
            teamsRoot.removeAllViews()
            teamsRoot.addChildren(teamNodes)
            val treeView = teamsTreeView
            // Climbs to the topmost ancestor; teamsRoot itself is the result when it has no
            // parent. Expanding it renders the team rows.
            var rootNode = teamsRoot
            while (true) {
                rootNode = rootNode.parent ?: break
            }
            treeView.expandNode(rootNode)
            highlightSelectedTeam(this.getTeamId())
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Keeps the two fixed view buttons in step with the session's view type. A saved view
        // deselects both buttons, and My Tasks also clears the tree selection.
        sessionModel.viewTypeFlow.onEach { viewType ->
            val b = binding!!
            when (viewType) {
                is ViewType.SavedView -> {
                    b.viewsMenu.clAllInOne.isSelected = false
                    b.viewsMenu.clMyTasks.isSelected = false
                }

                is ViewType.AllInOne -> {
                    b.viewsMenu.clMyTasks.isSelected = false
                    b.viewsMenu.clAllInOne.isSelected = true
                }

                is ViewType.MyTasks -> {
                    b.viewsMenu.clAllInOne.isSelected = false
                    b.viewsMenu.clMyTasks.isSelected = true
                    viewTreeRoot.deselectAll()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each debounced listener runs in the coroutine scope of the clicked view's lifecycle
        // owner, or in a new MainScope when none is found.
        val debounceTeam = ViewUtils.debounce(
            lifecycleScope = binding!!.leftMenu.avatarView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope()
        ) {
            mainViewModel.setLastMenuItem(MenuDrawerItem.TEAMS)
        }
        binding!!.leftMenu.avatarView.setOnClickListener(debounceTeam)

        // Click listeners
        val debounceTree = ViewUtils.debounce(
            lifecycleScope = binding!!.leftMenu.llAvatarRoom.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope()
        ) {
            mainViewModel.setLastMenuItem(MenuDrawerItem.FOLDERS)
            // Shows the folders panel at once, before the lastMenuItem observer runs.
            binding!!.containerCommon.visibility = View.VISIBLE
        }
        binding!!.leftMenu.llAvatarRoom.setOnClickListener(debounceTree)

        val debounceRate = ViewUtils.debounce(
            lifecycleScope = binding!!.leftMenu.llAvatarRate.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope()
        ) {
            mainViewModel.setLastMenuItem(MenuDrawerItem.RATE)
        }
        binding!!.leftMenu.llAvatarRate.setOnClickListener(debounceRate)

        val debounceSection = ViewUtils.debounce(
            lifecycleScope = binding!!.leftMenu.ivIconHelp.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope()
        ) {
            mainViewModel.setLastMenuItem(MenuDrawerItem.HELP)
        }
        binding!!.leftMenu.ivIconHelp.setOnClickListener(debounceSection)

        val debounceNewView = ViewUtils.debounce(
            lifecycleScope = binding!!.viewsMenu.clAllInOne.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope()
        ) {
            closeDrawer()
            // Both buttons are cleared first so exactly one ends up selected.
            binding!!.viewsMenu.clAllInOne.isSelected = false
            binding!!.viewsMenu.clMyTasks.isSelected = false
            binding!!.viewsMenu.clAllInOne.isSelected = true
            teamSession.setType(ViewType.AllInOne())
            val navigationEvent = MainViewModel.NavData(
                viewType = ViewType.AllInOne()
            )
            (activity as MainActivity).navigate(navigationEvent)

            // Update Tree UI
            viewTreeRoot.deselectAll()
        }
        binding!!.viewsMenu.clAllInOne.setOnClickListener(debounceNewView)

        val debounceBack = ViewUtils.debounce(
            lifecycleScope = binding!!.viewsMenu.clMyTasks.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope()
        ) {
            closeDrawer()
            binding!!.viewsMenu.clAllInOne.isSelected = false
            binding!!.viewsMenu.clMyTasks.isSelected = false
            binding!!.viewsMenu.clMyTasks.isSelected = true
            teamSession.setType(ViewType.MyTasks())
            // NavData with default arguments is used for the My Tasks destination, matching the
            // session type set just above.
            val navigationEvent = MainViewModel.NavData()
            (activity as MainActivity).navigate(navigationEvent)

            // Update Tree UI
            viewTreeRoot.deselectAll()
        }
        binding!!.viewsMenu.clMyTasks.setOnClickListener(debounceBack)

        val debounceAddTeam = ViewUtils.debounce(
            lifecycleScope = binding!!.header.ivAdd.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                ?: MainScope()
        ) {
            closeDrawer()
            // The add button starts the wizard only while the Teams section is active; in other
            // sections it only closes the drawer.
            if (mainViewModel.lastMenuItem.value == MenuDrawerItem.TEAMS) {
                val context = App.instance
                val intent = Intent(context, WizardActivity::class.java).apply {
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP removes activities above an existing
                    // wizard instance.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                context.startActivity(intent, intent.extras)
            }
        }
        binding!!.header.ivAdd.setOnClickListener(debounceAddTeam)

        // Shows the selected team's avatar as soon as the view is created, without waiting for the
        // teams list.
        viewLifecycleOwner.lifecycleScope.launch {
            val team = mainViewModel.getSelectedTeam()
            if (team != null) {
                updateAvatar(team)
            }
        }

        // Builds a debounced listener per button that opens the given address in an external
        // viewer and then closes the drawer.
        val smoothClick = { target: View, url: String ->
            ViewUtils.debounce(
                lifecycleScope = target.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                    ?: MainScope()
            ) {
                openUrl(url)
                closeDrawer()
            }
        }
        binding!!.btnHelpFaq.setOnClickListener(smoothClick(binding!!.btnHelpFaq, "https://docs.app.example/"))
        binding!!.btnHelpOnline.setOnClickListener(smoothClick(binding!!.btnHelpOnline, "https://app.example/live-demo/"))
        binding!!.btnTelegram.setOnClickListener(smoothClick(binding!!.btnTelegram, "https://t.me/exampleapp"))
        binding!!.btnVk.setOnClickListener(smoothClick(binding!!.btnVk, "https://vk.com/exampleapp"))
        binding!!.btnYoutube.setOnClickListener(smoothClick(binding!!.btnYoutube, "https://www.youtube.com/@ExampleApp"))

        // Because of distinctUntilChanged, a repeated value does not rebuild the section or call
        // getTeams again. Each branch first clears highlights and hides every section, then shows
        // its own.
        mainViewModel.lastMenuItem.distinctUntilChanged().observe(viewLifecycleOwner) { selectedItem ->
            when (selectedItem) {
                MenuDrawerItem.TEAMS -> {
                    clearBackgrounds()
                    hideAllSections(binding!!)
                    val b = binding!!
                    b.header.tvTitle.visibility = View.VISIBLE
                    b.header.ivAdd.visibility = View.VISIBLE
                    b.header.tvTitle.text = resources.getString(R.string.title_drawer_teams)
                    b.leftMenu.llAvatarTeams.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.shadow_left_menu_item, null)
                    b.containerTeams.visibility = View.VISIBLE
                    // The team list is reloaded each time the Teams section opens; the result
                    // arrives through the teams flow above.
                    mainViewModel.getTeams()
                }

                MenuDrawerItem.FOLDERS -> {
                    clearBackgrounds()
                    hideAllSections(binding!!)
                    val b = binding!!
                    b.header.tvTitle.visibility = View.VISIBLE
                    b.leftMenu.llAvatarRoom.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.shadow_left_menu_item, null)
                    b.containerCommon.visibility = View.VISIBLE
                    viewLifecycleOwner.lifecycleScope.launch {
                        val team = mainViewModel.getSelectedTeam()
                        if (team != null) {
                            updateAvatar(team)
                        }
                    }
                }

                // Rate only highlights its button and leaves every panel section hidden.
                MenuDrawerItem.RATE -> {
                    clearBackgrounds()
                    hideAllSections(binding!!)
                    binding!!.leftMenu.llAvatarRate.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.shadow_left_menu_item, null)
                }

                MenuDrawerItem.HELP -> {
                    binding!!.tvVersion.text = SpannedString.valueOf("Example-0.5-455 (prod)")
                    clearBackgrounds()
                    hideAllSections(binding!!)
                    val b = binding!!
                    b.leftMenu.ivIconHelp.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.shadow_left_menu_item, null)
                    b.containerHelp.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        // Runs after onClick sets selectedTeam. It syncs the session, refreshes the avatar and
        // highlight, reloads the tree for the new team, and navigates to the default destination.
        // Selecting the same team again does nothing here because of distinctUntilChanged.
        mainViewModel.selectedTeam.distinctUntilChanged().observe(viewLifecycleOwner) { entity ->
            // Store the selected team in the session
            teamSession.state.teamId.value = entity.id
            Logger.debug("update teamId result: true")

            // Refresh UI for the new team
            updateAvatar(entity)
            highlightSelectedTeam(entity.id)

            // getTeamId reads the session value written above, so the tree is requested for the
            // new team.
            mainViewModel.getViewTypeTree(getTeamId())
            val navigationEvent = MainViewModel.NavData()
            (activity as MainActivity).navigate(navigationEvent)
        }

        // drop(1) skips the value already held when collection starts, so only later navigation
        // changes move the tree selection.
        mainViewModel.currentViewType.drop(1).onEach { state ->
            val viewType = state.viewType
            val nodes = ArrayList<TreeNode>()
            collectNodes(nodes, viewTreeRoot)
            val node = nodes.firstOrNull { treeNode ->
                val item = treeNode.value as? TreeItem
                // Matches the node whose item id equals the view id of the new view type; if no
                // node matches, the selection is left unchanged.
                item?.id == viewType.getViewId()
            }
            if (node != null) {
                selectFolderInTree(node)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun getKoin(): Koin {
        // Dependencies are resolved from the global Koin context rather than a scoped one.
        return GlobalContext.get()
    }

    // --- Helper Functions ---

    private fun handleError(error: String) {
        // Each error string is shown as a short toast.
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Handles the three menu states: Loading only logs, RootMenu rebuilds the whole tree, and
     * DetailsMenu attaches children under one existing folder node.
     */
    private fun successProjectList(state: MainViewModel.MenuState) {
        Logger.debug("update menu $state  and ${state.hashCode()}")
        when (state) {
            MainViewModel.MenuState.Loading -> {
                Logger.debug("loading")
            }

            is MainViewModel.MenuState.RootMenu -> {
                try {
                    // Old nodes are removed and the container is hidden while the tree is rebuilt,
                    // then shown again.
                    viewTreeRoot.removeAllViews()
                    binding!!.containerRooms.visibility = View.GONE

                    // Entries under key -1 are the top-level items; a missing key gives an empty
                    // root.
                    val roots = state.getMenuMap()[-1]
                    viewTreeRoot.addChildren(roots?.map { createTreeNode(it) } ?: emptyList())
                    viewTreeView.expandNode(viewTreeRoot)

                    binding!!.containerRooms.visibility = View.VISIBLE
                    val teamId = getTeamId()
                    // Load the contents of root folders that have children
                    state.getMenuMap()[-1]?.forEach {
                        if (it.hasChildren()) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                mainViewModel.getViewTypeById(teamId, it.id, false)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // On any failure while building, the error is logged and the whole top-level
                    // tree is requested again.
                    Logger.error(e)
                    mainViewModel.getViewTypeTree(getTeamId())
                }
            }

            is MainViewModel.MenuState.DetailsMenu -> {
                val nodes = ArrayList<TreeNode>()
                collectNodes(nodes, viewTreeRoot)
                // Searches the whole tree, not only the roots, for the node whose item id equals
                // the response's itemId; a response for an unknown id is ignored.
                val folderNode = nodes.firstOrNull {
                    val item = it.value
                    item is TreeItem && item.id == state.itemId
                }
                if (folderNode != null) {
                    val children = state.getMenuMap()[state.itemId]?.map { createTreeNode(it) }
                    folderNode.addChildren(children)
                    // Children are always attached, but the folder is expanded only when the state
                    // is marked selected.
                    if (state.isSelected) viewTreeView.expandNode(folderNode)
                }
            }

            else -> {}
        }
    }

    /**
     * Chooses the node type and its view holder from the item. For example, a non-folder without
     * children becomes a SingleItem; a folder, or a non-folder with children, becomes a
     * FolderItem.
     */
    fun createTreeNode(itemEntity: ChecklistItem): TreeNode {
        // Items that are neither folders nor have children become single entries
        val isFile = TreeItemMapper.getViewTypeEnum(itemEntity) != ViewTypeEnum.FOLDER && !itemEntity.hasChildren()

        val node: TreeNode
        if (isFile) {
            node = TreeNode(SingleNode.SingleItem(itemEntity))
            // The holder keeps a reference back to its node so the row can reach the node it
            // draws.
            node.setViewHolder(SingleNode(requireContext()).apply {
                this.root = node
            })
        } else {
            node = TreeNode(FolderNode.FolderItem(itemEntity))
            node.setViewHolder(FolderNode(requireContext()).apply {
                this.root = node
            })
        }

        node.setClickListener(this)
        return node
    }

    /**
     * Shows the team badge in the side strip and the team name in the header title.
     */
    private fun updateAvatar(team: TeamModel) {
        binding!!.leftMenu.avatarView.setUserBadge(
            name = team.name,
            color = team.color,
            photo = team.avatar,
            isRoundShape = true
        )
        binding!!.header.tvTitle.text = team.name
    }

    /**
     * Gives the selected team's row a light blue background and every other team row white; nodes
     * without team data are skipped.
     */
    private fun highlightSelectedTeam(teamId: Int) {
        teamsRoot.children.forEach { treeNode ->
            val teamData = treeNode.value as? TreeItemData.TeamCardViewTreeItem ?: return@forEach

            if (teamData.teamEntity.id == teamId) {
                // Selected Style
                treeNode.viewHolder.view.setBackgroundColor(resources.getColor(R.color.light_blue))
            } else {
                // Default Style
                treeNode.viewHolder.view.setBackgroundColor(resources.getColor(R.color.white))
            }
        }
    }

    /**
     * Hides the header title, the add button and every panel section; callers then show only the
     * parts they need.
     */
    private fun hideAllSections(b: FragmentDrawerMenuBinding) {
        b.header.tvTitle.visibility = View.GONE
        b.header.ivAdd.visibility = View.GONE
        b.containerTeams.visibility = View.GONE
        b.containerCommon.visibility = View.GONE
        b.containerHelp.visibility = View.GONE
    }

    /**
     * Removes the highlight from all four side strip buttons so only the chosen one gets it again.
     */
    private fun clearBackgrounds() {
        binding!!.leftMenu.llAvatarTeams.background = null
        binding!!.leftMenu.llAvatarRoom.background = null
        binding!!.leftMenu.llAvatarRate.background = null
        binding!!.leftMenu.ivIconHelp.background = null
    }

    private fun openUrl(url: String) {
        // Hands the address to whatever app handles ACTION_VIEW; startActivity throws if no app
        // can handle it.
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        startActivity(intent)
    }

    fun closeDrawer() {
        // Finds the drawer in the host activity by id and closes it only when the start drawer is
        // open.
        val drawer: DrawerLayout = requireActivity().findViewById(R.id.drawer_layout_main)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
        }
    }

    fun getTeamId(): Int {
        // The session's current team id; several calls above read it after writing the session
        // state.
        return sessionModel.currentTeamId
    }

    /**
     * Keeps a single selection in the tree: all nodes are deselected before the tapped one is
     * marked. Null nodes and nodes without a tree-item holder change nothing.
     */
    fun selectFolderInTree(node: TreeNode?) {
        if (node?.viewHolder is BaseHolder<*>) {
            viewTreeRoot.deselectAll()
            val holder = node.viewHolder as BaseHolder<*>
            holder.setItemSelected(true)
        }
    }
}
