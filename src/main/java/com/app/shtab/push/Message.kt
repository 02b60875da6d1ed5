/*
 * Carries a push notification's title, body and navigation target between Android components as a
 * Parcelable. Fields are written and read one by one in the same fixed order.
 */
package com.app.shtab.push

import android.os.Parcel
import android.os.Parcelable
import com.app.shtab.navigation.ShtabNavigation

data class Message(
    val title: String?,
    val body: String?,
    val navigation: ShtabNavigation
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Reads fields in the order writeToParcel writes them; a missing navigation target
            // makes the non-null assertion throw.
            return Message(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Message::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeParcelable(navigation, flags)
    }
}
