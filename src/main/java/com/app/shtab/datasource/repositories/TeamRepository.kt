/*
 * Keeps the local team table in step with the API. Each call forwards to the mobile API data
 * source, and only successful results are written through teamDao. Single teams are inserted, a
 * non-empty list replaces the whole table, and failed responses reach the caller unchanged.
 */
package com.app.shtab.datasource.repositories

import app.team.TeamModel
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import com.app.shtab.domain.Resource
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess
import com.app.shtab.domain.models.team.CreateTeamBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class TeamRepository(
    private val database: AppDatabase,
    private val mobileApiDataSource: MobileApiDataSource
) {

    suspend fun createTeam(createTeamBody: CreateTeamBody): Resource<TeamModel> = withContext(Dispatchers.IO) {
        val response = mobileApiDataSource.createTeam(createTeamBody)
        // The team is stored before the response is returned. A failed response is returned
        // untouched and nothing is cached.
        if (response.isSuccess()) {
            database.teamDao().insertTeam(response.getDataOrThrow())
        }
        response
    }

    /**
     * Unlike createTeam, this is not moved to Dispatchers.IO, so the API call and the insert run
     * on the caller's dispatcher.
     */
    suspend fun fetchTeam(id: Int): Resource<TeamModel> {
        val teamModel = mobileApiDataSource.detailTeam(id)
        if (teamModel.isSuccess()) {
            database.teamDao().insertTeam(teamModel.getDataOrThrow())
        }
        return teamModel
    }

    /**
     * The team's users for the board's executor columns; asks again on a 502.
     */
    fun listUserAll(teamId: Int) = mobileApiDataSource.listUsersAllInOneFlow(teamId)

    /**
     * The cache write happens in onEach as each emission passes, and the emission goes downstream
     * unchanged. A failed or empty list returns early, so the stored teams are kept rather than
     * wiped. Otherwise deleteAll runs before insertTeams, which drops teams the server no longer
     * lists.
     */
    suspend fun fetchTeamList(): Flow<Resource<List<TeamModel>>> {
        return mobileApiDataSource.getTeamList().onEach {
            if (!it.isSuccess() || it.getDataOrThrow().isEmpty())
                return@onEach
            database.teamDao().deleteAll()
            database.teamDao().insertTeams(it.getDataOrThrow())
        }
    }
}
