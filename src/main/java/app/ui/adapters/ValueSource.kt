package app.ui.adapters

/**
 * Supplies a value of type T together with its type, the name of the field it filters
 * ("status", "priority", "executor", ...).
 */
interface ValueSource<T> {
    val value: T

    val type: String
}
