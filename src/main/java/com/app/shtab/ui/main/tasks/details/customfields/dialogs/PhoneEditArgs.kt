/*
 * Parcelable arguments for a phone field dialog, as either an edit of an existing entry or the
 * creation of a new one. The base class holds a string id and an optional numeric id. Edit fills
 * both, and CreateNew leaves the numeric one null. Each subclass writes and reads only its own
 * properties through its own CREATOR.
 */
package com.app.shtab.ui.main.tasks.details.customfields.dialogs

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class PhoneEditArgs(
    val filedId: String,
    val itemId: Int? = null,
) : Parcelable {

    /**
     * customFieldId is passed to the base as filedId, and fieldId as itemId.
     */
    data class Edit(
        val title: String?,
        val fieldId: Int,
        val number: String,
        val customFieldId: String,
    ) : PhoneEditArgs(customFieldId, fieldId) {

        // Text, hash and parcel layout list fieldId last, after customFieldId
        override fun toString() =
            "Edit(title=$title, number=$number, customFieldId=$customFieldId, fieldId=$fieldId)"

        /**
         * Example: a null title gives 0, then the hash becomes ((0*31 + number hash)*31 +
         * customFieldId hash)*31 + fieldId. Equality is still generated from all four properties,
         * so equal objects hash alike.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = result * 31 + number.hashCode()
            result = result * 31 + customFieldId.hashCode()
            return result * 31 + fieldId
        }

        override fun describeContents() = 0

        /**
         * The write order (title, number, customFieldId, fieldId) must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(number)
            parcel.writeString(customFieldId)
            parcel.writeInt(fieldId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Edit> =
                object : Parcelable.Creator<Edit> {
                    override fun createFromParcel(parcel: Parcel): Edit {
                        val title = parcel.readString()
                        // Only title may be null, so the non-null reads assert with !!.
                        val number = parcel.readString()!!
                        val customFieldId = parcel.readString()!!
                        val fieldId = parcel.readInt()
                        // The constructor takes fieldId second, so the values read from the parcel
                        // are reordered here.
                        return Edit(title, fieldId, number, customFieldId)
                    }

                    override fun newArray(size: Int): Array<Edit?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * itemId keeps its default of null.
     */
    data class CreateNew(
        val customFieldId: String,
    ) : PhoneEditArgs(customFieldId) {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customFieldId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateNew> =
                object : Parcelable.Creator<CreateNew> {
                    override fun createFromParcel(parcel: Parcel): CreateNew {
                        // This reads back the single string that writeToParcel wrote.
                        return CreateNew(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<CreateNew?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
