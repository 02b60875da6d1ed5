/*
 * Lists team members in a RecyclerView, binding each one to an avatar, a name and an optional
 * delete button, and supports filtering by name. members holds the full list as last set through
 * updateMembers and trimmed by removeUser; the filter searches a copy of it and submits the
 * matches to the ListAdapter, while those two methods submit the whole list again. Clicks on a row
 * or on its delete button go through debounced listeners that receive this adapter and the user.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentBinding
import com.app.shtab.R
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.ui.custom.AvatarView
import com.app.shtab.ui.main.tasks.adapters.TeamMemberAvatarClickListener
import com.app.shtab.ui.main.tasks.adapters.TeamMemberClickListener
import com.app.shtab.ui.main.tasks.adapters.Type
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope
import java.util.Locale

class TeamMemberAdapter constructor(
    private val type: Type = Type.REGULAR,
    val clickTeamMemberListener: (MinimumUserModel) -> Unit,
    val secondaryListener: ((MinimumUserModel) -> Unit)? = null
) : ListAdapter<MinimumUserModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), Filterable {

    companion object {
        /**
         * Both checks use equality, so a user whose fields change counts as a new item: the old
         * row is removed and a new one inserted rather than rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MinimumUserModel>() {
            override fun areItemsTheSame(
                oldItem: MinimumUserModel,
                newItem: MinimumUserModel
            ): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(
                oldItem: MinimumUserModel,
                newItem: MinimumUserModel
            ): Boolean =
                oldItem == newItem
        }
    }

    /**
     * Guarded by its own monitor because the filter reads it off the main thread.
     */
    val members: MutableList<MinimumUserModel> = mutableListOf()

    private val filter = TeamMemberFilter()

    fun removeUser(user: MinimumUserModel) {
        synchronized(members) {
            // Removes the last equal entry only, so with duplicates one copy stays shown.
            val index = members.indexOfLast { user == it }
            if (index != -1) {
                members.removeAt(index)
                // The rows are drawn from the list the adapter was handed, so it is handed the rest.
                submitList(members.toList())
            }
        }
    }

    /** Shows these users, and keeps them as the list the filter searches. */
    fun updateMembers(users: List<MinimumUserModel>) {
        val shown = users.toList()
        synchronized(members) {
            members.clear()
            members.addAll(shown)
        }
        submitList(shown)
    }

    override fun getFilter(): Filter = filter

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as TeamMemberViewHolder).binding
        // Positions outside the current list leave the holder bound as it was.
        if (position < currentList.size) {
            getItem(position)?.let { user ->

                with(binding) {
                    // Debounced clicks run in the view's lifecycle scope, or a main scope when there is no owner
                    val rootScope = root.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                    root.setOnClickListener(debounce(rootScope, TeamMemberClickListener(container, this@TeamMemberAdapter, user)))

                    (rootContainer as AvatarView).bindUser(user)

                    (headerView as TextView).text = user.fullName

                    val deleteButton = ivDelete as ImageView
                    // The delete button resolves its own lifecycle scope the same way the row root
                    // does.
                    val deleteScope = deleteButton.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
                    deleteButton.setOnClickListener(debounce(deleteScope, TeamMemberAvatarClickListener(deleteButton, this@TeamMemberAdapter, user)))
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ContentBinding.inflate(LayoutInflater.from(parent.context), parent)

        with(binding) {
            // REGULAR rows hide the delete button on white; REMOVABLE rows show it on a bordered
            // fill; any other type keeps the layout's defaults.
            when (type) {
                Type.REGULAR -> {
                    root.setBackgroundResource(R.color.white)
                    (ivDelete as ImageView).visibility = View.GONE
                }
                Type.REMOVABLE -> {
                    (ivDelete as ImageView).visibility = View.VISIBLE
                    root.setBackgroundResource(R.drawable.view_border_fill_extra_light_r4)
                }
                else -> Unit
            }
        }

        return TeamMemberViewHolder(binding)
    }

    private inner class TeamMemberViewHolder(val binding: ContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class TeamMemberFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = mutableListOf<MinimumUserModel>()
            // Works on a snapshot taken under the lock, so updateMembers or removeUser can change
            // members while the match runs.
            val source = synchronized(members) { members.toList() }

            // A null or empty query restores every member.
            if (constraint.isNullOrEmpty()) {
                filteredList.addAll(source)
            } else {
                // Case-insensitive substring match: the query "an" keeps "Anna Lee" and "Ivan Roy"
                // but not "Tom Ng".
                val filterPattern = constraint.toString().lowercase()

                source.forEach { user ->
                    if (user.fullName.lowercase(Locale.ROOT)
                            .contains(filterPattern)
                    ) {
                        filteredList.add(user)
                    }
                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredList

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Holds the list built in performFiltering; submitting it replaces what is shown until
            // the next submit.
            val filteredList: MutableList<MinimumUserModel> =
                results?.values as MutableList<MinimumUserModel>

            submitList(filteredList)
        }
    }
}
