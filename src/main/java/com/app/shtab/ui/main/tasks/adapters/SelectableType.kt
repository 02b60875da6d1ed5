package com.app.shtab.ui.main.tasks.adapters

/**
 * How a priority list selects: ONE for the task's priority dialog (a tap picks it), MULTIPLE for
 * the filters dialog (rows with checkboxes). itemHeight is the row height in dp.
 */
enum class SelectableType(val itemHeight: Int) {
    ONE(44),
    MULTIPLE(36),
}
