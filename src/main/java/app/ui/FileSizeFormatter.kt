package app.ui

import java.util.Locale

/**
 * A file size for display: bytes below 1 KB, else KB, MB or GB with one decimal (1536 gives "1.5 KB").
 */
object FileSizeFormatter {
    private val units = listOf("KB", "MB", "GB")

    fun format(size: Long): String {
        if (size < 1024) return "$size B"
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit])
    }
}
