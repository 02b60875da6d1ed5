package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

/**
 * Navigate to a screen if the action is defined in graph
 *
 * @param action Screen destination with arguments to navigate
 * @param fallbackDestination Resource ID of the destination. Used when the current destination has no such action
 */
/** The same, with the controller as the first argument. */
@JvmName("navigateToActionOn")
fun navigateToAction(navController: NavController, action: NavDirections, fallbackDestination: Int?) =
    navController.navigateToAction(action, fallbackDestination)

fun NavController.navigateToAction(
    action: NavDirections,
    fallbackDestination: Int? = null
) {
    val currentDest = currentDestination ?: return
    val currentDestAction = currentDest.getAction(action.actionId)

    if (currentDestAction != null) {
        val actionDestination = currentDestAction.destinationId
        val graph = currentDest as? NavGraph ?: currentDest.parent

        // Skip navigation if the action's destination can't be found from the current graph
        if (actionDestination == 0 || graph?.findNode(actionDestination, true) == null) {
            return
        }
        navigate(action.actionId, action.arguments, null)
    } else {
        // With no matching action, navigation happens only when a fallback is given.
        if (fallbackDestination != null) {
            navigate(fallbackDestination, null, null)
        }
    }
}
