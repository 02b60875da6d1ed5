/*
 * Lists team roles with text labels. NULL has no label.
 */
package com.app.shtab.domain.enums

enum class TeamRole(val role: String?) {
    EMPLOYEE("Сотрудник"),
    MANAGER("Менеджер"),
    OWNER("Владелец"),
    FREELANCER("Фрилансер"),
    OTHER("Другая роль"),
    NULL(null)
}
