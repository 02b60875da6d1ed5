/*
 * Binds a filterable, multi-select list of team members to RecyclerView rows, where each row is a
 * plain user or one of two placeholder entries drawn from resources. Rows are inflated from one
 * layout and bound according to the model's type. Each bind restores the checkbox from the
 * inherited selectedItems before it attaches a fresh checked-change listener. A debounced row tap
 * flips the checkbox, adds or removes the user in selectedItems, then reports the changed pair and
 * a copy of the whole selection through the two callbacks. Filtering goes to one MemberFilter
 * built on this adapter, and list diffs go through DIFF_CALLBACK.
 */
package com.app.shtab.ui.main.team.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.BaseSelectableListAdapter
import app.ui.adapters.CheckedChangeListener as SelectableCheckedChangeListener
import app.ui.filter.CheckedChangeListener
import app.ui.filter.CheckedChangeListener2 as UserCheckedChangeListener
import com.app.shtab.R
import com.app.shtab.domain.models.users.profile.EmptryResponsibleModel
import com.app.shtab.domain.models.users.profile.EmptyExecutorModel
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.app.shtab.domain.models.users.profile.UserModel
import com.app.shtab.utils.debounce
import app.binding.TeamMemberBinding
import com.bumptech.glide.Glide
import filters.MemberFilter
import kotlinx.coroutines.MainScope

