/*
 * Lists the member sheet's tabs in page order, each with its title string.
 */
package com.app.shtab.ui.main.tasks

import androidx.annotation.Keep
import com.app.shtab.R

@Keep
enum class Tabs(val title: Int) {
    EXECUTOR(R.string.title_task_executor_dialog),
    RESPONSIBLE(R.string.title_task_responsibles_dialog),
}
