/*
 * Models the four fixed task priorities as singletons, each holding a stored string, a color
 * string and an id, and exposes them as typed values for adapters. The companion maps a raw
 * priority string back to its color or its localized label, and falls back to Low for any unknown
 * string.
 */
package app.task.priority

import android.content.Context
import app.model.status.Identifiable
import app.ui.adapters.ValueSource
import com.app.shtab.R

sealed class TaskPriority(
    val priority: String,
    val color: String,
    override val id: Int
) : ValueSource<Any>,
    Identifiable {
    /**
     * All four priorities report this same type, so an adapter sees them under one field.
     */
    private val fieldName: String = "priority"

    override val type: String
        get() = fieldName

    /**
     * The value is the raw stored string, for example "critical" for Critical.
     */
    override val value: Any
        get() = priority

    fun getPriorityName(): String {
        return priority
    }

    object Critical : TaskPriority("critical", "#FF6A6A", 0) {
        override fun toString(): String = "CRITICAL"
        /**
         * Each priority object compares equal by identity or type and has a fixed hash code, so
         * equal priorities always hash alike.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Critical
        override fun hashCode(): Int = -1001761274
    }

    object Important : TaskPriority("important", "#A18AFF", 1) {
        override fun toString(): String = "IMPORTANT"
        override fun equals(other: Any?): Boolean = this === other || other is Important
        override fun hashCode(): Int = -1585506693
    }

    object Quick : TaskPriority("quick", "#FFD15C", 2) {
        override fun toString(): String = "QUICK"
        override fun equals(other: Any?): Boolean = this === other || other is Quick
        override fun hashCode(): Int = -2096222010
    }

    object Low : TaskPriority("low", "#DADADA", 3) {
        override fun toString(): String = "LOW"
        override fun equals(other: Any?): Boolean = this === other || other is Low
        override fun hashCode(): Int = -963079059
    }

    companion object PriorityLookup {
        /**
         * The list is in id order, 0 to 3, from Critical to Low.
         */
        fun getAll(): List<TaskPriority> =
            listOf(Critical, Important, Quick, Low)

        /**
         * An unknown string such as "urgent" gets Low's color instead of causing an error.
         */
        fun getColorForPriority(priority: String): String {
            return when (priority) {
                Critical.priority -> Critical.color
                Important.priority -> Important.color
                Quick.priority -> Quick.color
                Low.priority -> Low.color
                else -> Low.color
            }
        }

        /**
         * As with colors, any string other than the four known ones gets the Low label, and the
         * resources are read again on each call.
         */
        fun getLabelForPriority(context: Context, value: String): String {
            return when (value) {
                Critical.priority -> context.resources.getString(R.string.priority_critical)
                Important.priority -> context.resources.getString(R.string.priority_important)
                Quick.priority -> context.resources.getString(R.string.priority_quick)
                Low.priority -> context.resources.getString(R.string.priority_low)
                else -> context.resources.getString(R.string.priority_low)
            }
        }
    }
}
