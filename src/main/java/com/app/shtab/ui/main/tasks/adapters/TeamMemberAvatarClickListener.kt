/*
 * Passes the bound user to the adapter's secondary listener when the avatar is tapped. If no
 * secondary listener is set, ?.invoke skips the call and the tap has no effect.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import android.widget.ImageView
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import app.ui.adapters.TeamMemberAdapter as TaskUserListAdapter

internal class TeamMemberAvatarClickListener(
   layout: ImageView,
   private val adapter: TaskUserListAdapter,
   private val model: MinimumUserModel
) : (View) -> Unit {
   override fun invoke(view: View) {
      adapter.secondaryListener?.invoke(model)
   }
}
