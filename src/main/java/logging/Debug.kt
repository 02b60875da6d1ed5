package logging

import app.logging.Logger

/**
 * A debug line in the app's log (the authorization screen's locale changes).
 */
fun debug(message: String?) = Logger.debug(message)
