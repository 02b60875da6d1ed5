/*
 * Wraps a raw CustomField in a typed model and picks that model from the field's type string.
 * Factory.create matches the string against CustomFieldTypeEnum keys, falls back to NONE, then
 * builds the matching subclass; only the TEXT model also receives the small-detail argument.
 * Subclasses supply icon and fieldType, while id, name and a parcelable MinimalCustomFieldModel
 * are taken from the wrapped field when the object is constructed.
 */
package com.app.shtab.domain.models.task.type.customfiled

import app.customfield.CostField
import app.customfield.DurationField
import app.customfield.EmailField
import app.customfield.FileField
import app.customfield.LinkField
import app.customfield.MenuField
import app.customfield.NumberField
import app.customfield.PhoneField
import app.customfield.TaskTypeFieldSmallDetail
import app.customfield.TextField
import app.customfield.UserCustomField
import app.model.status.CustomField

abstract class BaseCustomField(
    val customField: CustomField
) {
    /**
     * Built once at construction, so it holds the id and name the field had at that moment.
     */
    val minimalModel = MinimalCustomFieldModel(id = customField.id, name = customField.name)
    abstract val icon: Int
    abstract val fieldType: Int
    val id = customField.id
    val name = customField.name

    companion object Factory {
        fun create(
            fieldValue: CustomField,
            smallDetail: TaskTypeFieldSmallDetail?
        ): BaseCustomField? {
            // A type string that matches no key, e.g. "rating", becomes NONE, so create returns
            // null rather than throwing.
            val customFieldEnum = CustomFieldTypeEnum.entries.firstOrNull {
                it.getType() == fieldValue.type
            } ?: CustomFieldTypeEnum.NONE
            return when (customFieldEnum) {
                CustomFieldTypeEnum.PHONE -> PhoneField(fieldValue)
                CustomFieldTypeEnum.TEXT -> TextField(fieldValue, smallDetail)
                CustomFieldTypeEnum.USERS -> UserCustomField(fieldValue)
                CustomFieldTypeEnum.MENU -> MenuField(fieldValue)
                CustomFieldTypeEnum.NUMBER -> NumberField(fieldValue)
                CustomFieldTypeEnum.DATE -> Date(fieldValue)
                CustomFieldTypeEnum.FILE -> FileField(fieldValue)
                CustomFieldTypeEnum.DURATION -> DurationField(fieldValue)
                CustomFieldTypeEnum.LINK -> LinkField(fieldValue)
                CustomFieldTypeEnum.EMAIL -> EmailField(fieldValue)
                CustomFieldTypeEnum.COST -> CostField(fieldValue)
                // These recognised types have no model here, so callers must handle a null result.
                CustomFieldTypeEnum.FORMULA,
                CustomFieldTypeEnum.CONNECTION,
                CustomFieldTypeEnum.LOCATION,
                CustomFieldTypeEnum.PROGRESS,
                CustomFieldTypeEnum.NONE -> null
            }
        }
    }
}
