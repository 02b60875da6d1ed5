/*
 * Holds a user profile: read-only properties with null or zero defaults, a nested
 * TelegramUserModel, and equals, hashCode and toString that cover every property. equals and
 * hashCode walk the same 17 properties in the same order, so equal profiles hash alike. A few
 * accessor functions return single properties unchanged.
 */
package usermodel

class UserDetailModel {
    val id: Int = 0
    val avatar: String? = null
    val first_name: String? = null
    val last_name: String? = null
    val country: String? = null
    val email: String? = null
    val phone_number: String? = null
    val color: String? = null
    val full_name: String? = null
    val last_team: Int? = null
    val onboarding_step: Int? = null
    val locale: String? = null
    val telegram_user: TelegramUserModel? = null
    val unreaded_notices_count: Int? = null

    val is_can_add_team: Boolean? = null
    val is_deleted: Boolean? = null
    val is_can_use_google_authorization: Boolean? = null

    // The main screen reads the profile through these.
    fun id() = id
    fun fullName() = full_name
    fun lastTeam() = last_team
    fun color() = color
    fun avatar() = avatar

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserDetailModel) return false

        // The comparison order differs from the declaration order but covers every property, and
        // the first mismatch returns false.
        if (id != other.id) return false
        if (avatar != other.avatar) return false
        if (first_name != other.first_name) return false
        if (last_name != other.last_name) return false
        if (country != other.country) return false
        if (email != other.email) return false
        if (phone_number != other.phone_number) return false
        if (last_team != other.last_team) return false
        if (onboarding_step != other.onboarding_step) return false
        if (color != other.color) return false
        if (is_deleted != other.is_deleted) return false
        if (full_name != other.full_name) return false
        if (locale != other.locale) return false
        // Delegates to TelegramUserModel.equals, so two null users are equal and a single null is
        // not.
        if (telegram_user != other.telegram_user) return false
        if (is_can_use_google_authorization != other.is_can_use_google_authorization) return false
        if (is_can_add_team != other.is_can_add_team) return false
        if (unreaded_notices_count != other.unreaded_notices_count) return false

        return true
    }

    override fun hashCode(): Int {
        // id is a non-null Int, so it seeds the result directly. When every nullable property is
        // null, each step adds 0 and the result is id * 31^16 with Int overflow wrapping; id 0
        // then gives 0.
        var result = id
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (first_name?.hashCode() ?: 0)
        result = 31 * result + (last_name?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone_number?.hashCode() ?: 0)
        result = 31 * result + (last_team?.hashCode() ?: 0)
        result = 31 * result + (onboarding_step?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (is_deleted?.hashCode() ?: 0)
        result = 31 * result + (full_name?.hashCode() ?: 0)
        result = 31 * result + (locale?.hashCode() ?: 0)
        // Uses TelegramUserModel.hashCode, which matches the equals delegation above.
        result = 31 * result + (telegram_user?.hashCode() ?: 0)
        result = 31 * result + (is_can_use_google_authorization?.hashCode() ?: 0)
        result = 31 * result + (is_can_add_team?.hashCode() ?: 0)
        result = 31 * result + (unreaded_notices_count?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every property, including email and phone_number, and nests the Telegram user's
        // own toString.
        return "UserDetailModel(id=$id, avatar=$avatar, first_name=$first_name, last_name=$last_name, country=$country, email=$email, phone_number=$phone_number, last_team=$last_team, onboarding_step=$onboarding_step, color=$color, is_deleted=$is_deleted, full_name=$full_name, locale=$locale, telegram_user=$telegram_user, is_can_use_google_authorization=$is_can_use_google_authorization, is_can_add_team=$is_can_add_team, unreaded_notices_count=$unreaded_notices_count)"
    }
}
