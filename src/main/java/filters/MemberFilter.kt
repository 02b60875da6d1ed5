package filters

import android.widget.Filter
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.domain.models.users.profile.UserModel
import com.app.shtab.ui.main.team.adapters.MemberListAdapter
import java.util.Locale

/**
 * Narrows the member list to the users whose full name holds the query, ignoring case; the
 * "without" rows stay. An empty query shows every member again.
 */
class MemberFilter(private val adapter: MemberListAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString()?.lowercase(Locale.ROOT)
        val filtered = if (query.isNullOrEmpty()) {
            adapter.currentItems.toList()
        } else {
            adapter.currentItems.filter { it !is MinimumUserModel || it.fullName.lowercase(Locale.ROOT).contains(query) }
        }
        return FilterResults().apply { values = filtered }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.submitList(results?.values as List<UserModel>?)
    }
}
