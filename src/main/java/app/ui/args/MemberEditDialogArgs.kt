/*
 * Navigation arguments for the member edit dialog, carrying one required MemberEditDialogArgument.
 * Equality, hash code and text form delegate to that argument. fromBundle rebuilds the object and
 * throws when the "arg" key is absent or null.
 */
package app.ui.args

import android.os.Bundle
import android.os.Parcelable
import com.app.shtab.ui.main.tasks.details.customfields.dialogs.MemberEditDialogArgument
import java.io.Serializable
import androidx.navigation.NavArgs

class MemberEditDialogArgs(
  val arg: MemberEditDialogArgument
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MemberEditDialogArgs) return false
    if (arg != other.arg) return false
    return true
  }

  override fun hashCode(): Int = arg.hashCode()

  override fun toString(): String = "MemberEditDialogArgs(arg=$arg)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MemberEditDialogArgs {
      // Sets the bundle's class loader to this class's loader so the stored argument object can be
      // unmarshalled.
      bundle.classLoader = MemberEditDialogArgs::class.java.classLoader
      val arg: MemberEditDialogArgument?
      if (bundle.containsKey("arg")) {
        // The argument type must be Parcelable or Serializable to come out of a Bundle; otherwise
        // an UnsupportedOperationException is thrown before any read.
        if (Parcelable::class.java.isAssignableFrom(MemberEditDialogArgument::class.java) ||
            Serializable::class.java.isAssignableFrom(MemberEditDialogArgument::class.java)) {
          arg = bundle.get("arg") as MemberEditDialogArgument?
        } else {
          throw UnsupportedOperationException(MemberEditDialogArgument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null "arg" entry is rejected in the same way as a missing key.
        if (arg == null) {
          throw IllegalArgumentException("Argument \"arg\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"arg\" is missing and does not have an android:defaultValue")
      }
      return MemberEditDialogArgs(arg)
    }
  }
}
