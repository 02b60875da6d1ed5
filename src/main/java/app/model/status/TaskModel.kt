/*
 * Holds one task as it arrives from JSON read with Gson, which matches each snake_case key to its
 * property through the @SerializedName annotations. It fills the Subtask contract: some members
 * come straight from the constructor and others are getters that forward to constructor fields.
 * Several read-only getters also expose the same data under the names other screens use. equals,
 * hashCode and toString are written out by hand over every constructor property, so any property
 * that is added must also be added to all three. The few var fields, including the completion flag
 * that setDone writes, can change after the object is built, and this changes its equality and
 * hash as well.
 */
package app.model.status

import com.app.shtab.domain.models.users.profile.MinimumUserModel
import com.google.gson.annotations.SerializedName
import app.datasource.DataSourceModel
import app.tasklabel.TaskLabelModel
import app.model.TaskStageModel
import app.model2.TaskTypeDetailModel
import app.team.TeamCurrencyModel
import app.task.model.TaskBlockedByYourself
import app.task.model.TaskBlockedByAnother
import tasks.TaskExecutor
import app.task.responsible.TaskResponsible

/**
 * Declaring equals, hashCode and toString in the body stops the data class from generating them,
 * but copy and the componentN functions are still generated from this constructor. The var
 * properties (priority, the date fields, isCompleted, subtasksCount, completedSubtasks, children,
 * order) can be set after the object exists. Because all of them take part in equals and hashCode,
 * an instance kept in a HashSet or used as a HashMap key must be taken out before such a change
 * and put back afterwards.
 */
