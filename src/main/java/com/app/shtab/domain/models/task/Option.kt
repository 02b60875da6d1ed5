/*
 * Holds a selectable option, written to a parcel as color, id, value and value_name in that order.
 */
package com.app.shtab.domain.models.task

import android.os.Parcel
import android.os.Parcelable

data class Option (
   val color: String,
   val id: Int,
   val value: String,
   val value_name: String
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      with(dest) {
         writeString(color)
         writeInt(id)
         writeString(value)
         writeString(value_name)
      }
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
         override fun createFromParcel(parcel: Parcel) : Option {
            // All fields are non-null, so each string read uses !!. A null string in the parcel
            // throws NullPointerException instead of producing an Option.
            return Option(
               color = parcel.readString()!!,
               id = parcel.readInt(),
               value = parcel.readString()!!,
               value_name = parcel.readString()!!
            )
         }

         override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
         }
      }

   }
}
