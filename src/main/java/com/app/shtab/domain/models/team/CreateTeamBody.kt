package com.app.shtab.domain.models.team

import androidx.annotation.Keep

/** Body for create team */
@Keep
data class CreateTeamBody(
    val name: String, val wizard_id: Int
)
