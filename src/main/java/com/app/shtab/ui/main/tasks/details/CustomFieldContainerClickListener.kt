/*
 * Sends taps, long taps, menu choices and reorder events from the task's custom-field rows either
 * to the fragment's view model or to edit dialogs. Text and number edits are saved at once. Taps
 * on date and phone values open dialogs on the fragment's child fragment manager. A long tap on a
 * phone or user field opens a dialog to add a phone or to edit members. Any field type whose
 * branch is empty ignores that event.
 */
package com.app.shtab.ui.main.tasks.details

import android.os.Bundle
import app.customfield.CostField
import app.customfield.DurationField
import app.customfield.EmailField
import app.customfield.FileField
import app.customfield.LinkField
import app.customfield.MenuField
import app.customfield.NumberField
import app.customfield.PhoneField
import app.customfield.TextField
import app.customfield.UserCustomField
import app.ui.args.PhoneEditDialogArgs
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField
import com.app.shtab.domain.models.task.type.customfiled.Date
import com.app.shtab.ui.main.tasks.details.customfields.dialogs.DatePickerDialogFragment
import com.app.shtab.ui.main.tasks.details.customfields.dialogs.MemberEditDialog
import com.app.shtab.ui.main.tasks.details.customfields.dialogs.MemberEditDialogArgument
import com.app.shtab.ui.main.tasks.details.customfields.dialogs.PhoneEditArgs
import com.app.shtab.ui.main.tasks.details.customfields.dialogs.PhoneEditDialog
import tasks2.CustomFieldListener

/**
 * Only the fragment is kept, and its view model and child fragment manager are read again at each
 * event.
 */
class CustomFieldContainerClickListener(private val fragment: TaskInfoFragment) : CustomFieldListener {
    /**
     * itemID picks one value within a multi-value field; when fieldUpdate is null, text and number
     * taps do nothing.
     */
    override fun onFieldClick(field: BaseCustomField, itemID: Int, fieldUpdate: TaskDetailsViewModel.FieldUpdate?) {
        when (field) {
            is TextField -> {
                if (fieldUpdate != null) {
                    // An id of 0 means the text value has no record yet, so it is created, and
                    // the row is bound again with the new value's id. Any other id updates the
                    // existing one.
                    if (fieldUpdate.id != 0) {
                        fragment.taskDetailsViewModel.updateCustomField(fieldUpdate, { }, false)
                    } else {
                        fragment.taskDetailsViewModel.createCustomField(fieldUpdate, true) { }
                    }
                }
            }
            is NumberField -> {
                if (fieldUpdate != null) {
                    // Number values always go through update, even when the id is 0; the value
                    // that update makes is shown, so the row is bound again with its id.
                    fragment.taskDetailsViewModel.updateCustomField(fieldUpdate, { }, fieldUpdate.id == 0)
                }
            }
            is Date -> {
                // The dialog gets the date type, the field id, the value's item id, the raw stored
                // date and the field name as its title; the keys are looked up by name on the
                // receiving side, so their spelling, filedId included, has to stay as is.
                DatePickerDialogFragment().run {
                    arguments = Bundle().apply {
                        putSerializable("type", field.dateType)
                        putString("filedId", field.id)
                        putInt("itemId", field.getItemId())
                        putString("value", field.getSourceDateValue())
                        putString("title", field.name)
                    }
                    show(fragment.childFragmentManager, "date_picker")
                }
            }

            is CostField -> {
            }
            is DurationField -> {
            }
            is EmailField -> {
            }
            is FileField -> {
            }
            is LinkField -> {
            }
            is MenuField -> {
            }
            is PhoneField -> {
                // first throws NoSuchElementException when no value of this field has the tapped
                // id, so itemID must belong to this phone field.
                val bundle = field.values.first { it.id == itemID }
                PhoneEditDialog().run {
                    // Edit mode carries the existing name, id and number plus the owning field id,
                    // so the dialog changes that one value.
                    arguments = PhoneEditDialogArgs(
                        PhoneEditArgs.Edit(
                            bundle.name,
                            bundle.id,
                            bundle.phone,
                            field.id
                        )
                    ).toBundle()
                    show(fragment.childFragmentManager, "phone")
                }
            }
            is UserCustomField -> {
            }
        }
    }

    /**
     * Only phone fields, which open the phone dialog in create mode, and user fields, which open
     * the member editor, react to a long tap; every other type ignores it.
     */
    override fun onFieldLongClick(field: BaseCustomField) {
        when (field) {
            is CostField -> {
            }
            is Date -> {
            }
            is DurationField -> {
            }
            is EmailField -> {
            }
            is FileField -> {
            }
            is LinkField -> {
            }
            is MenuField -> {
            }
            is NumberField -> {
            }
            is PhoneField -> {
                PhoneEditDialog().run {
                    arguments =
                        PhoneEditDialogArgs(PhoneEditArgs.CreateNew(field.id)).toBundle()
                    show(fragment.childFragmentManager, "phone")
                }
            }

            is UserCustomField -> {
                // The member dialog receives the field's minimal model and its user list as one
                // parcelable under the key arg.
                MemberEditDialog().run {
                    arguments = Bundle().apply {
                        putParcelable(
                            "arg",
                            MemberEditDialogArgument(field.minimalModel, field.field.users)
                        )
                    }
                    show(fragment.childFragmentManager, "users")
                }
            }

            is TextField -> {
            }
        }
    }

    /**
     * A menu choice is always saved as a new value through create, with the same true flag as a
     * new text value.
     */
    override fun onFieldItemSelected(item: TaskDetailsViewModel.FieldUpdate.MenuUpdate) {
        fragment.taskDetailsViewModel.createCustomField(item, true) { }
    }

    /**
     * A position change deletes the value identified by itemId from this field through the view
     * model.
     */
    override fun onFieldPositionChanged(field: BaseCustomField, itemId: Int) {
        fragment.taskDetailsViewModel.deleteCustomField(itemId, fieldId = field.id)
    }


}