class MemberListAdapter(
    val onSelectionListChanged: (List<UserModel>) -> Unit,
) : BaseSelectableListAdapter<UserModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), Filterable {

    /**
     * Fixed at true, so every bind sets the checkbox VISIBLE; the GONE branch in each case is
     * reached only if this value is changed.
     */
    val selectable: Boolean = true

    /**
     * Per-tap callback given the user and its new checked state; its default body does nothing, so
     * of the two tap callbacks only onSelectionListChanged has an effect as written.
     */
    val onSelectionChanged: (Pair<UserModel, Boolean>) -> Unit = {

    }

    /**
     * Created once with this adapter and returned on every getFilter call, so all filtering goes
     * through one instance.
     */
    private val memberFilter = MemberFilter(this)

    /**
     * Keeps the view binding so bind can reach the checkbox, name and avatar views directly.
     */
    inner class TeamMemberViewHolder(val binding: TeamMemberBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * viewType is ignored: every row, whatever its model type, uses custom_member_view, and
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_member_view, parent, false)
        val binding = TeamMemberBinding.bind(view)
        return TeamMemberViewHolder(binding)
    }

    /**
     * Sets every view property again on each bind, because a recycled row may last have shown a
     * different model type; a model matching none of the three types leaves the row as it was last
     * bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only TeamMemberViewHolder.
        with(holder as TeamMemberViewHolder) {
            // Skips positions past the current list, so a bind that arrives after the list has
            // shrunk does nothing instead of making getItem throw.
            if (position < currentList.size) {
                val currentItem = getItem(position)
                currentItem?.let { user ->
                    when (user) {
                        is EmptyExecutorModel -> {

                            user.run {
                                with(binding) {
                                    cbSelect.visibility =
                                        if (selectable) View.VISIBLE else View.GONE
                                    // The binding variable stringName and tvFullName both take
                                    // their text from the model's nameRes.
                                    stringName = root.context.getString(nameRes)
                                    // The old listener is removed first, so restoring isChecked
                                    // for this user cannot fire a listener still bound to the
                                    // row's previous user.
                                    cbSelect.setOnCheckedChangeListener(null)
                                    // A placeholder counts as selected when any stored item's
                                    // value equals its id.
                                    cbSelect.isChecked = this@MemberListAdapter.selectedItems.any {
                                        it.value == user.id
                                    }
                                    // Attached only after the checked state is restored; from here
                                    // on, every isChecked change, including the one a row tap
                                    // makes, calls it.
                                    cbSelect.setOnCheckedChangeListener(CheckedChangeListener(this@MemberListAdapter, user, 3))
                                    // Debounced clicks run in the view's lifecycle scope, or in MainScope when the view has none
                                    val clickListener =
                                        debounce(lifecycleScope = root.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()) {
                                            with(binding) {
                                                // Setting isChecked here calls the listener attached
                                                // above at once, before selectedItems is updated
                                                // below.
                                                cbSelect.isChecked = !cbSelect.isChecked
                                                if (cbSelect.isChecked) {
                                                    // Example: tapping an unchecked row checks the box,
                                                    // adds the user to selectedItems and reports user to
                                                    // true; a second tap removes the user and reports
                                                    // user to false.
                                                    this@MemberListAdapter.selectedItems += user
                                                    this@MemberListAdapter.onSelectionChanged?.invoke(
                                                        user to true
                                                    )
                                                } else {
                                                    this@MemberListAdapter.selectedItems -= user
                                                    this@MemberListAdapter.onSelectionChanged?.invoke(
                                                        user to false
                                                    )
                                                }
                                                // The copy of the selection is sent after every tap,
                                                // whichever way the box toggled.
                                                this@MemberListAdapter.onSelectionListChanged
                                                    .invoke(this@MemberListAdapter.selectedItems.toList())
                                            }
                                        }
                                    tvFullName.setText(nameRes)
                                    ivAvatarIcon.run {
                                        // Glide loads the drawable resource id into the icon,
                                        // showing the person drawable while loading and on
                                        // failure.
                                        Glide.with(this).load(iconRes)
                                            .placeholder(com.app.shtab.R.drawable.person)
                                            .error(com.app.shtab.R.drawable.person)
                                            .into(this)
                                        visibility = View.VISIBLE
                                    }
                                    root.setOnClickListener(clickListener)
                                    // Hides the colour box and initial that a MinimumUserModel
                                    // bind may have left visible on this recycled row.
                                    ivAvatarColor.visibility = View.INVISIBLE
                                    tvAvatarInitial.visibility = View.INVISIBLE
                                }
                            }
                        }

                        is MinimumUserModel -> {
                            user.run {
                                with(binding) {
                                    cbSelect.visibility =
                                        if (selectable) View.VISIBLE else View.GONE
                                    // Same detach, restore and reattach order as the placeholder
                                    // branch, with the selection again matched by value against
                                    // id, but with UserCheckedChangeListener as the listener.
                                    cbSelect.setOnCheckedChangeListener(null)
                                    cbSelect.isChecked = this@MemberListAdapter.selectedItems.any {
                                        it.value == user.id
                                    }
                                    cbSelect.setOnCheckedChangeListener(UserCheckedChangeListener(this@MemberListAdapter, user, 4))
                                    val clickListener =
                                        debounce(lifecycleScope = root.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()) {
                                            with(binding) {
                                                // Same toggle as the placeholder branch: the flip
                                                // calls UserCheckedChangeListener first, then the
                                                // selection and both callbacks are updated.
                                                cbSelect.isChecked = !cbSelect.isChecked
                                                if (cbSelect.isChecked) {
                                                    this@MemberListAdapter.selectedItems += user
                                                    this@MemberListAdapter.onSelectionChanged?.invoke(
                                                        user to true
                                                    )
                                                } else {
                                                    this@MemberListAdapter.selectedItems -= user
                                                    this@MemberListAdapter.onSelectionChanged?.invoke(
                                                        user to false
                                                    )
                                                }
                                                this@MemberListAdapter.onSelectionListChanged
                                                    .invoke(this@MemberListAdapter.selectedItems.toList())
                                            }
                                        }
                                    root.setOnClickListener(clickListener)
                                    // With no avatar, a coloured box with the name's first letter
                                    // is shown instead. color must be a string Color.parseColor
                                    // accepts, such as "#RRGGBB", or it throws
                                    // IllegalArgumentException. An empty fullName shows no letter.
                                    if (avatar == null) {
                                        ivAvatarColor.visibility = View.VISIBLE
                                        tvAvatarInitial.visibility = View.VISIBLE
                                        ivAvatarIcon.visibility = View.INVISIBLE
                                        ivAvatarColor.setBackgroundColor(Color.parseColor(color))
                                        tvAvatarInitial.text = fullName.firstOrNull()?.toString() ?: ""
                                    } else {
                                        // The avatar value goes to Glide, and the colour box and
                                        // initial are hidden so a previous no-avatar bind does not
                                        // show through.
                                        ivAvatarIcon.visibility = View.VISIBLE
                                        Glide.with(ivAvatarIcon).load(avatar)
                                            .placeholder(com.app.shtab.R.drawable.person)
                                            .error(com.app.shtab.R.drawable.person)
                                            .into(ivAvatarIcon)
                                        ivAvatarColor.visibility = View.INVISIBLE
                                        tvAvatarInitial.visibility = View.INVISIBLE
                                    }
                                    // The full name is shown in both avatar cases.
                                    tvFullName.text = fullName
                                }
                            }
                        }

                        is EmptryResponsibleModel -> {
                            user.run {
                                with(binding) {
                                    cbSelect.visibility =
                                        if (selectable) View.VISIBLE else View.GONE
                                    cbSelect.setOnCheckedChangeListener(null)
                                    // Selection here is decided by whether selectedItems contains
                                    // this exact model, not by the value-to-id match used in the
                                    // other two branches.
                                    cbSelect.isChecked = selectedItems.contains(user)
                                    // Uses the adapter package's CheckedChangeListener, imported
                                    // under the name SelectableCheckedChangeListener.
                                    cbSelect.setOnCheckedChangeListener(
                                        SelectableCheckedChangeListener(this@MemberListAdapter, user, 3)
                                    )
                                    val clickListener =
                                        debounce(lifecycleScope = root.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()) {
                                            with(binding) {
                                                // As in the other branches, the flip calls the
                                                // listener attached above before the selection
                                                // changes.
                                                cbSelect.isChecked = !cbSelect.isChecked
                                                if (cbSelect.isChecked) {
                                                    selectedItems += user
                                                    onSelectionChanged?.invoke(user to true)
                                                } else {
                                                    selectedItems -= user
                                                    onSelectionChanged?.invoke(user to false)
                                                }
                                                onSelectionListChanged.invoke(selectedItems.toList())
                                            }
                                        }
                                    root.setOnClickListener(clickListener)
                                    // Text and icon come from the model's resource ids, as in the
                                    // EmptyExecutorModel branch.
                                    tvFullName.setText(nameRes)
                                    ivAvatarIcon.run {
                                        Glide.with(this).load(iconRes)
                                            .placeholder(com.app.shtab.R.drawable.person)
                                            .error(com.app.shtab.R.drawable.person)
                                            .into(this)
                                        visibility = View.VISIBLE
                                    }
                                    // Clears what a no-avatar user row may have left on this
                                    // recycled view.
                                    ivAvatarColor.visibility = View.INVISIBLE
                                    tvAvatarInitial.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Always returns the one memberFilter built at construction.
     */
    override fun getFilter(): Filter = memberFilter

    companion object {
        /**
         * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame has matched.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserModel>() {
            override fun areItemsTheSame(
                oldItem: UserModel,
                newItem: UserModel
            ): Boolean {
                // Items match only when the models are equal, so a model that differs from its old
                // version is treated as one row removed and another inserted, not as a change in
                // place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: UserModel,
                newItem: UserModel
            ): Boolean {
                // For pairs already matched, contents count as the same when their value fields
                // are equal, and then no rebind is requested for that row.
                return oldItem.value == newItem.value
            }
        }
    }
}
