package app.models

/**
 * A view's card settings, as the view details carry them; no member of it is read.
 */
class ChecklistState
