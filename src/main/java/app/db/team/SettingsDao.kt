package app.db.team

/**
 * The SettingsTeamTypeTaskFilter table.
 */
interface SettingsDao {
    suspend fun deleteAll()
}
