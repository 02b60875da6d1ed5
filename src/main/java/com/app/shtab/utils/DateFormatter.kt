/*
 * Provides one shared dd.MM.yyyy formatter using the default locale at creation.
 */
package com.app.shtab.utils

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormatter private constructor() : SimpleDateFormat(
    "dd.MM.yyyy",
    Locale.getDefault()
) {

    companion object {
        val DEFAULT = DateFormatter()
    }
}
