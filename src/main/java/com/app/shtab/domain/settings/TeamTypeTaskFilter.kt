package com.app.shtab.domain.settings

/**
 * One row of SettingsTeamTypeTaskFilter: the task filter kept for a team and a task type.
 */
data class TeamTypeTaskFilter(
    val team_id: Int,
    val task_type: String,
    val task_filter: String
)
