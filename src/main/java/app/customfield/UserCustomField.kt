/*
 * Wraps a CustomField as a BaseCustomField with a fixed icon and field type. It also collects the
 * field's values that carry a user into UserValue pairs of value id and user.
 */
package app.customfield

import app.model.status.CustomField
import com.app.shtab.R
import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField
import com.app.shtab.domain.models.users.profile.MinimumUserModel

data class UserCustomField(val field: CustomField) : BaseCustomField(field) {

    override val icon: Int
        get() = R.mipmap.ic_partner_program_24

    override val fieldType: Int
        get() = 3

    /**
     * Values whose user is null are dropped, so users can be shorter than customField.values.
     */
    private val users = customField.values.mapNotNull { value ->
        value.user?.run {
            UserValue(value.id, this)
        }
    }

    override fun toString(): String = "User(field=$field)"

    data class UserValue(
        private val id: Int,
        private val value: MinimumUserModel
    )
}
