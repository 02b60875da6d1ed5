/*
 * The listener does one of two jobs chosen by kind. first must match the kind, a FilterViewItem
 * for 0 or a CalendarView otherwise, or the cast throws.
 */
package app.ui.filter

import android.view.View
import app.filter.items.DatePickerAdapterItem
import filterdialog.DatePickerFilterItem as FilterViewItem
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.R
import com.applandeo.materialcalendarview.extensions.CalendarViewPager

// kind 0 clears a date filter item, any other kind moves the calendar to the previous page
class CalendarClickListener(
    private val kind: Int,
    private val first: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewItem = first as FilterViewItem
                // Clears the item by passing it a freshly constructed default adapter item.
                viewItem.updateDatePicker(DatePickerAdapterItem())
            }

            else -> {
                // Reads the pager's current index and sets it one lower. For example, page 5
                // becomes page 4.
                val calendarView = first as CalendarView
                (calendarView.findViewById<CalendarViewPager>(R.id.calendarViewPager))
                    .setCurrentItem((calendarView.findViewById<CalendarViewPager>(R.id.calendarViewPager)).currentItem - 1)
            }
        }
    }
}
