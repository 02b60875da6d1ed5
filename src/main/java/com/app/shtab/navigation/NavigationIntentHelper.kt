/*
 * Turns a launch Intent into a ShtabNavigation destination, then opens that destination in a
 * NavController. fromIntent prefers a parcelable under NAVIGATION_KEY, else builds TaskDetails
 * from three string extras, and otherwise falls back to Start. navigateTo then opens the task
 * screen. NavigationIntentHelper wraps both extensions for callers that want plain functions.
 */
package com.app.shtab.navigation

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.app.shtab.R
import compat.Task2
import taskdetails.TaskInfoFragmentArgs
import androidx.navigation.NavController

fun Intent?.fromIntent(): ShtabNavigation {
    return when {
        this == null -> ShtabNavigation.Start

        hasExtra("NAVIGATION_KEY") -> {
            // From API 33 the extra is read through Task2; below that, the untyped
            // getParcelableExtra result is cast safely, so a value of the wrong type gives null
            // and then Start.
            val navigation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Task2.getNavigationExtra(this) as ShtabNavigation?
            } else {
                getParcelableExtra<Parcelable>("NAVIGATION_KEY") as? ShtabNavigation
            }
            navigation ?: ShtabNavigation.Start
        }

        else -> {
            val teamId = getStringExtra("team_id")
            val taskId = getStringExtra("task_id")
            val datasourceId = getStringExtra("datasource_id")

            // All three ids must be present; for example team_id "5", task_id "12" and
            // datasource_id "3" give TaskDetails(12, 5, 3).
            if (teamId.isNullOrEmpty() || taskId.isNullOrEmpty() || datasourceId.isNullOrEmpty()) {
                // Fallback to Start if required data is missing
                ShtabNavigation.Start
            } else {
                ShtabNavigation.TaskDetails(
                    taskId = taskId.toInt(),
                    teamId = teamId.toInt(),
                    datasourceId = datasourceId.toInt()
                )
            }
        }
    }
}

/**
 * Navigates to the screen described by this destination.
 */
fun ShtabNavigation.navigateTo(
    navigator: NavController?
) {
    // A missing controller makes this a no-op.
    if (navigator == null) {
        return
    }

    when (this) {
        ShtabNavigation.Start -> {
            // The start destination needs no navigation
        }
        is ShtabNavigation.TaskDetails -> {
            // The fragment arguments take only taskId and teamId.
            val args = TaskInfoFragmentArgs(
                taskId,
                teamId
            ).toBundle()

            navigator.navigate(R.id.TaskInfoFragment, args, null)
        }
    }
}

/**
 * The main screen's entry: the destination an intent names, and the way there.
 */
object NavigationIntentHelper {
    fun fromIntent(intent: Intent?): ShtabNavigation = intent.fromIntent()

    fun navigateTo(navigation: ShtabNavigation, navigator: NavController?) = navigation.navigateTo(navigator)
}
