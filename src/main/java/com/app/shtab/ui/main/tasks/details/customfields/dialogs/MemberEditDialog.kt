/*
 * Shows two lists of users for a user-type custom field: members already chosen, each with a
 * remove action, and members who can still be added. The map userItemIds links each chosen user to
 * the id of the value that stores it. Clicking an available user asks the view model to create a
 * value, and its callback moves the user into the chosen list. Removing a chosen user deletes that
 * value. The available list comes from viewModel.customFieldUsers, minus every user id held in the
 * map.
 */
package com.app.shtab.ui.main.tasks.details.customfields.dialogs

import app.ui.adapters.TeamMemberAdapter as MembersAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.args.MemberEditDialogArgs
import base.ViewFactory
import com.app.shtab.R
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.main.tasks.adapters.Type
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import app.binding.ExecutorListBinding
import app.binding.RootViewHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MemberEditDialog : ViewFactory(R.layout.dialog_fragment_task_executor) {

    private var binding: ExecutorListBinding? = null
    private val navArgs: MemberEditDialogArgs by navArgs()
    private val viewModel: TaskDetailsViewModel by viewModel(ownerProducer = ::requireParentFragment)

    // Selected user id -> id of the custom field value holding that user
    private val userItemIds = mutableMapOf<Int?, Int>()

    /**
     * The map entry is dropped before updateAvailableMembers runs, so the removed user passes the
     * filter and shows up again among the available users.
     */
    private val selectedMembersAdapter: MembersAdapter = MembersAdapter(
        type = Type.REMOVABLE,
        clickTeamMemberListener = {},
        secondaryListener = { user ->
            userItemIds[user.id]?.also { id ->
                userItemIds.remove(user.id)
                // The delete request is sent only when the user has a stored value id, but the row
                // leaves the adapter either way.
                viewModel.deleteCustomField(id, navArgs.arg.minimalModel.getId())
            }
            selectedMembersAdapter.removeUser(user)
            updateAvailableMembers(viewModel.customFieldUsers.value)
        }
    )

    /**
     * The callback receives the value that was created. Its user id and value id are recorded so a
     * later removal can delete that value.
     */
    private val taskUserAdapter: MembersAdapter =
        MembersAdapter(type = Type.REGULAR, clickTeamMemberListener = { clicked ->
            viewModel.createCustomField(
                TaskDetailsViewModel.FieldUpdate.UserUpdate(
                    fieldId = navArgs.arg.minimalModel.getId(),
                    selection = clicked
                )
            ) { item ->
                item.user?.id?.also {
                    // The entry must exist before updateAvailableMembers below, or the filter
                    // would list the chosen user as available again.
                    userItemIds.put(it, item.id)
                }
                // The adapter draws from the list it was handed, so the user joins it there.
                with(selectedMembersAdapter) { updateMembers(members + item.user!!) }
                taskUserAdapter.removeUser(clicked)
                updateAvailableMembers(viewModel.customFieldUsers.value)
            }
        })

    /**
     * The binding is inflated without attaching and then added to the holder's container by hand.
     */
    override fun createView(holder: RootViewHolder) {
        val container: ViewGroup = holder.container
        binding = ExecutorListBinding.inflate(layoutInflater, container, false)
        container.addView(binding!!.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts once per fragment instance, not on each view recreation. Results arrive
        // through customFieldUsers, which is collected in onViewCreated.
        viewModel.getCustomFieldUserList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            rvTeamMemberList.adapter = taskUserAdapter
            with(rvTaskExecutorList) {
                adapter = selectedMembersAdapter
            }
            selectedMembersAdapter.apply {
                // This throws if any selected value has no user or user id. With duplicate user
                // ids, toMap keeps the last value id.
                navArgs.arg.selectedItems
                    .map { it.user?.id!! to it.id }
                    .toMap().also { items -> userItemIds.putAll(items) }
                navArgs.arg.selectedItems
                    .mapNotNull { it.user }
                    .also { users ->
                        members.clear()
                        members.addAll(users)
                        updateMembers(members)
                    }
            }

            // The collection is tied to the view lifecycle and is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.customFieldUsers.collectLatest { users ->
                    updateAvailableMembers(users)
                }
            }
        }
    }

    /**
     * Example: users with ids 1, 2 and 3, and a map holding 2, leave users 1 and 3 available.
     */
    private fun updateAvailableMembers(users: List<MinimumUserModel>) {
        taskUserAdapter.updateMembers(users.filterNot { userItemIds.containsKey(it.id) })
    }
}
