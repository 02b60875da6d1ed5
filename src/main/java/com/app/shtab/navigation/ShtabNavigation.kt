/*
 * Defines the parcelable destinations the app opens from an intent: the start screen, or a task
 * with its ids.
 */
package com.app.shtab.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ShtabNavigation : Parcelable {

    @Parcelize
    data object Start : ShtabNavigation()

    @Parcelize
    data class TaskDetails(
        val taskId: Int,
        val teamId: Int,
        val datasourceId: Int
    ) : ShtabNavigation()
}
