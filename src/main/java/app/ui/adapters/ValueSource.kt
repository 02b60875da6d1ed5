package app.ui.adapters

/**
 * Supplies a value of type T together with a name.
 */
interface ValueSource<T> {
    val value: T

    val name: String
}
