/*
 * Shows a calendar that can only be used within a fixed range, with both ends of that range given
 * a blue selection background, and a button that shows each selected date as a toast. The binding
 * is inflated in onCreateView, tied to both shared view models and to the view lifecycle, then
 * configured in onViewCreated and released in onDestroyView. onViewCreated and the button handler
 * read the binding through !!, so they rely on the view existing while they run.
 */
package com.app.shtab.ui.main.tasks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.applandeo.materialcalendarview.CalendarDay as CalendarEventDay
import com.applandeo.materialcalendarview.EventDay
import com.app.shtab.R
import com.app.shtab.ui.main.MainViewModel
import com.app.shtab.utils.debounce
import app.binding.CalendarBinding
import kotlinx.coroutines.MainScope
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import utils.DrawableUtils
import java.util.Calendar

class ContentViewCalendarFragment : Fragment() {
    /**
     * Both models are resolved from the hosting activity, so other fragments of that activity use
     * these same instances.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val taskViewModel: TaskViewModel by sharedViewModel()

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the fragment keeps no
     * view after it is destroyed.
     */
    private var binding: CalendarBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        binding = CalendarBinding.inflate(inflater, group, false)
            .apply {
                vm = mainViewModel
                taskVM = taskViewModel
                // Lets layout bindings to observable data refresh while the view is alive and stop
                // when it goes away.
                lifecycleOwner = viewLifecycleOwner
            }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding!!.calendarView.setOnDayClickListener(DayClickListener())

        binding!!.calendarView.setSelectionBackground(R.drawable.custom_selector)

        // Each end of the range is wrapped in a CalendarDay with a blue background, so the limits
        // are highlighted in the calendar.
        val minDate = Calendar.getInstance()
        val label = CalendarEventDay(minDate)
        minDate.set(2023, Calendar.DECEMBER, 11)
        label.backgroundDrawable =
            DrawableUtils.getSelectionDrawable(R.color.blue, requireContext(), R.color.blue)

        val maxDate = Calendar.getInstance()
        val label1 = CalendarEventDay(maxDate)
        maxDate.set(2023, Calendar.DECEMBER, 30)
        label1.backgroundDrawable =
            DrawableUtils.getSelectionDrawable(R.color.blue, requireContext(), R.color.blue)
        // Days outside minDate..maxDate cannot be chosen.
        binding!!.calendarView.setMinimumDate(minDate)
        binding!!.calendarView.setMaximumDate(maxDate)

        val custom = arrayListOf<CalendarEventDay>()
        custom.add(label)
        custom.add(label1)
        binding!!.calendarView.setCalendarDays(custom)

        val getDateButton = binding!!.getDateButton
        // Bound to the button's lifecycle when it has one, otherwise to a main scope
        val scope = getDateButton.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Wraps the handler with debounce on the chosen scope; each run walks the calendar's
        // current selection, so three selected dates give three queued toasts.
        val clickListener = debounce(scope) { _: View ->
            for (calendar in binding!!.calendarView.selectedDates) {
                println(calendar.time.toString())
                Toast.makeText(requireContext(),
                    calendar.time.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        getDateButton.setOnClickListener { clickListener(it) }
    }

    class DayClickListener : OnDayClickListener {
        override fun onDayClick(eventDay: EventDay) {}
    }
}
