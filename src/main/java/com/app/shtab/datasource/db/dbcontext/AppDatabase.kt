/*
 * Declares the Room database with its two DAOs; clearAll empties the team table, then the settings
 * table.
 */
package com.app.shtab.datasource.db.dbcontext

import androidx.room.RoomDatabase
import app.db.team.SettingsDao
import app.db.team.TeamDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun teamDao(): TeamDao
    abstract fun settingsDao(): SettingsDao

    suspend fun clearAll() {
        teamDao().deleteAll()
        settingsDao().deleteAll()
    }
}
