/*
 * Carries a list of usernames, a team id, an optional inviter id and an optional extend_confirm
 * flag, plus fixed projects and role fields. Equality, hash and the string form cover all six
 * fields.
 */
package app.team

class InviteTokenModel(
    private val usernames: List<String>,
    private val team: Int,
    private val invited_by: Int?,
    private val extend_confirm: Boolean?
) {
    /**
     * Nothing assigns this except to null, so it always compares equal and adds 0 to the hash.
     */
    private val projects: Int? = null
    private val role = "USER"

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is InviteTokenModel)
            return false
        // List equality depends on the elements and their order, so the same usernames in a
        // different order give unequal models.
        if (usernames != other.usernames)
            return false
        if (team != other.team)
            return false
        if (projects != other.projects)
            return false
        if (invited_by != other.invited_by)
            return false
        if (role != other.role)
            return false
        if (extend_confirm != other.extend_confirm)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = usernames.hashCode()
        result = 31 * result + team
        result = 31 * result + (projects?.hashCode() ?: 0)
        result = 31 * result + (invited_by?.hashCode() ?: 0)
        result = 31 * result + role.hashCode()
        result = 31 * result + (extend_confirm?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InviteTokenModel(usernames=$usernames, " +
                "team=$team, " +
                "projects=$projects, " +
                "invited_by=$invited_by, " +
                "role=$role, " +
                "extend_confirm=$extend_confirm)"
    }

    companion object
}
