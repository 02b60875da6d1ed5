/*
 * Shows team members in a RecyclerView list. Submitted lists are diffed by DIFF_CALLBACK, and
 * onCreateViewHolder inflates each row and gathers its views into an AllInOneBinding by hand.
 * onBindViewHolder fills that binding with a round-cropped avatar image when the user has one,
 * otherwise a colored block with the name's first letter. It also sets the full name and a status
 * view that is shown only while accepted is false.
 */
package app.ui.members

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AllInOneBinding
import app.team.TeamMemberModel
import com.app.shtab.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class MemberInvitedAdapter : ListAdapter<TeamMemberModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        /**
         * Both checks use equals, so a member whose equals result changes is treated as a removed
         * item plus a new one, not as an in-place change. For the same reason, areContentsTheSame
         * never reports a difference for items it considers the same.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TeamMemberModel>() {
            override fun areItemsTheSame(oldItem: TeamMemberModel, newItem: TeamMemberModel): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: TeamMemberModel, newItem: TeamMemberModel): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_member_invited, parent, false)
        // Each required child is looked up in turn; the first missing one is reported by its resource name
        var viewId = R.id.cv_avatar
        val cvAvatar = ViewBindings.findChildViewById<View>(view, viewId) as CardView?
        if (cvAvatar != null) {
            viewId = R.id.iv_avatar_color
            val ivAvatarColor = ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
            if (ivAvatarColor != null) {
                viewId = R.id.iv_avatar_icon
                val ivAvatarIcon = ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
                if (ivAvatarIcon != null) {
                    viewId = R.id.tv_avatar_initial
                    val tvAvatarInitial = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                    if (tvAvatarInitial != null) {
                        viewId = R.id.tv_full_name
                        val tvFullName = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                        if (tvFullName != null) {
                            viewId = R.id.tv_status
                            val tvStatus = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                            if (tvStatus != null) {
                                // The root cast throws ClassCastException if item_member_invited
                                // has a root other than ConstraintLayout.
                                return MemberViewHolder(
                                    AllInOneBinding(
                                        view as ConstraintLayout,
                                        cvAvatar,
                                        ivAvatarColor,
                                        ivAvatarIcon,
                                        tvAvatarInitial,
                                        tvFullName,
                                        tvStatus
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // At this point viewId is the id of the lookup that returned null, because it is advanced
        // only after each successful lookup.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns no other holder type.
        val viewHolder = holder as MemberViewHolder
        if (position < currentList.size) {
            getItem(position)?.let { item ->
                with(viewHolder.binding) {
                    item.user.avatar.let { avatar ->
                        if (avatar != null) {
                            // Glide shows the person drawable while loading and on failure. The
                            // run block executes as soon as into returns, so the visibility swap
                            // happens before the image arrives.
                            Glide.with(avatarIcon)
                                .load(avatar)
                                .transform(CircleCrop())
                                .placeholder(R.drawable.person)
                                .error(R.drawable.person)
                                .into(this.avatarIcon)
                                .run {
                                    // Both branches set all three views because holders are
                                    // recycled and would otherwise keep the previous row's
                                    // visibility; INVISIBLE keeps their space in the layout.
                                    avatarIcon.visibility = View.VISIBLE
                                    avatarColor.visibility = View.INVISIBLE
                                    avatarInitial.visibility = View.INVISIBLE
                                }
                        } else {
                            avatarIcon.visibility = View.INVISIBLE
                            avatarColor.visibility = View.VISIBLE
                            avatarInitial.visibility = View.VISIBLE

                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse; it accepts forms such as #RRGGBB.
                            avatarColor.setBackgroundColor(Color.parseColor(item.user.color))
                            // firstOrNull gives an empty initial instead of throwing when the full
                            // name is empty; a name starting with K shows "K".
                            avatarInitial.text =
                                item.user.fullName.firstOrNull()?.toString() ?: ""
                        }
                    }
                    fullName.text = item.user.fullName

                    status.isVisible = !item.accepted!!
                }
            }
        }
    }

    /**
     * Keeps the hand-built binding so binding a row needs no further view lookups.
     */
    inner class MemberViewHolder(val binding: AllInOneBinding) : RecyclerView.ViewHolder(binding.root)
}
