/*
 * Lets the user set a task's deadline as an optional start date, an end date and optional times,
 * then saves it with a PATCH call reached through the parent fragment's view model. onViewCreated
 * fills the fields from the TaskModel passed in, turning stored yyyy-MM-dd and HH:mm:ss values
 * into the dd.MM.yyyy and HH:mm forms shown, and wires the three switches, the calendar and
 * debounced click handlers. Two pieces of state are shared across the handlers: deadlineFlag
 * records which date field is selected, and ignoreChanges mutes onDeadlineToggled while switches
 * are set in code. On a successful save the returned task is passed to _ok before the dialog
 * closes.
 */
package com.app.shtab.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.DeadlineDialogBaseBinding
import com.app.shtab.R
import com.app.shtab.domain.getDataOrThrow
import com.app.shtab.domain.isBadRequest
import com.app.shtab.domain.isError
import com.app.shtab.domain.isForbidden
import com.app.shtab.domain.isSuccess
import com.app.shtab.ui.main.tasks.TaskViewModel
import com.app.shtab.utils.DateFormatter
import com.app.shtab.utils.DateTimeUtils
import com.app.shtab.utils.debounce
import app.task.deadline.TaskDeadlineModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import base.BaseDialogFragment
import app.listeners.CalendarDayChangeListener
import app.listeners.FragmentCheckedListener
import app.listeners.SwitchCheckedListener
import app.listeners.TaskDeadlineCheckedListener
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.hideProgress as setTextRes
import com.github.razir.progressbutton.showProgress
import app.model.status.TaskModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import com.github.razir.progressbutton.isProgressActive
import androidx.lifecycle.lifecycleScope as fragmentScope
import java.text.SimpleDateFormat
import java.util.Date

/**
 * args carries the deadline parts in reused fields: key is the start date, subtitle the end date,
 * hint the start time and title the end time. It is null when the system rebuilds the dialog.
 */
