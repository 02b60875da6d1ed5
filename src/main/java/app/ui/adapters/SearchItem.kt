/*
 * A search entry whose value is the given string and whose type is always "search".
 */
package app.ui.adapters

class SearchItem(override val value: String) : ValueSource<Any> {
   override val type: String
      get() = "search"
}
