/*
 * Shared 24-hour formatter using the default locale and time zone.
 */
package com.app.shtab.utils

import java.text.SimpleDateFormat
import java.util.Locale

object LongTimeFormatter: SimpleDateFormat("HH:mm:ss", Locale.getDefault())
