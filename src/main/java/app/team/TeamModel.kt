/*
 * Immutable team record in which only id and name are required and every other field is nullable.
 * It uses data-class equality, and members_count and project_count are held as strings.
 */
package app.team

import java.util.Locale

data class TeamModel(
    val id: Int,
    val name: String,
    val archived: Boolean?,
    val avatar: String?,
    val color: String?,
    val members_count: String?,
    val project_count: String?,
    val locale: Locale?,
    val financials_enabled: Boolean?,
    val currency: TeamCurrencyModel?,
    val wizard_id: Int?,
    val can_usual_user_remove_tasks: Boolean?
)
