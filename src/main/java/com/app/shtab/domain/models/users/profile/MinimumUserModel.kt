/*
 * Compact user record whose display name, value and name accessors all come from full_name and id.
 * It writes all seven fields to a Parcel, including the private ones. The creator reads them back
 * in that same order, so the two lists must change together.
 */
package com.app.shtab.domain.models.users.profile

import android.os.Parcel
import android.os.Parcelable

import app.model.status.Identifiable

data class MinimumUserModel(
    override val id: Int,
    val first_name: String,
    private val last_name: String?,
    private val username: String,
    val avatar: String?,
    val color: String?,
    val full_name: String
) : UserModel(), Identifiable {
    /**
     * The list label is full_name, not a join of first_name and last_name.
     */
    override val displayName: String
        get() = full_name

    val fullName: String get() = full_name

    val name: String get() = full_name

    val firstName: String get() = first_name

    /**
     * Declared nullable but always holds id, so it is never null.
     */
    val idAsInteger: Int? get() = id
    override val value: Int
        get() = id

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the Parcel layout that createFromParcel relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(username)
        parcel.writeString(avatar)
        parcel.writeString(color)
        parcel.writeString(full_name)
    }

    companion object CREATOR : Parcelable.Creator<MinimumUserModel> {
        override fun createFromParcel(parcel: Parcel): MinimumUserModel {
            // The !! reads line up with first_name, username and full_name, which are always
            // written non-null. last_name, avatar and color may come back null.
            return MinimumUserModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MinimumUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
