/*
 * Holds the task id, team id and default tab for a member search dialog, and converts them to and
 * from a Bundle under the keys "taskId", "teamId" and "defaultTab". toBundle writes all three.
 * fromBundle requires both ids and throws IllegalArgumentException if either is absent. It falls
 * back to Tabs.EXECUTOR when no tab is stored.
 */
package app.tasks.model

import android.os.Bundle
import android.os.Parcelable
import com.app.shtab.ui.main.tasks.Tabs
import java.io.Serializable
import androidx.navigation.NavArgs

data class MemberSearchDialogFragmentArgs(
    val taskId: Int,
    val teamId: Int,
    val defaultTab: Tabs = Tabs.EXECUTOR
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("taskId", this.taskId)
        result.putInt("teamId", this.teamId)
        // The tab is written only if Tabs is Parcelable or Serializable; otherwise the key is left
        // out, and fromBundle later gives the EXECUTOR default.
        if (Parcelable::class.java.isAssignableFrom(Tabs::class.java)) {
            result.putParcelable("defaultTab", this.defaultTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Tabs::class.java)) {
            result.putSerializable("defaultTab", this.defaultTab as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberSearchDialogFragmentArgs {
            // Setting the class loader lets the bundle restore the stored Tabs value as its own
            // class when it is read.
            bundle.setClassLoader(MemberSearchDialogFragmentArgs::class.java.classLoader)
            val __taskId : Int
            if (bundle.containsKey("taskId")) {
                __taskId = bundle.getInt("taskId")
            } else {
                throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
            }
            val __teamId : Int
            if (bundle.containsKey("teamId")) {
                __teamId = bundle.getInt("teamId")
            } else {
                throw IllegalArgumentException("Required argument \"teamId\" is missing and does not have an android:defaultValue")
            }
            val __defaultTab : Tabs?
            if (bundle.containsKey("defaultTab")) {
                if (Parcelable::class.java.isAssignableFrom(Tabs::class.java) ||
                        Serializable::class.java.isAssignableFrom(Tabs::class.java)) {
                    // If the key is present but its value is null, this throws instead of falling
                    // back to the default.
                    __defaultTab = bundle.get("defaultTab") as Tabs?
                    if (__defaultTab == null) {
                        throw IllegalArgumentException("Argument \"defaultTab\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Tabs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __defaultTab = Tabs.EXECUTOR
            }
            return MemberSearchDialogFragmentArgs(__taskId, __teamId, __defaultTab)
        }
    }
}
