/*
 * Drawer menu entries with private string keys; FOLDERS holds ROOMS, and NOTHING holds null.
 */
package com.app.shtab.domain.enums

enum class MenuDrawerItem(private val item: String?) {
    TEAMS("TEAMS"), FOLDERS("ROOMS"), RATE("RATE"), HELP("HELP"), NOTHING(null)
}
