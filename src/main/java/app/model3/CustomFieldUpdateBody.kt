/*
 * A mutable request body for updating one custom field. It is built with the field name, and the
 * setters or the put methods then fill in the other optional parts. Equality and hashing cover all
 * six properties, so two bodies match only when every property matches.
 */
package app.model3

class CustomFieldUpdateBody(field: String) {
    private var extra: String? = null
    var field: String
        private set
    private var task: Int? = null
    /**
     * Typed Any?, but the only setter shown takes String?.
     */
    private var value: Any? = null
    private var user: Int? = null
    private var option: Int? = null

    fun setExtra(extra: String?) {
        this.extra = extra
    }

    fun setOption(option: Int?) {
        this.option = option
    }

    fun setTask(task: Int?) {
        this.task = task
    }

    fun setUser(user: Int?) {
        this.user = user
    }

    fun setValue(value: String?) {
        this.value = value
    }

    init {
        this.field = field
    }

    /**
     * Compares all six properties in turn and returns false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomFieldUpdateBody) return false
        val customFieldUpdateBody = other
        if (extra != customFieldUpdateBody.extra) return false
        if (field != customFieldUpdateBody.field) return false
        if (task != customFieldUpdateBody.task) return false
        if (value != customFieldUpdateBody.value) return false
        if (user != customFieldUpdateBody.user) return false
        return if (option != customFieldUpdateBody.option) false else true
    }

    /**
     * Uses the usual 31-multiplier chain, and a null property adds 0. This keeps the hash
     * consistent with equals, which compares the same six properties.
     */
    override fun hashCode(): Int {
        var result = if (extra != null) extra.hashCode() else 0
        result = 31 * result + field.hashCode()
        result = 31 * result + if (task != null) task.hashCode() else 0
        result = 31 * result + if (value != null) value.hashCode() else 0
        result = 31 * result + if (user != null) user.hashCode() else 0
        result = 31 * result + if (option != null) option.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "CustomFieldUpdateBody(extra=$extra, field=$field, task=$task, value=$value, user=$user, option=$option)"
    }

    // The view model's custom field updates fill the body through these: a value, a menu option,
    // a phone (its JSON goes as extra) or a user.
    fun putValue(value: String?) = setValue(value)
    fun putOption(option: Int?) = setOption(option)
    fun putPhone(extra: String?) = setExtra(extra)
    fun putUser(user: Int?) = setUser(user)
}