class TaskDeadlineDialogFragment(private val args: TaskModel? = null) :
    BaseDialogFragment(R.layout.dialog_fragment_task_deadline), KoinComponent {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! below assumes the view
     * currently exists.
     */
    var binding: DeadlineDialogBaseBinding? = null
    /**
     * Starts on the end date because that is the field highlighted when the dialog opens and after
     * a reset.
     */
    var deadlineFlag: DeadlineFlag = DeadlineFlag.DEADLINE_END_DATE
    /**
     * Receives the task the server returns after a successful patch, just before the dialog is
     * dismissed.
     */
    var _ok: (resp: TaskModel) -> Unit = {}
    var _cancel: () -> Unit = {}

    /** The save callback under the name the dialog's openers set. */
    var onSaved: (resp: TaskModel) -> Unit
        get() = _ok
        set(value) { _ok = value }
    /**
     * True only while code changes switches itself; onDeadlineToggled returns at once while it is
     * set, so those changes do not run the toggle rules.
     */
    private var ignoreChanges = false
    /**
     * Scoped to the parent fragment, so the dialog shares that fragment's view model instance and
     * has to be shown as its child for requireParentFragment to succeed.
     */
    private val taskViewModel: TaskViewModel by viewModel(ownerProducer = { requireParentFragment() })

    /**
     * Marks which date field is selected; the date clicks, the switch handlers and the reset set
     * it along with the highlight and the calendar.
     */
    enum class DeadlineFlag(val value: Int) {
        DEADLINE_START_DATE(1),
        DEADLINE_END_DATE(2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system (a rotation, a restore) without what its opener gave it: closed.
        if (args == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeadlineDialogBaseBinding.inflate(
            inflater,
            container,
            false
        )
        // Reading the lazy delegate makes Koin resolve the view model now rather than at the first
        // save.
        taskViewModel
        binding!!.refreshDates()
        binding!!.lifecycleOwner = viewLifecycleOwner

        // Make the dialog window background transparent
        val window = this.dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is valid only between onCreateView and this call; dropping it keeps the
        // dialog from holding the old view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val a = args!!
        val b = binding!!
        // A task with neither date opens with the end date switched on and set to today.
        if (a.key.isNullOrEmpty() && a.subtitle.isNullOrEmpty()) {
            b.llEndDeadline.visibility = View.VISIBLE
            b.tvEndDate.text = DateFormatter.DEFAULT.format(Date())
            b.endDateThumb.isChecked = true
        }
        if (!a.key.isNullOrEmpty()) {
            b.llStartDeadline.visibility = View.VISIBLE
            b.tvStartDate.text = DateTimeUtils.convertDate(
                a.key,
                "yyyy-MM-dd", "dd.MM.yyyy"
            )
            b.startDateThumb.isChecked = true
            // The calendar jumps to the start date. When an end date also exists, the next block
            // moves the calendar and the blue border again, so the end date ends up selected,
            // matching the default deadlineFlag.
            b.calendarView.date = SimpleDateFormat("dd.MM.yyyy")
                .parse(b.tvStartDate.text.toString()).time
            refreshBorders()
            b.tvStartDate.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.view_border_empty_blue_r4,
                null
            )
        }
        if (!a.subtitle.isNullOrEmpty()) {
            b.llEndDeadline.visibility = View.VISIBLE
            b.tvEndDate.text = DateTimeUtils.convertDate(
                a.subtitle,
                "yyyy-MM-dd", "dd.MM.yyyy"
            )
            b.endDateThumb.isChecked = true
            b.calendarView.date = SimpleDateFormat("dd.MM.yyyy")
                .parse(b.tvEndDate.text.toString()).time
            refreshBorders()
            b.tvEndDate.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.view_border_empty_blue_r4,
                null
            )
        }
        if (!a.hint.isNullOrEmpty()) {
            b.tvStartTime.visibility = View.VISIBLE
            b.tvEndTime.visibility = View.VISIBLE
            // The stored time loses its seconds and then its colon, so "14:30:00" becomes "14:30"
            // and then "1430" in the field.
            b.tvStartTime.setText(
                DateTimeUtils.convertDate(
                    a.hint,
                    "HH:mm:ss", "HH:mm"
                ).replace(":", "")
            )
            b.timeThumb.isChecked = true
        }
        if (!a.title.isNullOrEmpty()) {
            b.tvStartTime.visibility = View.VISIBLE
            b.tvEndTime.visibility = View.VISIBLE
            b.tvEndTime.setText(
                DateTimeUtils.convertDate(
                    a.title,
                    "HH:mm:ss", "HH:mm"
                ).replace(":", "")
            )
            b.timeThumb.isChecked = true
        }
        b.startDateThumb.setOnCheckedChangeListener(FragmentCheckedListener(this, 0))
        b.endDateThumb.setOnCheckedChangeListener(TaskDeadlineCheckedListener(this))
        b.timeThumb.setOnCheckedChangeListener(SwitchCheckedListener(0, this))

        // Each handler is wrapped by debounce in the view tree's lifecycle scope, or in a new
        // MainScope when the view has no lifecycle owner yet.
        val startDateScope =
            b.tvStartDate.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Selecting the start date highlights only that field, moves the calendar to its date and
        // marks it as the selected date.
        val startDateClick: (View) -> Unit = debounce(startDateScope) {
            refreshBorders()
            b.tvStartDate.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.view_border_empty_blue_r4,
                null
            )
            b.calendarView.date = SimpleDateFormat("dd.MM.yyyy")
                .parse(b.tvStartDate.text.toString()).time
            deadlineFlag = DeadlineFlag.DEADLINE_START_DATE
        }
        b.tvStartDate.setOnClickListener { startDateClick(it) }

        val startTimeScope =
            b.tvStartTime.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        // Selecting a time field only changes the highlight; the calendar and deadlineFlag keep
        // their values.
        val startTimeClick: (View) -> Unit = debounce(startTimeScope) {
            refreshBorders()
            b.tvStartTime.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.view_border_empty_blue_r4,
                null
            )
        }
        b.tvStartTime.setOnClickListener { startTimeClick(it) }

        val endDateScope =
            b.tvEndDate.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val endDateClick: (View) -> Unit = debounce(endDateScope) {
            refreshBorders()
            b.tvEndDate.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.view_border_empty_blue_r4,
                null
            )
            b.calendarView.date = SimpleDateFormat("dd.MM.yyyy")
                .parse(b.tvEndDate.text.toString()).time
            deadlineFlag = DeadlineFlag.DEADLINE_END_DATE
        }
        b.tvEndDate.setOnClickListener { endDateClick(it) }

        val endTimeScope =
            b.tvEndTime.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val endTimeClick: (View) -> Unit = debounce(endTimeScope) {
            refreshBorders()
            b.tvEndTime.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.view_border_empty_blue_r4,
                null
            )
        }
        b.tvEndTime.setOnClickListener { endTimeClick(it) }

        val resetAllScope =
            b.tvResetAll.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val resetAllClick: (View) -> Unit = debounce(resetAllScope) {
            // Toggle handling is suppressed while the switches are reset
            ignoreChanges = true
            refreshBorders()
            b.llStartDeadline.visibility = View.GONE
            b.llEndDeadline.visibility = View.GONE
            b.tvStartTime.visibility = View.GONE
            b.tvEndTime.visibility = View.GONE
            // Turning both date switches off here would otherwise trigger the rule that keeps one
            // date on, and that rule would fill dates and move the calendar in the middle of the
            // reset.
            b.startDateThumb.isChecked = false
            b.endDateThumb.isChecked = false
            b.timeThumb.isChecked = false
            b.tvStartDate.text = ""
            b.tvEndDate.text = ""
            b.tvStartTime.setText("")
            b.tvEndTime.setText("")
            // The reset ends in the default state: only the end date is on, set to today,
            // selected, with the calendar on the current day.
            deadlineFlag = DeadlineFlag.DEADLINE_END_DATE
            b.endDateThumb.isChecked = true
            b.llEndDeadline.visibility = View.VISIBLE
            b.tvEndDate.text = DateFormatter.DEFAULT.format(Date())
            b.calendarView.date = Date().time
            ignoreChanges = false
        }
        b.tvResetAll.setOnClickListener { resetAllClick(it) }

        b.calendarView.setOnDateChangeListener(CalendarDayChangeListener(this, 0))

        val addDeadlineScope =
            b.btnAddDeadline.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope ?: MainScope()
        val addDeadlineClick: (View) -> Unit = debounce(addDeadlineScope) {
            // Ignore clicks while a save request is in progress
            if (!binding!!.btnAddDeadline.isProgressActive()) {
                // Fields go back to the server formats, dd.MM.yyyy to yyyy-MM-dd and HH:mm to
                // HH:mm:ss. An empty start date or time stays "" and ifEmpty below turns it into
                // null, so unset parts are sent as null.
                val startDate: String =
                    if (binding!!.tvStartDate.text.toString().isNotEmpty()) DateTimeUtils.convertDate(
                        binding!!.tvStartDate.text.toString(),
                        "dd.MM.yyyy", "yyyy-MM-dd"
                    ) else ""
                val endDate: String = DateTimeUtils.convertDate(
                    binding!!.tvEndDate.text.toString(),
                    "dd.MM.yyyy", "yyyy-MM-dd"
                )
                val startTime: String =
                    if (binding!!.tvStartTime.text.toString().isNotEmpty()) DateTimeUtils.convertDate(
                        binding!!.tvStartTime.text.toString(),
                        "HH:mm", "HH:mm:ss"
                    ) else ""
                val endTime: String =
                    if (binding!!.tvEndTime.text.toString().isNotEmpty()) DateTimeUtils.convertDate(
                        binding!!.tvEndTime.text.toString(),
                        "HH:mm", "HH:mm:ss"
                    ) else ""
                val request =
                    TaskDeadlineModel(
                        startDate.ifEmpty { null },
                        startTime.ifEmpty { null },
                        endDate.ifEmpty { null },
                        endTime.ifEmpty { null }
                    )
                // showProgress puts a spinner on the button; the isProgressActive check above then
                // ignores taps until setTextRes, an alias of hideProgress, restores the label.
                binding!!.btnAddDeadline.showProgress {
                    progressColor = resources.getColor(R.color.white, requireActivity().theme)
                    gravity = DrawableButton.GRAVITY_CENTER
                }
                // fragmentScope is the fragment's lifecycleScope, so the request is cancelled if
                // the fragment is destroyed before it completes.
                fragmentScope.launch {
                    val result = taskViewModel.repository.api.patchTask(args!!.taskId, request)
                    if (result.isSuccess()) {
                        // The label is restored on both outcomes, so the button works again after
                        // a failed save.
                        binding!!.btnAddDeadline.setTextRes(R.string.btn_txt_task_deadline_save)
                        // _ok runs before dismiss, while the dialog is still attached.
                        _ok.invoke(result.getDataOrThrow())
                        dismiss()
                    } else {
                        binding!!.btnAddDeadline.setTextRes(R.string.btn_txt_task_deadline_save)
                    }
                    // A toast is shown only when the result carries a message to show.
                    if (result.isError() || result.isForbidden() || result.isBadRequest()) {
                        val message = result.message
                        if (message != null) {
                            Toast.makeText(
                                context,
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
        b.btnAddDeadline.setOnClickListener { addDeadlineClick(it) }
    }

    /**
     * Applies a switch change, choosing the branch by the button's id. Neither date may end up
     * off: turning off the last one re-checks it and returns. Turning a date on fills today's date
     * and, when the time switch is on, "1200" for its time, then selects it and moves the calendar
     * there. Turning it off clears its date and time and hands the selection and the calendar to
     * the other date.
     */
    fun onDeadlineToggled(button: CompoundButton, isChecked: Boolean) {
        if (ignoreChanges) return
        val b = binding!!
        when (button.id) {
            b.startDateThumb.id -> {
                if (!isChecked && !b.endDateThumb.isChecked) {
                    // ignoreChanges is raised around the re-check so the change it fires is not
                    // handled here again.
                    ignoreChanges = true
                    b.startDateThumb.isChecked = true
                    ignoreChanges = false
                    return
                }
                b.llStartDeadline.visibility = if (isChecked) View.VISIBLE else View.GONE
                // A date switched back on always starts at today, since its text was cleared when
                // it was switched off.
                b.tvStartDate.text =
                    if (isChecked) DateFormatter.DEFAULT.format(Date()) else ""
                b.tvStartTime.setText(
                    if (isChecked && b.timeThumb.isChecked) "12:00".replace(
                        ":",
                        ""
                    ) else ""
                )
                refreshBorders()
                if (isChecked) {
                    deadlineFlag = DeadlineFlag.DEADLINE_START_DATE
                    b.tvStartDate.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.view_border_empty_blue_r4,
                        null
                    )
                    b.calendarView.date = SimpleDateFormat("dd.MM.yyyy")
                        .parse(b.tvStartDate.text.toString()).time
                } else {
                    // With the start date off only the end date remains, so it becomes selected
                    // and the calendar moves to it.
                    deadlineFlag = DeadlineFlag.DEADLINE_END_DATE
                    b.tvEndDate.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.view_border_empty_blue_r4,
                        null
                    )
                    b.calendarView.date = SimpleDateFormat("dd.MM.yyyy")
                        .parse(b.tvEndDate.text.toString()).time
                }
            }

            b.endDateThumb.id -> {
                if (!isChecked && !b.startDateThumb.isChecked) {
                    ignoreChanges = true
                    b.endDateThumb.isChecked = true
                    ignoreChanges = false
                    return
                }
                b.llEndDeadline.visibility = if (isChecked) View.VISIBLE else View.GONE
                b.tvEndDate.text =
                    if (isChecked) DateFormatter.DEFAULT.format(Date()) else ""
                b.tvEndTime.setText(
                    if (isChecked && b.timeThumb.isChecked) "12:00".replace(
                        ":",
                        ""
                    ) else ""
                )
                refreshBorders()
                if (isChecked) {
                    deadlineFlag = DeadlineFlag.DEADLINE_END_DATE
                    b.tvEndDate.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.view_border_empty_blue_r4,
                        null
                    )
                    b.calendarView.date = SimpleDateFormat("dd.MM.yyyy")
                        .parse(b.tvEndDate.text.toString()).time
                } else {
                    // With the end date off only the start date remains, so the selection and the
                    // calendar move to the start date.
                    deadlineFlag = DeadlineFlag.DEADLINE_START_DATE
                    b.tvStartDate.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.view_border_empty_blue_r4,
                        null
                    )
                    b.calendarView.date = SimpleDateFormat("dd.MM.yyyy")
                        .parse(b.tvStartDate.text.toString()).time
                }
            }

            // The time switch shows or hides both time fields together. Turned on, it fills "1200"
            // only for dates whose switch is on; turned off, it clears both times, which the save
            // then sends as null.
            b.timeThumb.id -> {
                b.tvStartTime.visibility = if (isChecked) View.VISIBLE else View.GONE
                b.tvEndTime.visibility = if (isChecked) View.VISIBLE else View.GONE
                if (!isChecked) {
                    b.tvStartTime.setText("")
                    b.tvEndTime.setText("")
                } else {
                    if (b.startDateThumb.isChecked) b.tvStartTime.setText(
                        "12:00".replace(":", "")
                    )
                    if (b.endDateThumb.isChecked) b.tvEndTime.setText("12:00".replace(":", ""))
                }
            }
        }
    }

    /**
     * Puts the grey border back on all four fields. The callers then paint one field blue, so at
     * most one field looks selected at a time.
     */
    fun refreshBorders() {
        val b = binding!!
        b.tvStartDate.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.view_border_empty_grey_lighter_r4,
            null
        )
        b.tvEndDate.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.view_border_empty_grey_lighter_r4,
            null
        )
        b.tvStartTime.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.view_border_empty_grey_lighter_r4,
            null
        )
        b.tvEndTime.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.view_border_empty_grey_lighter_r4,
            null
        )
    }
}
