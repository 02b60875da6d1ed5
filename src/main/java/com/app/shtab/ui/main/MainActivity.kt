/*
 * Hosts the main signed-in screen: a navigation host, a bottom app bar with a bottom navigation
 * menu, a start-side drawer and a create-task button. onCreate wires these up in order: it sets up
 * insets and the back handler, and adds a resume-time request for the notification permission. It
 * then stops early for an unauthorized user, and otherwise binds the user profile and the click
 * listeners and sets up navigation from the intent and the view-model flows. Screen changes from
 * the view model, the drawer and the avatar all end in navigateToFragment. The back handler, the
 * task dialog and new intents share the navHostFragment field, which is assigned late in onCreate.
 */
package com.app.shtab.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.app.shtab.R
import app.binding.MainActivityBinding as ActivityMainBinding
import com.app.shtab.di.AppBus
import com.app.shtab.di.session.injectSession
import com.app.shtab.di.session.injectSessionManager
import com.app.shtab.domain.enums.ViewTypeEnum
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.navigation.NavigationIntentHelper
import com.app.shtab.navigation.ShtabNavigation
import com.app.shtab.push.PushTokenManager
import com.app.shtab.services.ShtabSettings
import com.app.shtab.ui.custom.AvatarView
import com.app.shtab.ui.dialogs.taskcreate.TaskCreateDialogFragment
import com.app.shtab.ui.main.tasks.ViewType
import com.app.shtab.utils.debounce
import com.app.shtab.utils.dpToPx
import com.app.shtab.utils.permissions.PermissionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dev.chrisbanes.insetter.applyInsetter
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.TargetEventObserver
import app.ui.base.MainNavListener
import app.logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import permission.PermissionCallback
import taskdetails.TaskInfoFragmentArgs

/**
 * Implements KoinComponent so the session helpers called in init and in property delegates can
 * resolve dependencies from Koin.
 */
class MainActivity : AppCompatActivity(R.layout.activity_main), KoinComponent {

    /**
     * Supplies the user profile flow, drawer item events and the navigation data state that
     * onCreate subscribes to.
     */
    private val viewModel: MainViewModel by viewModel()

