/*
 * Holds three nullable strings that can be set after construction, and equality and hashing cover
 * all three. defaultField is a read-only alias of default_field, so the two always agree.
 */
package app.customfield

class TaskTypeFieldSmallDetail {
    var id: String? = null
    var field: String? = null
    var default_field: String? = null
    val defaultField: String? get() = default_field

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskTypeFieldSmallDetail) return false

        if (id != other.id) return false
        if (field != other.field) return false
        if (default_field != other.default_field) return false

        return true
    }

    /**
     * Uses the same fields as equals with the 31-multiplier scheme, counting nulls as 0, so equal
     * objects hash equally.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (field?.hashCode() ?: 0)
        result = 31 * result + (default_field?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaskTypeFieldSmallDetailModel(id=$id, field=$field, default_field=$default_field)"
    }
}
