/*
 * Carries a photo's optional URL and required file name between Android components by writing both
 * strings to a Parcel and reading them back in the same order.
 */
package com.app.shtab.ui.imageview

import android.os.Parcel
import android.os.Parcelable

data class PhotoViewData(
    val photoUrl: String?,
    val photoFileName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoUrl)
        parcel.writeString(photoFileName)
    }

    /**
     * Kotlin exposes a companion named CREATOR as the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<PhotoViewData> {
        override fun createFromParcel(parcel: Parcel): PhotoViewData {
            return PhotoViewData(parcel)
        }

        override fun newArray(size: Int): Array<PhotoViewData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel wrote; a null file name read from the parcel throws through
     * !!.
     */
    private constructor(parcel: Parcel) : this(
        photoUrl = parcel.readString(),
        photoFileName = parcel.readString()!!
    )
}
