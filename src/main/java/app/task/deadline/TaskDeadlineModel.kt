/*
 * Holds a task's start and deadline dates and times as nullable strings, exposed through
 * StatusDescriptor getters, and each setter replaces one field.
 */
package app.task.deadline

import app.model.status.StatusDescriptor

data class TaskDeadlineModel(
    private var date_start: String?,
    private var date_start_time: String?,
    private var deadline: String?,
    private var deadline_time: String?,
) : StatusDescriptor {

    /**
     * The getters do not follow field order: the title is the deadline time, the subtitle is the
     * deadline date, and the hint is the start time.
     */
    override fun getKey(): String? = date_start

    override fun getTitle(): String? = deadline_time

    override fun getSubtitle(): String? = deadline

    override fun getHint(): String? = date_start_time

    fun setDateStart(dateStart: String?) {
        this.date_start = dateStart
    }

    fun setDateStartTime(dateStartTime: String?) {
        this.date_start_time = dateStartTime
    }

    fun setDeadline(deadline: String?) {
        this.deadline = deadline
    }

    fun setDeadlineTime(deadlineTime: String?) {
        this.deadline_time = deadlineTime
    }
}
