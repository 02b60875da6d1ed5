/*
 * A string-taking click callback that only writes a debug log line.
 */
package com.app.shtab.ui.main.tasks.details.customfields

import app.logging.Logger

private object PhoneItemsViewUpdate1 : (String) -> Unit { override fun invoke(it: String) {
    Logger.debug("link clicked")
} }
