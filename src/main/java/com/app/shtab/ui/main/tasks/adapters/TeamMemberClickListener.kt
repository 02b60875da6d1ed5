/*
 * Routes a tap on a team member row to the adapter's clickTeamMemberListener with the bound user.
 * Unlike the avatar tap, this handler is called directly, with no null check.
 */
package com.app.shtab.ui.main.tasks.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.shtab.domain.models.users.profile.MinimumUserModel
import app.ui.adapters.TeamMemberAdapter as TaskUserListAdapter

internal class TeamMemberClickListener(
   layout: ConstraintLayout,
   private val adapter: TaskUserListAdapter,
   private val model: MinimumUserModel
) : (View) -> Unit {
   override fun invoke(view: View) {
      adapter.clickTeamMemberListener(model)
   }
}
