package logging

import app.logging.Logger

/** A debug line in the app's log. */
fun logDebug(message: String?) = Logger.debug(message)
