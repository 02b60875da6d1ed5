/*
 * Navigation arguments for the phone edit dialog, wrapping a single PhoneEditArgs value. toBundle
 * and fromBundle convert it to and from a Bundle under the key "arg". Equality and hashing
 * delegate to the wrapped value, and fromBundle throws when the key is missing or holds null.
 */
package app.ui.args

import android.os.Bundle
import android.os.Parcelable
import com.app.shtab.ui.main.tasks.details.customfields.dialogs.PhoneEditArgs
import java.io.Serializable
import androidx.navigation.NavArgs

class PhoneEditDialogArgs(
  val arg: PhoneEditArgs
) : NavArgs {
  /**
   * Writes the argument under "arg", so fromBundle can read the result back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable branch is tested first, so a type that implements both interfaces is stored
    // as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PhoneEditArgs::class.java)) {
      result.putParcelable("arg", this.arg as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhoneEditArgs::class.java)) {
      result.putSerializable("arg", this.arg as Serializable)
    } else {
      throw UnsupportedOperationException(PhoneEditArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PhoneEditDialogArgs) return false
    if (arg != other.arg) return false
    return true
  }

  override fun hashCode(): Int = arg.hashCode()

  override fun toString(): String = "PhoneEditDialogArgs(arg=$arg)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhoneEditDialogArgs {
      // Sets the bundle's class loader to this class's loader so the stored PhoneEditArgs can be
      // unmarshalled.
      bundle.classLoader = PhoneEditDialogArgs::class.java.classLoader
      val arg: PhoneEditArgs?
      if (bundle.containsKey("arg")) {
        // Reading uses a generic get, so either storage form written by toBundle is accepted.
        if (Parcelable::class.java.isAssignableFrom(PhoneEditArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(PhoneEditArgs::class.java)) {
          arg = bundle.get("arg") as PhoneEditArgs?
        } else {
          throw UnsupportedOperationException(PhoneEditArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (arg == null) {
          throw IllegalArgumentException("Argument \"arg\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg\" is missing and does not have an android:defaultValue")
      }
      return PhoneEditDialogArgs(arg)
    }
  }
}
