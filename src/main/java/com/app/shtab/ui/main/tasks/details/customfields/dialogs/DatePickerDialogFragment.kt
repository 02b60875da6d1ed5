/*
 * Shows a dialog for picking a date, a time or both for a task's custom field, and writes the
 * chosen value back through the task details view model. The start value comes from the navigation
 * arguments, parsed when present and otherwise taken as the current system time. inflateAndBind
 * must run before onViewCreated, because it fills the binding that every later step dereferences.
 * On apply, the picker state becomes an Instant, which is formatted with the system zone's offset
 * and sent as a DateUpdate; the dialog dismisses from that update's callback.
 */
package com.app.shtab.ui.main.tasks.details.customfields.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import base.BaseBindingDialogFragment
import app.binding.ArrowItemBinding
import app.binding.RootViewHolder
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.Date
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel
import com.app.shtab.utils.DateTimeUtils
import com.app.shtab.utils.debounce
import kotlinx.coroutines.MainScope
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import app.listeners.CalendarDayChangeListener
import app.logging.Logger
import app.ui.args.DatePickerDialogFragmentArgs
import navargs.TimeChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class DatePickerDialogFragment :
    BaseBindingDialogFragment(R.layout.dialog_custom_field_date_time_picker) {

    /**
     * Fills the seconds and nanoseconds of every LocalTime and LocalDateTime built on apply, so
     * results are whole minutes.
     */
    companion object {
        const val ZERO: Int = 0
    }

    /**
     * Stays null until inflateAndBind assigns it; onViewCreated and the click handlers use it with
     * !!.
     */
    var binding: ArrowItemBinding? = null

    val navArgsLazy = navArgs<DatePickerDialogFragmentArgs>()

    /**
     * Resolved against the parent fragment, so the dialog and its parent share one
     * TaskDetailsViewModel instance.
     */
    val viewModelLazy = viewModel<TaskDetailsViewModel>(ownerProducer = { requireParentFragment() })

    val args: DatePickerDialogFragmentArgs get() = navArgsLazy.value

    /**
     * The getter is re-evaluated on every read. When there is no argument value, each read takes a
     * fresh Clock.System.now(), so the hour and minute reads in onViewCreated can come from
     * slightly different moments.
     */
    val selectedDateTime: LocalDateTime
        get() {
            val value = args.value
            return if (value != null) {
                DateTimeUtils.parseCustomFieldDate(value)
            } else {
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            }
        }

    // Inflates the picker layout into the dialog container and binds its views
    override fun inflateAndBind(holder: RootViewHolder) {
        val container: ViewGroup = holder.secondary as CoordinatorLayout
        val root = layoutInflater.inflate(R.layout.dialog_custom_field_date_time_picker, container, false)
        // id always holds the last view looked up. A failed lookup therefore leaves it pointing at
        // that view: if btn_cancel is missing, the exception names btn_cancel.
        var id = R.id.btn_apply
        val btnApply = ViewBindings.findChildViewById<AppCompatButton>(root, id)
        if (btnApply != null) {
            id = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<AppCompatButton>(root, id)
            if (btnCancel != null) {
                id = R.id.date_picker
                val datePicker = ViewBindings.findChildViewById<CalendarView>(root, id)
                if (datePicker != null) {
                    id = R.id.time_picker
                    val timePicker = ViewBindings.findChildViewById<TimePicker>(root, id)
                    if (timePicker != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(root, id)
                        if (title != null) {
                            binding = ArrowItemBinding(
                                root as ConstraintLayout,
                                btnApply,
                                btnCancel,
                                datePicker,
                                timePicker,
                                title,
                                2
                            )
                            // Only a full set of found views reaches this point and returns; every
                            // other path falls through to the throw.
                            container.addView(binding!!.root)
                            return
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.title as AppCompatTextView).text = args.title

        (binding!!.timePicker as TimePicker).setIs24HourView(true)

        // The picker types decide which pickers are visible: DATE_ONLY hides the time picker,
        // TIME_ONLY hides the date picker, and DATE_AND_TIME sets both visibilities explicitly.
        when (args.type) {
            Date.DateType.DATE_ONLY -> binding!!.timePicker.isVisible = false
            Date.DateType.TIME_ONLY -> binding!!.datePicker.isVisible = false
            Date.DateType.DATE_AND_TIME -> {
                binding!!.datePicker.isVisible = true
                binding!!.timePicker.isVisible = false
            }
        }

        (binding!!.timePicker as TimePicker).hour = selectedDateTime.hour
        (binding!!.timePicker as TimePicker).minute = selectedDateTime.minute

        (binding!!.datePicker as CalendarView).date =
            selectedDateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

        // Cancel button, debounced on the view's lifecycle scope
        val btnCancel = binding!!.btnCancel as AppCompatButton
        // If the button has no lifecycle owner in its view tree, a fresh MainScope is used for the
        // debounced handler.
        val cancelScope = btnCancel.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val cancelListener: (View) -> Unit = debounce(cancelScope) {
            dismiss()
        }
        btnCancel.setOnClickListener { cancelListener(it) }

        // Apply button, debounced on the view's lifecycle scope
        val btnApply = binding!!.btnApply as AppCompatButton
        val applyScope = btnApply.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val applyListener: (View) -> Unit = debounce(applyScope) {
            // Each picker type builds the Instant from a different source. TIME_ONLY keeps the
            // date of selectedDateTime. DATE_ONLY uses the calendar's millis as they are.
            // DATE_AND_TIME combines the calendar's date with the picker's time.
            val date: Instant = when (args.type) {
                Date.DateType.TIME_ONLY -> {
                    val hour = (binding!!.timePicker as TimePicker).hour
                    val minute = (binding!!.timePicker as TimePicker).minute
                    // Example: a start value on 2024-03-05 with the picker at 14:30 gives
                    // 2024-03-05T14:30:00 in the system zone, then converts it to an Instant.
                    LocalDateTime(selectedDateTime.date, LocalTime(hour, minute, ZERO, ZERO))
                        .toInstant(TimeZone.currentSystemDefault())
                }
                Date.DateType.DATE_ONLY -> {
                    Instant.fromEpochMilliseconds((binding!!.datePicker as CalendarView).date)
                }
                Date.DateType.DATE_AND_TIME -> {
                    val hour = (binding!!.timePicker as TimePicker).hour
                    val minute = (binding!!.timePicker as TimePicker).minute
                    Logger.debug("selectedDateOffset: ${(binding!!.datePicker as CalendarView).date}")
                    // The calendar millis are reduced to a system-zone LocalDate, which drops the
                    // time of day the calendar carries. Only year, month and day go forward.
                    val localDate = Instant.fromEpochMilliseconds((binding!!.datePicker as CalendarView).date)
                        .toLocalDateTime(TimeZone.currentSystemDefault())
                        .date
                    LocalDateTime(
                        localDate.year,
                        localDate.monthNumber,
                        localDate.dayOfMonth,
                        hour,
                        minute,
                        ZERO,
                        ZERO
                    ).toInstant(TimeZone.currentSystemDefault())
                }
            }
            Logger.error(date.toString())
            // The offset is taken at the chosen instant itself, so a date on the other side of a
            // daylight-saving change is formatted with its own offset.
            val result =
                date.format(DateTimeUtils.compoundFormat, TimeZone.currentSystemDefault().offsetAt(date))
            Logger.debug("result: $result")
            // The update is keyed by the field and item ids from the arguments. dismiss is passed
            // as the callback, so the dialog stays open until the view model invokes it.
            viewModelLazy.value.updateCustomField(
                TaskDetailsViewModel.FieldUpdate.DateUpdate(
                    args.filedId,
                    args.itemId,
                    result
                ),
                { dismiss() },
                true
            )
        }
        btnApply.setOnClickListener { applyListener(it) }

        // Change listeners are attached only for TIME_ONLY and DATE_AND_TIME; DATE_ONLY pickers
        // get none.
        when (args.type) {
            Date.DateType.TIME_ONLY ->
                (binding!!.timePicker as TimePicker).setOnTimeChangedListener(TimeChangeListener())

            Date.DateType.DATE_AND_TIME -> {
                (binding!!.datePicker as CalendarView).setOnDateChangeListener(CalendarDayChangeListener(this, 1))
                (binding!!.timePicker as TimePicker).setOnTimeChangedListener(TimeChangeListener())
            }

            else -> Unit
        }
    }
}
