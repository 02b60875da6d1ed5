/*
 * Presents a bottom sheet that fills the screen height and opens expanded, with one tab per Tabs
 * entry. Each tab hosts a member dialog fragment built from the task and team ids in the
 * navigation arguments. onViewCreated sets up the ViewPager2 adapter, the tab titles and the
 * starting page, and onStart resizes and expands the sheet once the dialog exists. When the view
 * is destroyed, the task id is posted to the activity's fragment manager under
 * "MemberSearchResultKey", so a listener there learns that the sheet has closed.
 */
package com.app.shtab.ui.main.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.DialogLoginSettingsBinding
import app.tasks.model.MemberSearchDialogFragmentArgs
import com.app.shtab.R
import com.app.shtab.ui.dialogs.TaskExecutorDialogFragment
import com.app.shtab.ui.dialogs.TaskResponsibleDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

class MemberSearchDialogFragment :
    BottomSheetDialogFragment(R.layout.dialog_executor_control_selection_fragment) {
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheet: ViewGroup? = null
    private var binding: DialogLoginSettingsBinding? = null
    private val navArgs: MemberSearchDialogFragmentArgs by navArgs()
    companion object {
        // Passed as the first argument to both child fragments; the pager's starting page comes
        // from navArgs.defaultTab instead.
        const val defaultTab = 0
    }

    /**
     * Mutates the [binding] property by generating and assigning the new value.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoginSettingsBinding.inflate(layoutInflater)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        // This runs on every view destruction, including configuration changes, not only when the
        // user dismisses the sheet.
        val result = bundleOf(
            "taskId" to navArgs.taskId
        )
        activity?.supportFragmentManager?.let {
            it.setFragmentResult("MemberSearchResultKey", result)
        }
    }

    override fun onStart() {
        super.onStart()
        //PEEK MODE START
        bottomSheet = dialog!!.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        bottomSheetBehavior!!.setPeekHeight(
            BottomSheetBehavior.PEEK_HEIGHT_AUTO
        )
        //SET STANDARD HEIGHT
        val layoutParams = bottomSheet!!.layoutParams
        // MATCH_PARENT makes the expanded sheet take the full available height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet!!.layoutParams = layoutParams
        //SET EXPAND MODE
        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewPager.adapter =
            object : FragmentStateAdapter(
                childFragmentManager, lifecycle
            ) {
                // The page count follows Tabs, so positions 0 and 1 match EXECUTOR and
                // RESPONSIBLE, and any other position reaches the throwing else branch.
                override fun getItemCount() = Tabs.entries.count()

                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        0 -> {
                            TaskExecutorDialogFragment(
                                defaultTab,
                                navArgs.teamId!!,
                                navArgs.taskId,
                                ok = { a, _ -> }
                            )
                        }

                        1 -> {
                            TaskResponsibleDialogFragment(
                                defaultTab,
                                navArgs.teamId!!,
                                navArgs.taskId,
                                ok = { a, _ -> },
                                cancel = {}
                            )
                        }

                        else -> throw Exception()
                    }
                }
            }
        TabLayoutMediator(
            binding?.tabLayout!!, binding?.viewPager!!
        ) { tab, position ->
            tab.setText(Tabs.entries[position].title)
        }.attach()
        // Passing false jumps straight to the page with no scroll animation, so RESPONSIBLE
        // (ordinal 1) opens on page 1.
        binding!!.viewPager.setCurrentItem(navArgs.defaultTab.ordinal,
            false)
        // ViewPager2's first child is its internal RecyclerView, and disabling nested scrolling on
        // it keeps its scrolls from being dispatched to the enclosing bottom sheet.
        val nestedScrollableHost = binding!!.viewPager.getChildAt(0)
        (nestedScrollableHost as RecyclerView).isNestedScrollingEnabled = false
    }
}
