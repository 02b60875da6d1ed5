package com.app.shtab.ui.start

import androidx.lifecycle.ViewModel
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.datasource.repositories.TeamRepository
import com.app.shtab.di.AppBus

/**
 * The start screen's requests: the signed-in user's profile, then the team it names and the list of
 * teams (both cached in Room by the repository).
 */
class StartViewModel(
    bus: AppBus,
    private val mobileApiDataSource: MobileApiDataSource,
    private val teamRepository: TeamRepository
) : ViewModel() {

    fun getUserProfile() = mobileApiDataSource.userProfileRequest()

    suspend fun fetchTeam(id: Int) = teamRepository.fetchTeam(id)

    suspend fun fetchTeamList() = teamRepository.fetchTeamList()
}
