/*
 * Holds a Telegram user record of five nullable strings, with equality, hashing and toString over
 * all of them.
 */
package usermodel

class TelegramUserModel {
    val id: String? = null
    val bot_user_id: String? = null
    val name: String? = null
    val last_name: String? = null
    val user: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelegramUserModel) return false

        // Fields compare with ==, so two nulls count as equal and a null never equals a set value.
        if (id != other.id) return false
        if (bot_user_id != other.bot_user_id) return false
        if (name != other.name) return false
        if (last_name != other.last_name) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so an all-null record hashes to 0. With only id = "a" set, the
        // result is 97 * 31^4 = 89581537.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (bot_user_id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (last_name?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TelegramUserModel(id=$id, bot_user_id=$bot_user_id, name=$name, last_name=$last_name, user=$user)"
    }
}
