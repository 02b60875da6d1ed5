/*
 * Models a date custom field: the field's first value is kept as its source string, and the first
 * entry of dateTypes chooses how getFormattedDate renders it. getFormattedDate parses the source
 * through DateTimeUtils.parseCustomFieldDate, converts it to a java.time LocalDateTime and formats
 * it with the chosen DateType's pattern; with no value it returns null. Equality and hashing rest
 * only on the wrapped field.
 */
package com.app.shtab.domain.models.task.type.customfiled

import androidx.annotation.Keep
import app.logging.Logger
import app.model.status.CustomField
import com.app.shtab.R
import com.app.shtab.utils.DateTimeUtils
import java.time.format.DateTimeFormatter
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.toJavaLocalDateTime

class Date(private val field: CustomField) : BaseCustomField(field) {
    private val dateFormatter = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET
    /**
     * A null list, an empty list or an unknown key, e.g. "week", all fall back to DATE_AND_TIME.
     */
    private val type: DateType = field.dateTypes?.firstOrNull()?.let { key ->
        DateType.entries.firstOrNull { it.key == key }
    } ?: DateType.DATE_AND_TIME
    private val sourceDateValue = field.values.firstOrNull()?.value
    /**
     * 0 is used when the field has no values.
     */
    private val itemId = customField.values.firstOrNull()?.id ?: 0
    private val title = customField.name

    @Keep
    enum class DateType(val key: String, val format: String) {
        TIME_ONLY(
            key = "time",
            format = "HH:mm"
        ),
        DATE_ONLY(
            key = "date",
            format = "dd MMMM yyyy"
        ),
        DATE_AND_TIME(
            key = "datetime",
            format = "dd MMMM yyyy HH:mm"
        ),
    }

    override val icon: Int
        get() = R.drawable.date

    override val fieldType: Int
        get() = 6
    fun getItemId() = itemId

    /**
     * With TIME_ONLY the pattern HH:mm keeps only hour and minute, so a parsed 14:30 on any day
     * yields "14:30"; MMMM month names follow the default locale.
     */
    fun getFormattedDate(): String? {
        return sourceDateValue?.let { inputValue ->
            Logger.debug("input value: $inputValue")
            val formatter = DateTimeUtils.compoundFormat
            val datePattern = type.format
            val parsedDate = DateTimeUtils.parseCustomFieldDate(inputValue).toJavaLocalDateTime()
            val dateFormatter = DateTimeFormatter.ofPattern(datePattern)
            parsedDate.format(dateFormatter)
        }
    }


    fun getSourceDateValue() = sourceDateValue

    /** The formatted date and the date type under the names the custom field list reads. */
    val formattedDate: String? @JvmName("formattedDateValue") get() = getFormattedDate()
    val dateType: DateType @JvmName("dateTypeValue") get() = type


    fun getDateType() = type

    /**
     * Two Date models are equal when their wrapped fields are equal, which matches hashCode using
     * the same field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Date) return false

        if (field != other.field) return false

        return true
    }

    override fun hashCode(): Int {
        return field.hashCode()
    }

    override fun toString(): String {
        return "Date(field=$field)"
    }
}
