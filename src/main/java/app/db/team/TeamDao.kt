package app.db.team

import app.team.TeamModel

/**
 * The Team table: the teams of the user, as the server last listed them.
 */
interface TeamDao {
    suspend fun insertTeam(team: TeamModel)
    suspend fun insertTeams(teams: List<TeamModel>)
    suspend fun deleteAll()
    suspend fun getTeamById(id: Int): TeamModel?
}
