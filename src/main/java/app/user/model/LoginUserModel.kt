/*
 * Holds a user's login profile as private properties, so outside code sees them only through
 * equals, hashCode and toString. Equality covers every field. The hash folds the same fields in
 * the same order, and each null optional field contributes 0.
 */
package app.user.model

/**
 * The constructor needs username, first_name, last_name, full_name, country and color. Every other
 * field has a default: id 0, flags false and optional strings null.
 */
class LoginUserModel (

    private var id: Int = 0,
    private var username: String,
    private var first_name: String,
    private var last_name: String,
    private var phone_number: String? = null,
    private var full_name: String,
    private var country: String,
    private var color: String,
    private var last_team: Int? = null,
    private var online: Boolean = false,
    private var is_deleted: Boolean = false,
    private var tracking: String? = null,
    private var last_online: String? = null,
    private var thumbnail_150: String? = null,
    private var thumbnail_50: String? = null,
    private var avatar: String? = null,
    private var is_can_use_google_authorization:Boolean = false

) {



    /**
     * All seventeen fields must match. Two profiles that differ only in online status or in a
     * thumbnail URL are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginUserModel) return false

        if (id != other.id) return false
        if (username != other.username) return false
        if (first_name != other.first_name) return false
        if (last_name != other.last_name) return false
        if (phone_number != other.phone_number) return false
        if (full_name != other.full_name) return false
        if (country != other.country) return false
        if (color != other.color) return false
        if (last_team != other.last_team) return false
        if (online != other.online) return false
        if (is_deleted != other.is_deleted) return false
        if (tracking != other.tracking) return false
        if (last_online != other.last_online) return false
        if (thumbnail_150 != other.thumbnail_150) return false
        if (thumbnail_50 != other.thumbnail_50) return false
        if (avatar != other.avatar) return false
        if (is_can_use_google_authorization != other.is_can_use_google_authorization) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and, for each field, multiplies by 31 before adding that field's hash.
        // Int overflow wraps silently. For example, id 1 and a username hash of 5 give 31*1+5 = 36
        // before the next step.
        var result = id
        result = 31 * result + username.hashCode()
        result = 31 * result + first_name.hashCode()
        result = 31 * result + last_name.hashCode()
        // A null here adds 0, the same as a value whose hash is 0, but equals still tells those
        // two apart.
        result = 31 * result + (phone_number?.hashCode() ?: 0)
        result = 31 * result + full_name.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + (last_team?.hashCode() ?: 0)
        // Boolean.hashCode yields 1231 for true and 1237 for false, so online=true adds 1231 at
        // this step.
        result = 31 * result + online.hashCode()
        result = 31 * result + is_deleted.hashCode()
        result = 31 * result + (tracking?.hashCode() ?: 0)
        result = 31 * result + (last_online?.hashCode() ?: 0)
        result = 31 * result + (thumbnail_150?.hashCode() ?: 0)
        result = 31 * result + (thumbnail_50?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + is_can_use_google_authorization.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginUserModel(id=$id, username=$username, first_name=$first_name, last_name=$last_name, phone_number=$phone_number, full_name=$full_name, country=$country, color=$color, last_team=$last_team, online=$online, is_deleted=$is_deleted, tracking=$tracking, last_online=$last_online, thumbnail_150=$thumbnail_150, thumbnail_50=$thumbnail_50, avatar=$avatar, is_can_use_google_authorization=$is_can_use_google_authorization)"
    }

    companion object {
    }
}
