/*
 * Defines the fixed set of choices the task-list action sheet can return, each parcelable so it
 * can travel in a result Bundle.
 */
package com.app.shtab.ui.main.tasks.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Action : Parcelable {
    @Parcelize
    data object Open : Action()

    @Parcelize
    data object Link : Action()

    @Parcelize
    data object Assign : Action()

    @Parcelize
    data object Copy : Action()

    @Parcelize
    data object Archive : Action()
}
