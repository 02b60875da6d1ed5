/*
 * Holds a private click handler for any view that does nothing.
 */
package com.app.shtab.ui.custom

import android.view.View

private val defaultOnViewClickListener = { _: View ->
    /** do nothing **/
}
