/*
 * Reacts to a day picked in a CalendarView, with kind choosing the target. Kind 0 writes the date
 * as day.month.year text into the start or end field of the task deadline dialog, chosen by its
 * deadlineFlag. Any other kind switches the date picker dialog from its calendar to its time
 * picker.
 */
package app.listeners

import android.view.View
import android.widget.CalendarView
import com.app.shtab.ui.dialogs.TaskDeadlineDialogFragment
import com.app.shtab.ui.dialogs.TaskDeadlineDialogFragment.DeadlineFlag
import com.app.shtab.ui.main.tasks.details.customfields.dialogs.DatePickerDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CalendarDayChangeListener(private val fragment: BottomSheetDialogFragment, private val kind: Int) :
    CalendarView.OnDateChangeListener {
    override fun onSelectedDayChange(p0: CalendarView, p1: Int, p2: Int, p3: Int) {
        when (kind) {
            0 -> {
                // Both casts and binding!! throw if the fragment has another type or its view
                // binding is null.
                val fragment = fragment as TaskDeadlineDialogFragment
                when (fragment.deadlineFlag) {
                    DeadlineFlag.DEADLINE_START_DATE -> {
                        // p3 is the day and p2 the zero-based month, so day 5 in month index 2
                        // gives "05.03." before the unpadded year p1.
                        var time = String.format("%02d", p3) + "."
                        time += String.format("%02d", p2 + 1) + "."
                        time += p1
                        fragment.binding!!.startDateText.setText(time)
                    }
                    DeadlineFlag.DEADLINE_END_DATE -> {
                        var time = String.format("%02d", p3) + "."
                        time += String.format("%02d", p2 + 1) + "."
                        time += p1
                        fragment.binding!!.endDateText.setText(time)
                    }
                    else -> {}
                }
            }
            else -> {
                val fragment=fragment as DatePickerDialogFragment
                fragment.binding!!.datePicker.visibility = View.GONE
                fragment.binding!!.timePicker.visibility = View.VISIBLE
            }
        }

    }
}
