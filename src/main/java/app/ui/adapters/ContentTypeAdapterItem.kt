/*
 * A selectable content type whose type key is stringValue and whose value is always the string
 * "false".
 */
package app.ui.adapters

data class ContentTypeAdapterItem(
   val stringValue: String,
   val imageRes: Int,
   val titleRes: Int
) : ValueSource<Any> {
   override val type: String
      get() = stringValue

   override val value: Any
      get() = "false"
}
