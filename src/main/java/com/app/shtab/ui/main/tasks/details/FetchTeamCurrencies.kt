/*
 * Loads the team currencies into teamCurrencyState, or emits the failed result to errorState.
 */
package com.app.shtab.ui.main.tasks.details

import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isSuccess

internal suspend fun TaskDetailsViewModel.fetchTeamCurrencies() {
    val result = taskRepository.mobileApiDataSource
        .getTeamCurrency()
    if (result.isSuccess) {
        teamCurrencyState.value = result.getDataOrThrow()
    } else {
        errorState.emit(result)
    }
}
