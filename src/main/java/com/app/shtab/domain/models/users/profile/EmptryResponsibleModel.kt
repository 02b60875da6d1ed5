/*
 * Placeholder user that stands for "no responsible person", with id 0 and a default label string
 * resource and icon resource. It writes itself to a Parcel field by field, and its CREATOR
 * rebuilds it by reading the same fields back in the same order.
 */
package com.app.shtab.domain.models.users.profile

import android.os.Parcel
import android.os.Parcelable

import com.app.shtab.R

data class EmptryResponsibleModel(
    val id: Int = 0,
    val nameRes: Int = R.string.txt_without_responsible,
    val iconRes: Int = R.drawable.person,
    var stringName: String? = null
) : UserModel() {

    /**
     * Only the runtime stringName is returned and nameRes is not resolved here, so the name stays
     * null until a caller sets stringName.
     */
    override val displayName: String?
        get() = stringName

    override val value: Int
        get() = id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(nameRes)
        parcel.writeInt(iconRes)
        parcel.writeString(stringName)
    }

    companion object CREATOR : Parcelable.Creator<EmptryResponsibleModel> {
        override fun createFromParcel(parcel: Parcel): EmptryResponsibleModel {
            // Reads must match the write order in writeToParcel exactly: id, nameRes, iconRes,
            // stringName.
            return EmptryResponsibleModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmptryResponsibleModel?> {
            return arrayOfNulls(size)
        }
    }

}
