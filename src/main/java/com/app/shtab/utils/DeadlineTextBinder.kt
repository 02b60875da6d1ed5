/*
 * Fills a task's date text view with its start-to-deadline interval and styles it as overdue or
 * normal. The text is built from the start and end date and time strings, each passed through
 * DateTimeUtils.convertDate. The view is then shown, given a placeholder on grouped screens, or
 * hidden. The deadline is then parsed into a LocalDateTime and compared with the current time in
 * the system zone. Every call ends by setting both text color and icon, so a view bound earlier
 * for another task keeps no old style.
 */
package com.app.shtab.utils

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.app.shtab.R
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import app.model.status.TaskModel

fun bindDeadline(textView: AppCompatTextView, item: TaskModel, isDoneScreen: Boolean, isGroupedScreen: Boolean) {
	
	val errorText = ContextCompat.getColor(textView.context, R.color.status_error)
	val bodyText = ContextCompat.getColor(textView.context, R.color.body)
	
	val itemStartDate = item.dateStart
	val itemStartTime = item.dateStartTime
	val itemEndDate = item.deadline
	val itemEndTime = item.deadlineTime
	
	val context = textView.context
	
	// The text takes one of four shapes, depending on which dates are present. With both dates it
	// reads "start [time] - end [time]". With only a start it reads the "from" hint, then the
	// start. With only a deadline it reads the "until" hint, then the deadline. With neither it is
	// an empty string. Each time part is appended only when its string is non-empty.
	val timeIntervalText = if (!itemStartDate.isNullOrEmpty() && !itemEndDate.isNullOrEmpty()) {
		
		val startFormatted = DateTimeUtils.convertDate(itemStartDate, "yyyy-MM-dd", "dd.MM")
		
		var formattedInterval =
			if (!itemStartTime.isNullOrEmpty()) {
				val formattedTime =
					DateTimeUtils.convertDate(
						itemStartTime,
						"HH:mm:ss",
						"HH:mm"
					)
				"$startFormatted $formattedTime"
			} else {
				startFormatted
			}
		
		val endFormatted =
			DateTimeUtils.convertDate(
				itemEndDate,
				"yyyy-MM-dd",
				"dd.MM"
			)
		
		formattedInterval += " - $endFormatted"
		
		if (!itemEndTime.isNullOrEmpty()) {
			val formattedTime =
				DateTimeUtils.convertDate(
					itemEndTime,
					"HH:mm:ss",
					"HH:mm"
				)
			formattedInterval += " $formattedTime"
		}
		
		formattedInterval
		
	} else if (!itemStartDate.isNullOrEmpty()) {
		
		val dateFormatted =
			DateTimeUtils.convertDate(
				itemStartDate,
				"yyyy-MM-dd",
				"dd.MM"
			)
		var formattedInterval = context.resources.getString(R.string.hint_task_info_deadline_from) + " " + dateFormatted
		
		if (!itemStartTime.isNullOrEmpty()) {
			val formattedTime =
				DateTimeUtils.convertDate(
					itemStartTime,
					"HH:mm:ss",
					"HH:mm"
				)
			formattedInterval += " $formattedTime"
		}
		formattedInterval
		
	} else if (!itemEndDate.isNullOrEmpty()) {
		
		val dateFormatted =
			DateTimeUtils.convertDate(
				itemEndDate,
				"yyyy-MM-dd",
				"dd.MM"
			)
		var formattedInterval = context.resources.getString(R.string.hint_task_info_deadline_until) + " " + dateFormatted
		
		if (!itemEndTime.isNullOrEmpty()) {
			val formattedTime =
				DateTimeUtils.convertDate(
					itemEndTime,
					"HH:mm:ss",
					"HH:mm"
				)
			formattedInterval += " $formattedTime"
		}
		formattedInterval
		
	} else {
		""
	}
	
	// Only the no-dates case reaches here blank; grouped screens label it with the no-deadline
	// placeholder instead of hiding the view.
	if (!timeIntervalText.isBlank()) {
		textView.visibility = View.VISIBLE
		textView.text = timeIntervalText
	} else if (isGroupedScreen) {
		textView.text = textView.resources.getString(R.string.btn_txt_filter_deadline_null)
		textView.setTextColor(bodyText)
		textView.visibility = View.VISIBLE
	} else {
		textView.visibility = View.GONE
	}
	
	// Task is overdue: deadline has passed, task is not completed and not on the done screen
	if (!itemEndDate.isNullOrEmpty()) {
		
		val dateFormatter = LocalDate.Format {
			year()
			char('-')
			monthNumber()
			char('-')
			dayOfMonth()
		}
		
		// Add time for task to know which time to compare with now()
		val timeFormatter = LocalTime.Format {
			hour()
			char(':')
			minute()
			char(':')
			second()
		}
		
		// Both parses expect exactly yyyy-MM-dd and HH:mm:ss and throw if the string does not
		// match.
		val deadlineDate = dateFormatter.parse(itemEndDate)
		
		val deadlineDateFull = if (!itemEndTime.isNullOrEmpty()) {
			val deadlineTime = timeFormatter.parse(itemEndTime)
			
			deadlineDate.atTime(deadlineTime)
			
		} else {
			// With no deadline time, the deadline is the start of that day in the system zone, so
			// such a task counts as overdue from the first moment of its own day, not after it
			// ends; atStartOfDayIn yields the first valid time when midnight is skipped by a clock
			// change.
			deadlineDate.atStartOfDayIn(TimeZone.currentSystemDefault())
				.toLocalDateTime(TimeZone.currentSystemDefault())
		}
		
		val dateNow = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
		
		if (dateNow > deadlineDateFull && !item.isTaskCompleted() && !isDoneScreen) {
			val drawable = ResourcesCompat.getDrawable(textView.resources, R.mipmap.ic_deadline_16, null)
			if (drawable != null) {
				DrawableCompat.setTint(drawable, errorText)
			}
			textView.setCompoundDrawablesWithIntrinsicBounds(
				drawable,
				null,
				null,
				null
			)
			textView.setTextColor(errorText)
			// Returning skips the default styling below, which would otherwise overwrite the error
			// color and icon.
			return
		}
	}
	
	val drawable = ResourcesCompat.getDrawable(textView.resources, R.drawable.date, null)
	if (drawable != null) {
		DrawableCompat.setTint(drawable, bodyText)
	}
	textView.setTextColor(bodyText)
	textView.setCompoundDrawablesWithIntrinsicBounds(
		drawable,
		null,
		null,
		null
	)
}
