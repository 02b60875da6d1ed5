/*
 * Shows a bottom sheet of settings pages in a non-swipeable pager. onCreateView builds the
 * binding, and onViewCreated then attaches an adapter that is created lazily on the child fragment
 * manager with four menu items in a fixed order. selectMenuItem reorders the adapter's list so the
 * chosen page sits at index 1, next to the menu page at 0, and then scrolls there. The binding is
 * held from onCreateView until onDestroy.
 */
package com.app.shtab.ui.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.app.shtab.R
import com.app.shtab.ui.custom.NonSwipeViewPager
import com.app.shtab.ui.settings.SettingsMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import app.binding.ToggleBinding
import org.koin.core.component.KoinComponent
import androidx.fragment.app.FragmentPagerAdapter
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import androidx.fragment.app.Fragment
import com.app.shtab.ui.settings.SettingsMenuFragment
import com.app.shtab.ui.settings.SettingsSortingFragment
import com.app.shtab.ui.settings.SettingsSubtaskFragment
import com.app.shtab.ui.settings.SettingsViewFragment
import app.settings.BaseSettingsFragment

class SettingsViewDialogFragment: BottomSheetDialogFragment(), KoinComponent {
    private var binding: ToggleBinding? = null

    private val pagerAdapter by lazy {
        MenuPagerAdapter(childFragmentManager).apply {
            // Menu comes first and is never moved by selectMenuItem, which only inserts at index
            // 1, so Menu stays at DEFAULT_ITEM_INDEX.
            menuItems = arrayOf(
                SettingsMenuItem.Menu,
                SettingsMenuItem.Subtask,
                SettingsMenuItem.Sorting,
                SettingsMenuItem.CardView,
            ).toList()
        }
    }

    override fun getTheme(): Int =
        R.style.ThemeOverlay_App_BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout
                .dialog_fragment_settings_view,
            container,
            false
        )
        // The id of the first required child that is missing is reported.
        var missingId = R.id.header_modal
        val dragHandle = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as BottomSheetDragHandleView?
        if (dragHandle != null) {
            missingId = R.id.view_pager
            val pager = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId) as NonSwipeViewPager?
            if (pager != null) {
                // The inflated root is cast without a check, so the layout's root must be a
                // ConstraintLayout.
                val root = view as ConstraintLayout
                ToggleBinding(
                    root,
                    dragHandle,
                    pager, 1
                ).let { binding = it }

                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Runs only after onCreateView has returned, so binding is set; the first access to
     * pagerAdapter here creates it.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.divider as NonSwipeViewPager).apply {
            // The parent's save and restore pass skips this pager's own state.
            isSaveFromParentEnabled = false
            adapter = pagerAdapter
            offscreenPageLimit = 1
        }
    }

    fun selectMenuItem(item: SettingsMenuItem) {
        when (item) {
            SettingsMenuItem.Menu -> (binding!!.divider as NonSwipeViewPager).setCurrentItem(DEFAULT_ITEM_INDEX, true)
            else -> {
                // Example: from [Menu, Subtask, Sorting, CardView], choosing Sorting removes it
                // and reinserts it at 1, giving [Menu, Sorting, Subtask, CardView]; choosing
                // Subtask leaves the order unchanged.
                pagerAdapter
                    .menuItems
                    .toMutableList()
                    .let { list ->
                        list.remove(item)
                        list.add(1, item)
                        list
                    }
                    .let { pagerAdapter.menuItems = it }

                // Existing fragments are matched to their new positions through getItemPosition.
                pagerAdapter.notifyDataSetChanged()

                // The jump to page 1 runs 100 ms later, and the safe call skips it if onDestroy
                // has cleared binding by then.
                binding!!
                    .container
                    .postDelayed(
                        { (binding?.divider as NonSwipeViewPager?)?.setCurrentItem(1, true) },
                        100
                    )
            }
        }
    }

    companion object {
        const val DEFAULT_ITEM_INDEX = 0
    }

    class MenuPagerAdapter(
        manager: FragmentManager
    ) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Must be set before the pager queries the adapter, because getCount reads it directly.
         */
        lateinit var menuItems: List<SettingsMenuItem>

        override fun getCount(): Int = menuItems.size

        /** The page of each menu item. */
        override fun getItem(position: Int): Fragment = when (menuItems[position]) {
            SettingsMenuItem.Menu -> SettingsMenuFragment()
            SettingsMenuItem.Subtask -> SettingsSubtaskFragment()
            SettingsMenuItem.Sorting -> SettingsSortingFragment()
            SettingsMenuItem.CardView -> SettingsViewFragment()
        }

        /** A page keeps its fragment when the menu order changes. */
        override fun getItemId(position: Int): Long = menuItems[position].id.toLong()

        /**
         * Finds the fragment's menuItem in the current list and returns its index, so after a
         * reorder each existing page is reported at its new place.
         */
        override fun getItemPosition(fragment: Any): Int {
            fragment as BaseSettingsFragment

            val list = menuItems
            val menuItem = fragment.menuItem
            return when {
                list.contains(menuItem) -> menuItems.indexOf(menuItem)
                else -> -1
            }
        }
    }

    /**
     * Koin lookups resolve against the global Koin instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
