/*
 * Shared day-and-month formatter using the default locale's symbols.
 */
package com.app.shtab.utils

import java.text.SimpleDateFormat
import java.util.Locale

object DayMonthFormatter : SimpleDateFormat("dd.MM", Locale.getDefault())
