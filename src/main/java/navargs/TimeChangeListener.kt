package navargs

import android.widget.TimePicker
import app.logging.Logger

/**
 * Logs the time picked in the custom field date picker; the picker keeps it until applied.
 */
class TimeChangeListener : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        Logger.debug("time changed: $hourOfDay:$minute")
    }
}