    /**
     * Binds lazily to the content view inflated from the layout passed to the AppCompatActivity
     * constructor.
     */
    private val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)

    /** The main screen's views, for its destination listener. */
    val binding3: ActivityMainBinding get() = binding

    /**
     * Stays null until near the end of onCreate, and stays null for an unauthorized user, so every
     * use goes through a safe call.
     */
    private var navHostFragment: NavHostFragment? = null

    private val appBus: AppBus by inject()

    /**
     * Provides currentTeamId when opening a task right after it is created.
     */
    private val session by injectSession()

    /**
     * Runs during construction, before onCreate and before any injected property is first read.
     */
    init {
        injectSessionManager()
    }

    /**
     * Koin's inject is lazy, so this manager is built on its first use in onCreate, with this
     * activity's lifecycleScope as its parameter.
     */
    private val pushTokenManager: PushTokenManager by inject {
        parametersOf(lifecycleScope)
    }

    /**
     * Enabled from the start. Drawer closing comes first, then top-level screens return to the
     * board. Anywhere else it steps aside for that press, which goes to the dispatcher's other
     * handlers, and then stays enabled. Opening the drawer also enables it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawers()
                return
            }

            // Is null when the nav host is not set or has no destination, so the press then falls
            // through to the else branch.
            val currentFragmentID = navHostFragment?.navController?.currentDestination?.id
            if (currentFragmentID == R.id.notificationFragment
                || currentFragmentID == R.id.appsFragment
                || currentFragmentID == R.id.UserProfileFragment
            ) {
                val navController =
                    Navigation.findNavController(this@MainActivity, R.id.nav_host_main_fragment)

                // Pops the whole main_navigation graph inclusively, saving its state, then
                // restores any saved board state as a single top entry instead of stacking a new
                // board.
                navController.navigate(
                    R.id.contentViewBoardFragment,
                    null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.main_navigation, true, true)
                        .setRestoreState(true)
                        .setLaunchSingleTop(true)
                        .build(),
                )
            } else {
                // The press that lands here is passed on to the other handlers.
                isEnabled = false
                // Disabling first keeps this callback from receiving the press it re-dispatches,
                // which would loop. Re-enabling afterwards makes the next press come here again.
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is drawn under the system bars, so the insetter calls below add the bar sizes
        // back as padding and margins.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // The root is padded by the status bar height at the top and moved up by the navigation
        // bar height at the bottom.
        binding.root.applyInsetter {
            type(statusBars = true) {
                padding(top = true)
            }
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }

        // Both bottom bars get a top margin the size of the navigation bar inset.
        binding.bottomAppBar.applyInsetter {
            type(navigationBars = true) {
                margin(top = true)
            }
        }

        binding.bottomNavigationView.applyInsetter {
            type(navigationBars = true) {
                margin(top = true)
            }
        }

        // Registered before the authorization check, so it is added even when onCreate finishes
        // early. From Android 13 (TIRAMISU) on, the block asks for POST_NOTIFICATIONS only if it
        // is not already granted.
        lifecycle.addObserver(
            TargetEventObserver(lifecycle, Lifecycle.Event.ON_RESUME) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!PermissionManager.hasPermissions(
                            this@MainActivity,
                            arrayOf("android.permission.POST_NOTIFICATIONS")
                        )
                    ) {
                        val request = PermissionManager.Request(
                            PermissionManager.ActivityTarget(this@MainActivity)
                        )
                        request.permissions =
                            listOf("android.permission.POST_NOTIFICATIONS").toTypedArray()
                        request.send(PermissionCallback())
                    }
                }
            }
        )

        // finish() only schedules closing, so the rest of onCreate is skipped for an unauthorized
        // user.
        if (!ShtabSettings.isAuthorized) {
            // An unauthorized user never reaches the push token check, the listeners or
            // navHostFragment's assignment.
            finish()
            return
        }
        pushTokenManager.compareAuthorizedTokens()

        // The @SuppressLint on onCreate covers this fixed portrait orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val bottomAppBar = binding.bottomAppBar
        setSupportActionBar(bottomAppBar)

        // Menu items are addressed by position. Item 2 is disabled, and items 0 and 4 can't show
        // as selected. Reordering the menu changes which items these lines affect.
        binding.bottomNavigationView.menu.getItem(2).isEnabled = false

        binding.bottomNavigationView.menu.getItem(4).isCheckable = false

        binding.bottomNavigationView.menu.getItem(0).isCheckable = false

        // Reuses the avatar_view inside the profile container, or creates a centered 32 dp
        // AvatarView and adds it. It is null when the menu has no profile view, and then the
        // avatar binding and click are skipped.
        val avatarView =
            binding.bottomNavigationView.findViewById<ViewGroup>(R.id.profile)?.let { container ->
                container.findViewById<AvatarView>(R.id.avatar_view) ?: AvatarView(
                    binding.bottomNavigationView.context
                ).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        // Размер аватара
                        32.dpToPx(),
                        32.dpToPx()
                    ).apply {
                        gravity = Gravity.CENTER // Центрирование
                    }
                }.also { avatarView ->
                    container.addView(avatarView) // Добавляем аватар в контейнер
                }
            }

        // Only successful results pass. Each one sets the crash-report user id, sends an analytics
        // profile with the name and last team when present, and redraws the avatar.
        viewModel.getUserProfile()
            .filter { it.isSuccess() }
            .onEach {
                FirebaseCrashlytics.getInstance()
                    .setUserId(it.getDataOrThrow().id().toString())

                val userDataModel = it.getDataOrThrow()

                val userProfileBuilder = UserProfile.newBuilder()

                userDataModel.fullName()?.let {
                    userProfileBuilder.apply(
                        Attribute.name().withValue(it)
                    )
                }

                userDataModel.lastTeam()?.let {
                    userProfileBuilder.apply(
                        Attribute.customNumber("last_team").withValue(it.toInt().toDouble())
                    )
                }


                AppMetrica.setUserProfileID(userDataModel.id().toString())
                AppMetrica.reportUserProfile(userProfileBuilder.build())


                val userDetailModel = it.getDataOrThrow()
                avatarView?.bindAvatar(
                    userDetailModel.fullName(),
                    userDetailModel.color(),
                    userDetailModel.avatar(),
                    showFirstNameInitial = true,
                )

            }
            .launchIn(lifecycleScope)

        // Debounces with the coroutine scope of the button's view-tree lifecycle, or with a new
        // MainScope when no lifecycle owner is found.
        binding.fabCreate.setOnClickListener(
            debounce(
                binding.fabCreate.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                    ?: MainScope()
            ) { _: View ->
                TaskCreateDialogFragment().apply {
                    // Opens the new task's details for the session's current team on top of the
                    // current screen.
                    onTaskCreated = { createdTask ->
                        navHostFragment?.findNavController()?.navigate(
                            R.id.TaskInfoFragment,
                            TaskInfoFragmentArgs(
                                taskId = createdTask.id,
                                teamId = session.currentTeamId,
                            ).toBundle()
                        )
                    }

                    onCancelled = {
                        Logger.debug("MainActivity.TaskCreateDialogFragment result = cancel")
                    }

                    // Both are null, so the dialog creates a new top-level task rather than a
                    // subtask or an edit.
                    parentId = null
                    task = null

                }.show(supportFragmentManager, "TaskCreateDialogFragment")
            }
        )

        if (avatarView != null) {
            avatarView.setOnClickListener(
                debounce(
                    avatarView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                        ?: MainScope()
                ) { _: View ->
                    val profileDestinationId = R.id.UserProfileFragment
                    navigateToFragment(profileDestinationId, true)
                }
            )
        }

        // Returning true marks every tapped item as selected. Menu opens the drawer and search
        // its screen; the other branches do nothing.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menu -> binding.drawerLayout.openDrawer(Gravity.START)

                R.id.search -> navigateToFragment(R.id.global_search_fragment, false)

                R.id.tasks -> {
                }

                R.id.files -> {

                }

                R.id.notifications -> {
                }
            }

            true
        }

        // The non-null cast throws if the container holds no NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment

        val navigation = NavigationIntentHelper.fromIntent(intent)
        // On a fresh launch the Start target is skipped, so the graph's own start destination
        // stays shown.
        if (navigation != ShtabNavigation.Start) {
            NavigationIntentHelper.navigateTo(navigation, navHostFragment?.navController)
        }

        navHostFragment?.findNavController()?.apply {
            // Runs on every destination change, with this activity as context.
            addOnDestinationChangedListener(
                MainNavListener(this@MainActivity)
            )
        }

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawer: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawer: View) {
                // Opening the drawer makes sure the back callback can close it.
                backPressedCallback.isEnabled = true
            }

            override fun onDrawerClosed(drawer: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })

        // Every drawer item event closes the drawer, whatever the item is.
        viewModel.drawerItemEvent.observe(this) { item ->
            binding.drawerLayout.closeDrawers()
        }
        // drop(1) skips the first value this collector receives, so only later changes navigate.
        viewModel.navDataState.drop(1).onEach {
            handleNavData(it)
        }.launchIn(lifecycleScope)

        lifecycleScope.launch {
            // Only true values pass. completeForbidden runs before each navigation to the
            // forbidden screen.
            appBus.forbiddenState
                .asSharedFlow()
                .filter { it }
                .collect {
                    appBus.completeForbidden()
                    navHostFragment?.navController
                        ?.navigate(ActionOnlyNavDirections(R.id.actionGlobal_to_forbiddenFragment))
                }
        }
        // The notice is visible only while disconnected.
        appBus.connected.observe(this) { isConnected ->
            binding.connectionNotice.visibility = if (isConnected) View.GONE else View.VISIBLE
        }
    }

    /**
     * Maps a view type to its content screen. For example, a SavedView with LIST and
     * clearBackStack true opens contentViewListFragment with the back stack cleared. A null view
     * type and unlisted enum values do nothing.
     */
    fun handleNavData(navData: MainViewModel.NavData) {
        val viewType = navData.viewType
        val clear = navData.clearBackStack
        when (viewType) {
            is ViewType.SavedView -> {
                when (viewType.viewTypeEnum) {
                    ViewTypeEnum.BOARD -> navigateToFragment(R.id.contentViewBoardFragment, clear)
                    ViewTypeEnum.LIST -> navigateToFragment(R.id.contentViewListFragment, clear)
                    ViewTypeEnum.PAGE -> navigateToFragment(R.id.contentViewPageFragment, clear)
                    // These six view types all share the matrix screen.
                    ViewTypeEnum.CALENDAR,
                    ViewTypeEnum.MATRIX,
                    ViewTypeEnum.TIMELINE,
                    ViewTypeEnum.GANTT,
                    ViewTypeEnum.FILES,
                    ViewTypeEnum.FOLDER,
                        -> navigateToFragment(R.id.contentViewMatrixFragment, clear)

                    else -> Unit
                }
            }

            is ViewType.AllInOne,
            is ViewType.MyTasks,
                -> navigateToFragment(R.id.contentViewBoardFragment, clear)

            null -> {}
        }
    }

    /** The drawer's way to a view type's screen. */
    fun navigate(navData: MainViewModel.NavData) = handleNavData(navData)

    fun navigateToFragment(id: Int, clear: Boolean) {
        // With clear set, the whole main_navigation graph is popped inclusively, so the target
        // becomes the only entry. Unlike the back handler, no state is saved for later restoring.
        val options = if (clear) {
            NavOptions.Builder()
                .setPopUpTo(R.id.main_navigation, true)
                .build()
        } else {
            null
        }

        // Finds the controller through the host view's id rather than the navHostFragment field.
        Navigation.findNavController(this, R.id.nav_host_main_fragment)
            .navigate(id, null, options)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike onCreate, a Start target is also forwarded here.
        val navigation = NavigationIntentHelper.fromIntent(intent)
        NavigationIntentHelper.navigateTo(navigation, navHostFragment?.navController)
    }
}
