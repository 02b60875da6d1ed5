/*
 * Placeholder executor meaning "no executor", with id 0 and a default label and icon resource. It
 * can also be used as a status entry with an id, and it is parcelled field by field in a fixed
 * order.
 */
package com.app.shtab.domain.models.users.profile

import android.os.Parcel
import android.os.Parcelable

import app.model.status.Identifiable
import app.model.status.StatusModel

import com.app.shtab.R

/**
 * stringName is a var inside a data class, so setting it changes equals and hashCode; re-insert
 * the object after a change if it sits in a hash-based collection.
 */
data class EmptyExecutorModel(
    override val id: Int = 0,
    val nameRes: Int = R.string.txt_without_executor,
    val iconRes: Int = R.drawable.person,
    var stringName: String? = null
) : UserModel(), StatusModel, Identifiable {

    /**
     * Null until stringName is assigned; nameRes is not consulted.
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

    companion object CREATOR : Parcelable.Creator<EmptyExecutorModel> {
        override fun createFromParcel(parcel: Parcel): EmptyExecutorModel {
            // Reads must follow writeToParcel's order: id, nameRes, iconRes, stringName.
            return EmptyExecutorModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmptyExecutorModel?> {
            return arrayOfNulls(size)
        }
    }


}
