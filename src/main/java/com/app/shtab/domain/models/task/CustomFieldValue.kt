/*
 * Holds one task custom field value with optional file, option, task and user parts, and moves it
 * through Android parcels by hand. writeToParcel and CREATOR must handle the fields in exactly the
 * same order. Each nullable nested object or Int is written after a 0 or 1 presence flag. Nullable
 * strings use Parcel's own null support instead.
 */
package com.app.shtab.domain.models.task

import android.os.Parcel
import android.os.Parcelable
import com.app.shtab.domain.models.users.profile.MinimumUserModel

data class CustomFieldValue(
    var field: String?,
    var extra: String?,
    var file: String?,
    var file_extension: String?,
    var filename: String?,
    var id: Int,
    var option: Option?,
    var size: String?,
    var task: Int?,
    var task_connection: String?,
    var user: MinimumUserModel?,
    var value: String?
): Parcelable {
    /** The value's id, as the custom field list reads it. */
    val itemId: Int get() = id

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * If a field is added or reordered here, the same change is needed in createFromParcel.
     * Otherwise every read after that point picks up the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(extra)
        dest.writeString(file)
        dest.writeString(file_extension)
        dest.writeString(filename)
        dest.writeInt(id)
        // The mutable property is copied into a local so it can be smart-cast after the null
        // check.
        val option = this.option
        // A 0 flag alone stands for no option. A 1 flag is followed by Option's own fields, color,
        // id, value and value_name.
        if (option == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            option.writeToParcel(dest, flags)
        }
        dest.writeString(size)
        // A local copy is made for the same smart-cast reason. The task id is written only after a
        // 1 flag.
        val task = this.task
        if (task == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(task)
        }
        dest.writeString(task_connection)
        val user = this.user
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomFieldValue> = object : Parcelable.Creator<CustomFieldValue> {
            override fun createFromParcel(parcel: Parcel): CustomFieldValue {
                // Reads the fields back in write order. For example, if option was null, the
                // reader sees the 0 flag, sets option to null and goes straight on to read size.
                return CustomFieldValue(
                    field = parcel.readString(),
                    extra = parcel.readString(),
                    file = parcel.readString(),
                    file_extension = parcel.readString(),
                    filename = parcel.readString(),
                    id = parcel.readInt(),
                    option = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Option.CREATOR.createFromParcel(parcel)
                    },
                    size = parcel.readString(),
                    task = if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    task_connection = parcel.readString(),
                    user = if (parcel.readInt() != 0) {
                        MinimumUserModel.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    value = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CustomFieldValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
