/*
 * Holds a partial task update in which each field is nullable and only the fields that are set
 * carry a change. It is a TaskUpdate, like the stage and status records, and also a
 * StatusDescriptor whose four getters read back the public date fields. Most fields are private:
 * the constructor parameters fill some of them, while a caller can assign the dates and isDeleted
 * directly. This is a plain class, not a data class, so equals, hashCode and toString are written
 * by hand and must be kept in step.
 */
package app.task.update

import app.model.status.StatusDescriptor
import app.model.status.TaskCoverSettings

/**
 * Every parameter defaults to null, so a named-argument call such as TaskUpdateModel(status = "x")
 * builds a model with only that field set. completed is a val and cannot change after
 * construction.
 */
class TaskUpdateModel(
    private var stage: String? = null,
    /** статус */
    private var status: String? = null,
    /** стоимость */
    private var cost: String? = null,
    /** приоритет */
    private var priority: String? = null,
    private var currency_value: Int? = null,
    /** состояние архива */
    private var archived: Boolean? = null,
    /** плановое время */
    private var planned_time_minutes: Int? = null,
    private val completed: Boolean? = null
) : StatusDescriptor, TaskUpdate {
    /**
     * These body fields have no constructor parameter and no setter in this class, so nothing here
     * changes them after creation. They still take part in equals, hashCode and toString.
     */
    private var id: Int? = null
    private var project: Int? = null
    private var name: String? = null
    private var children: List<Int>? = null
    private var description: String? = null
    /**
     * The four date fields back StatusDescriptor, as in TaskDeadlineModel, and are publicly
     * settable, unlike the private fields.
     */
    var deadline: String? = null
    var deadline_time: String? = null
    var date_start: String? = null
    var date_start_time: String? = null
    private var parent: Int? = null
    private var cover: String? = null
    private var cover_settings: TaskCoverSettings? = null
    private var type: Int? = null
    private var cover_link: String? = null

    /** The estimate fields' patch: the planned time in minutes. */
    constructor(estimate: Int) : this(planned_time_minutes = estimate)

    /** A delete is a patch of this flag alone. */
    @com.google.gson.annotations.SerializedName("is_deleted")
    var isDeleted: Boolean? = null

    /**
     * The StatusDescriptor getters map onto the date fields: key is date_start, title is
     * deadline_time, subtitle is deadline and hint is date_start_time. Setting deadline = "x"
     * therefore makes getSubtitle() return "x".
     */
    override fun getKey(): String? = date_start

    override fun getTitle(): String? = deadline_time

    override fun getSubtitle(): String? = deadline

    override fun getHint(): String? = date_start_time

    /**
     * Compares all 23 fields, including private ones. A new field must be added here, in hashCode
     * and in toString together, or equal objects may hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check comes first, then the type check. Kotlin classes are final by
        // default, so other is never a subclass and the comparison stays symmetric.
        if (this === other) return true
        if (other !is TaskUpdateModel) return false

        // Each field is compared with ==, so two nulls are equal and null never equals a set
        // value. Lists such as children compare by content, and the first mismatch returns false.
        if (id != other.id) return false
        if (project != other.project) return false
        if (stage != other.stage) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (cost != other.cost) return false
        if (children != other.children) return false
        if (priority != other.priority) return false
        if (description != other.description) return false
        if (currency_value != other.currency_value) return false
        if (deadline != other.deadline) return false
        if (deadline_time != other.deadline_time) return false
        if (date_start != other.date_start) return false
        if (date_start_time != other.date_start_time) return false
        if (archived != other.archived) return false
        if (planned_time_minutes != other.planned_time_minutes) return false
        if (parent != other.parent) return false
        if (cover != other.cover) return false
        if (cover_settings != other.cover_settings) return false
        if (type != other.type) return false
        if (cover_link != other.cover_link) return false
        if (completed != other.completed) return false
        if (isDeleted != other.isDeleted) return false
        return true
    }

    /**
     * This must hash the same fields that equals compares. A null field counts as 0, and the total
     * is built with a multiplier of 31. For example, with only id = 5 set, the result is 5 *
     * 31^22, wrapped on Int overflow.
     */
    override fun hashCode(): Int {
        // The order of these lines matters. Swapping two of them changes the hash even though
        // equals would still treat the objects alike.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (project?.hashCode() ?: 0)
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (cost?.hashCode() ?: 0)
        result = 31 * result + (children?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (currency_value?.hashCode() ?: 0)
        result = 31 * result + (deadline?.hashCode() ?: 0)
        result = 31 * result + (deadline_time?.hashCode() ?: 0)
        result = 31 * result + (date_start?.hashCode() ?: 0)
        result = 31 * result + (date_start_time?.hashCode() ?: 0)
        result = 31 * result + (archived?.hashCode() ?: 0)
        result = 31 * result + (planned_time_minutes?.hashCode() ?: 0)
        result = 31 * result + (parent?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (cover_settings?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (cover_link?.hashCode() ?: 0)
        result = 31 * result + (completed?.hashCode() ?: 0)
        result = 31 * result + (isDeleted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text is built by plain concatenation, so an unset field prints as the word null, for
        // example id=null.
        return "TaskUpdateModel(" +
                "id=$id, " +
                "project=$project, " +
                "stage=$stage, " +
                "name=$name, " +
                "status=$status, " +
                "cost=$cost, " +
                "children=$children, " +
                "priority=$priority, " +
                "description=$description, " +
                "currency_value=$currency_value, " +
                "deadline=$deadline, " +
                "deadline_time=$deadline_time, " +
                "date_start=$date_start, " +
                "date_start_time=$date_start_time, " +
                "archived=$archived, " +
                "planned_time_minutes=$planned_time_minutes, " +
                "parent=$parent, " +
                "cover=$cover, " +
                "cover_settings=$cover_settings, " +
                "type=$type, " +
                "cover_link=$cover_link, " +
                "completed=$completed" +
                ")"
    }
}