data class TaskModel(

    override val id: Int,
    @SerializedName("stage_id") val stageId: Int?,
    override val name: String,
    var priority: String?,
    override val datasource: Int?,
    val parent: TaskParentModel?,
    @SerializedName("datasource_detail") val datasourceDetail: DataSourceModel?,
    val viewers: List<Any>?,
    override var deadline: String?,
    @SerializedName("deadline_time") override var deadlineTime: String?,
    @SerializedName("date_start") override var dateStart: String?,
    @SerializedName("date_start_time") override var dateStartTime: String?,
    @SerializedName("date_created") val dateCreated: String?,
    @SerializedName("display_priority") val displayPriority: String?,
    val archived: Boolean?,
    val slug: String?,
    val stage: TaskStageModel?,
    val description: String?,
    @SerializedName("task_labels") val taskLabels: List<TaskLabelModel>?,
    @SerializedName("comments_count") val commentsCount: Int,
    @SerializedName("created_by") val createdBy: MinimumUserModel?,
    @SerializedName("files_count") val filesCount: Int,
    @SerializedName("planned_time_minutes") val plannedTimeMinutes: Long?,
    @SerializedName("currency_value") val currencyValue: TeamCurrencyModel?,
    val cost: String?,
    @SerializedName("blocked_by_yourself") val blockedByYourself: List<TaskBlockedByYourself>?,
    @SerializedName("blocked_by_another") val blockedByAnother: List<TaskBlockedByAnother>?,
    @SerializedName("date_archived") val dateArchived: String?,
    override val executors: List<TaskExecutor>?,
    val responsibles: List<TaskResponsible>?,
    @SerializedName("subtasks_count") var subtasksCount: Int,
    @SerializedName("completed_subtasks") var completedSubtasks: Int,
    @SerializedName("check_lists_count") val checkListsCount: Int,
    @SerializedName("resolved_check_lists_count") val resolvedCheckListsCount: Int,
    @SerializedName("blocked_by_yourself_count") val blockedByYourselfCount: Int,
    @SerializedName("blocked_by_another_count") val blockedByAnotherCount: Int,
    @SerializedName("created_from_schedule") val createdFromSchedule: TaskScheduleDetail?,
    @SerializedName("status_position") val statusPosition: Int?,
    @SerializedName("priority_position") val priorityPosition: Int?,
    @SerializedName("stage_position") val stagePosition: Int?,
    @SerializedName("calendar_position") val calendarPosition: Int?,
    @SerializedName("my_status_position") val myStatusPosition: Int?,
    @SerializedName("my_priority_position") val myPriorityPosition: Int?,
    @SerializedName("my_stage_position") val myStagePosition: Int?,
    @SerializedName("my_calendar_position") val myCalendarPosition: Int?,
    @SerializedName("view_status_position") val viewStatusPosition: Int?,
    @SerializedName("view_priority_position") val viewPriorityPosition: Int?,
    @SerializedName("view_stage_position") val viewStagePosition: Int?,
    @SerializedName("view_calendar_position") val viewCalendarPosition: Int?,
    val status: TaskStatusModel?,
    @SerializedName("can_change_status_to") val canChangeStatusTo: List<Int>?,
    @SerializedName("archived_by") val archivedBy: String?,
    @SerializedName("completed") override var isCompleted: Boolean,
    val cover: String?,
    @SerializedName("cover_settings") val coverSettings: TaskCoverSettings?,
    val type: TaskTypeDetailModel?,
    var children: List<Any>?,
    @SerializedName("custom_fields") val customFields: List<CustomField>?,
    var order: Double

) : Subtask {
    /** The cost and its currency under the names the task screen reads. */
    val costText: String? get() = cost
    // Both getters read the backing field each time they are called, so they always show the
    // current value of cost and currencyValue.
    val currency: TeamCurrencyModel? get() = currencyValue

    // Satisfies the Subtask member by returning the same id that equals and hashCode start from.
    override val taskId: Int
    get() = id

    /** The dates as the deadline dialog reads them: start date, end date, start time, end time. */
    val key: String? get() = dateStart
    // These four are computed getters, not stored copies, so a later write to deadline,
    // deadlineTime, dateStart or dateStartTime shows up the next time they are read. Note the
    // pairing: subtitle returns the deadline date, hint the start time and title the deadline
    // time.
    val subtitle: String? get() = deadline
    val hint: String? get() = dateStartTime
    val title: String? get() = deadlineTime

    /** The task's data source, as the connection dialog names it. */
    val projectId: Int? get() = datasource

    // A null type gives 0 here. For example, a task whose JSON has no type object reports typeId
    // 0, and one whose type has id 7 reports 7.
    override val typeId: Int
    get() = type?.id ?: 0

    // Covers every constructor property, in declaration order. The getters in the body are left
    // out, because each one only forwards a property that is already compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class. A data class is final, so in practice only
        // another TaskModel can pass this check, and null fails it because other?.javaClass is
        // then null.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail here, since the class check above has already passed. It also
        // smart-casts other, so its properties can be read without a separate variable.
        other as TaskModel

        // Each nullable property is compared with ==, which treats two nulls as equal and
        // otherwise calls equals on the value. The list fields are therefore compared element by
        // element, in order.
        if (id != other.id) return false
        if (stageId != other.stageId) return false
        if (name != other.name) return false
        if (priority != other.priority) return false
        if (datasource != other.datasource) return false
        if (parent != other.parent) return false
        if (datasourceDetail != other.datasourceDetail) return false
        if (viewers != other.viewers) return false
        if (deadline != other.deadline) return false
        if (deadlineTime != other.deadlineTime) return false
        if (dateStart != other.dateStart) return false
        if (dateStartTime != other.dateStartTime) return false
        if (dateCreated != other.dateCreated) return false
        if (displayPriority != other.displayPriority) return false
        if (archived != other.archived) return false
        if (slug != other.slug) return false
        if (stage != other.stage) return false
        if (description != other.description) return false
        if (taskLabels != other.taskLabels) return false
        if (commentsCount != other.commentsCount) return false
        if (createdBy != other.createdBy) return false
        if (filesCount != other.filesCount) return false
        if (plannedTimeMinutes != other.plannedTimeMinutes) return false
        if (currencyValue != other.currencyValue) return false
        if (cost != other.cost) return false
        if (blockedByYourself != other.blockedByYourself) return false
        if (blockedByAnother != other.blockedByAnother) return false
        if (dateArchived != other.dateArchived) return false
        if (executors != other.executors) return false
        if (responsibles != other.responsibles) return false
        if (subtasksCount != other.subtasksCount) return false
        if (completedSubtasks != other.completedSubtasks) return false
        if (checkListsCount != other.checkListsCount) return false
        if (resolvedCheckListsCount != other.resolvedCheckListsCount) return false
        if (blockedByYourselfCount != other.blockedByYourselfCount) return false
        if (blockedByAnotherCount != other.blockedByAnotherCount) return false
        if (createdFromSchedule != other.createdFromSchedule) return false
        if (statusPosition != other.statusPosition) return false
        if (priorityPosition != other.priorityPosition) return false
        if (stagePosition != other.stagePosition) return false
        if (calendarPosition != other.calendarPosition) return false
        if (myStatusPosition != other.myStatusPosition) return false
        if (myPriorityPosition != other.myPriorityPosition) return false
        if (myStagePosition != other.myStagePosition) return false
        if (myCalendarPosition != other.myCalendarPosition) return false
        if (viewStatusPosition != other.viewStatusPosition) return false
        if (viewPriorityPosition != other.viewPriorityPosition) return false
        if (viewStagePosition != other.viewStagePosition) return false
        if (viewCalendarPosition != other.viewCalendarPosition) return false
        if (status != other.status) return false
        if (canChangeStatusTo != other.canChangeStatusTo) return false
        if (archivedBy != other.archivedBy) return false
        if (isCompleted != other.isCompleted) return false
        if (cover != other.cover) return false
        if (coverSettings != other.coverSettings) return false
        if (type != other.type) return false
        if (children != other.children) return false
        if (customFields != other.customFields) return false
        // order is compared with compareTo instead of ==, which gives the total ordering of
        // Double. Two NaN orders count as equal, while 0.0 and -0.0 do not. This matches
        // Double.hashCode, so equal tasks still hash alike.
        if (order.compareTo(other.order) != 0) return false

        return true
    }

    // Uses the usual 31-multiplier fold over the same properties that equals compares, so objects
    // that are equal always get the same hash. Int arithmetic wraps silently on overflow, which is
    // harmless for a hash.
    override fun hashCode(): Int {
        // Seeded with id itself. An Int's own hash is its value, so the Int fields below are added
        // directly.
        var result = id
        // A null contributes 0. For example, with id 5 and stageId null this step gives 31 * 5 + 0
        // = 155, and with stageId 3 it gives 158.
        result = 31 * result + (stageId ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (datasource ?: 0)
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + (datasourceDetail?.hashCode() ?: 0)
        result = 31 * result + (viewers?.hashCode() ?: 0)
        result = 31 * result + (deadline?.hashCode() ?: 0)
        result = 31 * result + (deadlineTime?.hashCode() ?: 0)
        result = 31 * result + (dateStart?.hashCode() ?: 0)
        result = 31 * result + (dateStartTime?.hashCode() ?: 0)
        result = 31 * result + (dateCreated?.hashCode() ?: 0)
        result = 31 * result + (displayPriority?.hashCode() ?: 0)
        result = 31 * result + (archived?.hashCode() ?: 0)
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (taskLabels?.hashCode() ?: 0)
        result = 31 * result + commentsCount
        result = 31 * result + (createdBy?.hashCode() ?: 0)
        result = 31 * result + filesCount
        result = 31 * result + (plannedTimeMinutes?.hashCode() ?: 0)
        result = 31 * result + (currencyValue?.hashCode() ?: 0)
        result = 31 * result + (cost?.hashCode() ?: 0)
        result = 31 * result + (blockedByYourself?.hashCode() ?: 0)
        result = 31 * result + (blockedByAnother?.hashCode() ?: 0)
        result = 31 * result + (dateArchived?.hashCode() ?: 0)
        result = 31 * result + (executors?.hashCode() ?: 0)
        result = 31 * result + (responsibles?.hashCode() ?: 0)
        result = 31 * result + subtasksCount
        result = 31 * result + completedSubtasks
        result = 31 * result + checkListsCount
        result = 31 * result + resolvedCheckListsCount
        result = 31 * result + blockedByYourselfCount
        result = 31 * result + blockedByAnotherCount
        result = 31 * result + (createdFromSchedule?.hashCode() ?: 0)
        result = 31 * result + (statusPosition?.hashCode() ?: 0)
        result = 31 * result + (priorityPosition?.hashCode() ?: 0)
        result = 31 * result + (stagePosition?.hashCode() ?: 0)
        result = 31 * result + (calendarPosition?.hashCode() ?: 0)
        result = 31 * result + (myStatusPosition?.hashCode() ?: 0)
        result = 31 * result + (myPriorityPosition?.hashCode() ?: 0)
        result = 31 * result + (myStagePosition?.hashCode() ?: 0)
        result = 31 * result + (myCalendarPosition?.hashCode() ?: 0)
        result = 31 * result + (viewStatusPosition?.hashCode() ?: 0)
        result = 31 * result + (viewPriorityPosition?.hashCode() ?: 0)
        result = 31 * result + (viewStagePosition?.hashCode() ?: 0)
        result = 31 * result + (viewCalendarPosition?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (canChangeStatusTo?.hashCode() ?: 0)
        result = 31 * result + (archivedBy?.hashCode() ?: 0)
        // A Boolean hashes to a fixed pair of constants, 1231 for true and 1237 for false, so
        // calling setDone changes the hash of this task.
        result = 31 * result + isCompleted.hashCode()
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (coverSettings?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (customFields?.hashCode() ?: 0)
        // Double.hashCode is built from the bit pattern of the value, which keeps it in line with
        // the compareTo check in equals.
        result = 31 * result + order.hashCode()
        return result
    }

    // Prints the JSON key names, such as stage_id and task_labels, rather than the Kotlin property
    // names. Nested models and lists appear through their own toString output.
    override fun toString(): String {
        return "TaskModel(id=$id, stage_id=$stageId, name=$name, priority=$priority, datasource=$datasource" +
            ", parent=$parent, datasource_detail=$datasourceDetail, viewers=$viewers, deadline=$deadline" +
            ", deadline_time=$deadlineTime, date_start=$dateStart, date_start_time=$dateStartTime" +
            ", date_created=$dateCreated, display_priority=$displayPriority, archived=$archived, slug=$slug" +
            ", stage=$stage, description=$description, task_labels=$taskLabels, comments_count=$commentsCount" +
            ", created_by=$createdBy, files_count=$filesCount, planned_time_minutes=$plannedTimeMinutes" +
            ", currency_value=$currencyValue, cost=$cost, blocked_by_yourself=$blockedByYourself" +
            ", blocked_by_another=$blockedByAnother, date_archived=$dateArchived, executors=$executors" +
            ", responsibles=$responsibles, subtasks_count=$subtasksCount, completed_subtasks=$completedSubtasks" +
            ", check_lists_count=$checkListsCount, resolved_check_lists_count=$resolvedCheckListsCount" +
            ", blocked_by_yourself_count=$blockedByYourselfCount, blocked_by_another_count=$blockedByAnotherCount" +
            ", created_from_schedule=$createdFromSchedule, status_position=$statusPosition" +
            ", priority_position=$priorityPosition, stage_position=$stagePosition" +
            ", calendar_position=$calendarPosition, my_status_position=$myStatusPosition" +
            ", my_priority_position=$myPriorityPosition, my_stage_position=$myStagePosition" +
            ", my_calendar_position=$myCalendarPosition, view_status_position=$viewStatusPosition" +
            ", view_priority_position=$viewPriorityPosition, view_stage_position=$viewStagePosition" +
            ", view_calendar_position=$viewCalendarPosition, status=$status" +
            ", can_change_status_to=$canChangeStatusTo, archived_by=$archivedBy, completed=$isCompleted" +
            ", cover=$cover, cover_settings=$coverSettings, type=$type, children=$children" +
            ", custom_fields=$customFields, order=$order)"
    }

    // Inside the lambda, id is the parameter, which shadows the task's own id property. The check
    // therefore tests the executors' ids against the argument, not against this task.
    override fun hasExecutorWithId(id: Int): Boolean {
        // A null or empty executors list means no match. Because executors is a read-only
        // constructor property, isNullOrEmpty also lets the compiler treat it as non-null on the
        // next line.
        if (executors.isNullOrEmpty()) return false
        // An entry whose executor is null compares null with an Int and never matches. any stops
        // at the first entry that does match.
        return executors.any { it.executor?.id == id }
    }

    // Returns the same flag that comes from the JSON key completed and that setDone writes.
    fun isTaskCompleted(): Boolean {
        return isCompleted
    }

    // Changes only the local object, not anything on the server. Since isCompleted feeds equals
    // and hashCode, the task's identity in hash-based collections changes too.
    override fun setDone(done: Boolean) {
        isCompleted = done
    }
}
