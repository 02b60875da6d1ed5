package model

import app.ui.adapters.ValueSource

/** A board column that exists on the board alone, not among the view's own groups; removing it touches no state. */
interface LocalColumnModel : ValueSource<Any?>
