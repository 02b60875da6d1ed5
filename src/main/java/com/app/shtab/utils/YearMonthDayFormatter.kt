package com.app.shtab.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The server's date form, as in "deadline" and "date_start". One shared SimpleDateFormat is not
 * safe for use from several threads at once.
 */
object YearMonthDayFormatter : SimpleDateFormat("yyyy-MM-dd", Locale.US)
