/*
 * Holds a custom field's id and name so they can pass through a Parcel. writeToParcel writes id
 * then name, and CREATOR reads them back in that same order, so the two methods must change
 * together. equals and hashCode both use id and name.
 */
package com.app.shtab.domain.models.task.type.customfiled

import android.os.Parcel
import android.os.Parcelable

class MinimalCustomFieldModel(
    private val id: String, private val name: String
) : Parcelable {
    fun getId(): String {
        return id

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.let {
            it.writeString(id)
            it.writeString(name)
        }
    }


    companion object CREATOR : Parcelable.Creator<MinimalCustomFieldModel> {
        /**
         * Both strings must be present; a null read fails with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): MinimalCustomFieldModel {
            return MinimalCustomFieldModel(
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MinimalCustomFieldModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinimalCustomFieldModel) return false
        return if (id != other.id) false
        else name == other.name
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "MinimalCustomFieldModel(id=$id, name=$name)"
    }
}
