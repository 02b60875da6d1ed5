/*
 * Describes which task list is shown, either the fixed all-in-one and my-tasks lists or a saved
 * view built from a server response. getViewType maps each kind to its key, only a saved view
 * yields an id from getViewId, and the list path depends only on the team id.
 */
package com.app.shtab.ui.main.tasks

import androidx.annotation.Keep
import app.models.TaskViewResponse
import com.app.shtab.R
import com.app.shtab.domain.enums.ViewTypeEnum

@Keep
sealed class ViewType {

    fun getViewId() = when (this) {
        is SavedView -> this.viewId
        else -> {
            null
        }
    }

    fun buildUrl(teamId: Int) = "/api/tasks/list/$teamId/"

    fun getViewType() = when (this) {
        is AllInOne -> "all_in_one"
        is MyTasks -> "my_tasks"
        is SavedView -> "view"
    }

    data class AllInOne(
        val type: String = "all-in-one",
        val titleRes: Int = R.string.menu_room_filters_allinone_title
    ) : ViewType()

    data class MyTasks(
        val type: String = "my-tasks",
        val titleRes: Int = R.string.menu_room_filters_my_tasks_title
    ) : ViewType()

    class SavedView(
        val viewId: Int,
        val groupId: Int,
        val viewTypeEnum: ViewTypeEnum,
        val source: TaskViewResponse
    ) : ViewType() {

        object Factory {
            /**
             * Throws IllegalArgumentException when the response has no typeViewType, so every
             * saved view built here carries a view type.
             */
            @JvmStatic
            fun create(response: TaskViewResponse) = SavedView(
                viewId = response.id,
                groupId = response.datasource,
                viewTypeEnum = requireNotNull(response.typeViewType),
                source = response
            )
        }
    }
}
