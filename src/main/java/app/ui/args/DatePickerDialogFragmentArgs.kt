/*
 * Navigation arguments for the date picker dialog, with value-based equality and a strict reader
 * that rebuilds them from a Bundle. fromBundle reads the keys type, filedId, itemId, value and
 * title in order, and throws on the first one that is missing. Among these, only value may hold
 * null.
 */
package app.ui.args

import android.os.Bundle
import android.os.Parcelable
import com.app.shtab.domain.models.task.type.customfiled.Date.DateType
import java.io.Serializable
import androidx.navigation.NavArgs

class DatePickerDialogFragmentArgs(
  val type: DateType,
  val filedId: String,
  val itemId: Int,
  val `value`: String?,
  val title: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DatePickerDialogFragmentArgs) return false
    if (type != other.type) return false
    if (filedId != other.filedId) return false
    if (itemId != other.itemId) return false
    if (value != other.value) return false
    if (title != other.title) return false
    return true
  }

  /**
   * Uses the usual 31-multiplier fold over all five fields in the same order as equals; a null
   * value adds 0.
   */
  override fun hashCode(): Int {
    var result = type.hashCode()
    result = 31 * result + filedId.hashCode()
    result = 31 * result + itemId
    result = 31 * result + (value?.hashCode() ?: 0)
    result = 31 * result + title.hashCode()
    return result
  }

  override fun toString(): String =
      "DatePickerDialogFragmentArgs(type=$type, filedId=$filedId, itemId=$itemId, value=$value, title=$title)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DatePickerDialogFragmentArgs {
      // Sets the bundle's class loader to this class's loader so that a stored DateType can be
      // unmarshalled.
      bundle.classLoader = DatePickerDialogFragmentArgs::class.java.classLoader
      val type: DateType?
      if (bundle.containsKey("type")) {
        // Runtime check that DateType is Parcelable or Serializable; otherwise the argument type
        // cannot be carried in a Bundle, and an UnsupportedOperationException is thrown.
        if (Parcelable::class.java.isAssignableFrom(DateType::class.java) ||
            Serializable::class.java.isAssignableFrom(DateType::class.java)) {
          type = bundle.get("type") as DateType?
        } else {
          throw UnsupportedOperationException(DateType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Having the key present is not enough: a key that maps to null is rejected, just like a
        // missing key.
        if (type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val filedId: String?
      if (bundle.containsKey("filedId")) {
        filedId = bundle.getString("filedId")
        if (filedId == null) {
          throw IllegalArgumentException("Argument \"filedId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filedId\" is missing and does not have an android:defaultValue")
      }
      val itemId: Int
      itemId = if (bundle.containsKey("itemId")) {
        // getInt returns 0 if the stored entry is not an Int, so only the key's presence is
        // checked here.
        bundle.getInt("itemId")
      } else {
        throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
      }
      val value: String?
      value = if (bundle.containsKey("value")) {
        bundle.getString("value")
      } else {
        throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
      }
      val title: String?
      if (bundle.containsKey("title")) {
        title = bundle.getString("title")
        if (title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // This point is reached only after all five keys have been checked, so no default value is
      // ever used.
      return DatePickerDialogFragmentArgs(type, filedId, itemId, value, title)
    }
  }
}
