package com.app.shtab.ui.main.tasks.adapters

/**
 * How a member row looks: a plain row, or a bordered one with a delete button.
 */
enum class Type {
    REGULAR,
    REMOVABLE
}
