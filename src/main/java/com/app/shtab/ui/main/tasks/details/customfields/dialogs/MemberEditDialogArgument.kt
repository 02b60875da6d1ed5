/*
 * Carries the field model and its current values as one Parcelable navigation argument.
 * writeToParcel writes the model, then the value count, then each value. CREATOR reads them back
 * in the same order, so the two must stay in step.
 */
package com.app.shtab.ui.main.tasks.details.customfields.dialogs

import android.os.Parcel
import android.os.Parcelable
import com.app.shtab.domain.models.task.CustomFieldValue
import com.app.shtab.domain.models.task.type.customfiled.MinimalCustomFieldModel

data class MemberEditDialogArgument(
    val minimalModel: MinimalCustomFieldModel,
    val selectedItems: List<CustomFieldValue>,

    ) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        minimalModel.writeToParcel(parcel, flags)
        selectedItems.apply {
            // The count is written first so the reader knows how many values to read.
            parcel.writeInt(size)
            forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberEditDialogArgument> =
            object : Parcelable.Creator<MemberEditDialogArgument> {
                override fun createFromParcel(parcel: Parcel): MemberEditDialogArgument {
                    val model = MinimalCustomFieldModel.CREATOR.createFromParcel(parcel)
                    // MutableList calls the initializer once per index, reading the values in the
                    // order they were written.
                    val items = MutableList(parcel.readInt()) {
                        CustomFieldValue.CREATOR.createFromParcel(parcel)
                    }
                    return MemberEditDialogArgument(model, items)
                }

                override fun newArray(size: Int): Array<MemberEditDialogArgument?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
