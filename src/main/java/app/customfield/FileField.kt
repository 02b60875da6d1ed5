/*
 * Wraps a CustomField as a file attachment entry that reports type code 7 and the attachment icon,
 * and it adds no parsed values.
 */
package app.customfield

import androidx.annotation.DrawableRes
import app.model.status.CustomField
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField

data class FileField(val field: CustomField): BaseCustomField(field) {

    override val fieldType: Int
        get() = 7

    @get:DrawableRes
    override val icon: Int
        get() = R.drawable.attachment

}
