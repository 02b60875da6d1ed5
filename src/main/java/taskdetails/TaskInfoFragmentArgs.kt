/*
 * Carries the task and team ids between navigation destinations as Bundle ints under the keys
 * "taskId" and "teamId".
 */
package taskdetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class TaskInfoFragmentArgs(
    val taskId: Int,
    val teamId: Int
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("taskId", taskId)
        putInt("teamId", teamId)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskInfoFragmentArgs {
            bundle.setClassLoader(TaskInfoFragmentArgs::class.java.classLoader)
            // Presence is checked first because getInt returns 0 for a missing key; a missing key
            // throws IllegalArgumentException instead.
            if (!bundle.containsKey("taskId")) {
                throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }
            val taskId = bundle.getInt("taskId")
            if (!bundle.containsKey("teamId")) {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            // Despite its name, taskId1 holds the team id.
            val taskId1 = bundle.getInt("teamId")
            return TaskInfoFragmentArgs(taskId, taskId1)
        }
    }
}
