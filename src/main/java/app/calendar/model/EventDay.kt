/*
 * Wraps a GregorianCalendar as a day value whose equality, hash and text form depend only on that
 * calendar. The style field takes no part in any of them.
 */
package app.calendar.model

import androidx.navigation.a_2
import app.calendar.style.DayStyles
import java.util.Calendar
import java.util.GregorianCalendar

class EventDay(
    calendar: GregorianCalendar
) {

    val calendar: Calendar = calendar
    val style: DayStyles.Style = DayStyles.Style

    init {
        a_2.j(calendar)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDay) return false

        // Calendar equality also compares the exact time, so two instances on the same day but at
        // different times are unequal.
        if (calendar != other.calendar) return false

        return true
    }

    override fun hashCode(): Int {
        return calendar.hashCode()
    }

    override fun toString(): String {
        return "EventDay(calendar=$calendar)"
    }
}
