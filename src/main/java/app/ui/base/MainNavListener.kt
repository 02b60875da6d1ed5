/*
 * Updates the main activity's chrome on every navigation change. The task info and forbidden
 * screens hide the bottom app bar, bottom navigation, create button and action bar, and they drop
 * the nav host's bottom padding. Every other destination shows these again. The listener then
 * checks the bottom-nav item matching the destination, or clears all checks.
 */
package app.ui.base

import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.logging.Logger
import android.os.Bundle
import com.app.shtab.R
import com.app.shtab.ui.main.MainActivity
import com.app.shtab.utils.dpToPx

class MainNavListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

        var isVisible = true

        when (destination.id) {
            R.id.TaskInfoFragment, R.id.forbiddenFragment -> isVisible = false
        }

        // The 56 dp of bottom padding keeps content from being drawn under the visible bottom bar.
        val bottomSize = if (isVisible) dpToPx(56) else 0
        activity.binding3.navHostMainFragment.updatePadding(bottom = bottomSize)
        Logger.debug("update navigation destination: $destination is visible: $isVisible")

        if (isVisible) {
            activity.binding3.bottomAppBar.isVisible = true
            // The false argument shows or hides the bar without animation.
            activity.binding3.bottomAppBar.performShow(false)
            activity.binding3.bottomNavigationView.isVisible = true
            activity.binding3.fabCreate.show()
            activity.binding3.fabCreate.isVisible = true
            activity.supportActionBar?.show()
        } else if (!isVisible) {
            activity.binding3.bottomAppBar.performHide(false)
            activity.binding3.bottomNavigationView.isVisible = false
            activity.binding3.fabCreate.visibility = View.GONE
            activity.binding3.fabCreate.hide()
            activity.supportActionBar?.hide()
            activity.binding3.bottomAppBar.isVisible = false
        }

        // Only search and profile map to menu items; for example, global_search_fragment checks
        // search. Any other destination unchecks every item, so no tab stays highlighted.
        val selectedItemId = when (destination.id) {
            R.id.global_search_fragment -> R.id.search
            R.id.UserProfileFragment -> R.id.profile
            else -> null
        }

        if (selectedItemId != null) {
            activity.binding3.bottomNavigationView.menu.findItem(selectedItemId)?.isChecked = true
        } else {
            activity.binding3.bottomNavigationView.menu.children.forEach { it.isChecked = false }
        }
    }
}
