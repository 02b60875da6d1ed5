/*
 * Team member record that pairs a user with a membership id, acceptance, role, blocked flag and
 * salary. Equality, hash and the string form cover all six fields.
 */
package app.team

import app.salary.SalaryModel
import com.app.shtab.domain.models.users.profile.MinimumUserModel

class TeamMemberModel {
    private var id: String? = null;
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. Equals,
     * hashCode and toString all read it, so each of them fails on an instance whose user was never
     * set.
     */
    lateinit var user: MinimumUserModel;
    var accepted: Boolean? = false
    private var role: String? = "";
    private var is_blocked: Boolean? = null;
    private var salary: SalaryModel? = null;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamMemberModel) return false

        if (id != other.id) return false
        // Uses MinimumUserModel's own equals, so that definition decides whether two members are
        // equal.
        if (user != other.user) return false
        if (accepted != other.accepted) return false
        if (role != other.role) return false
        if (is_blocked != other.is_blocked) return false
        if (salary != other.salary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + user.hashCode()
        result = 31 * result + (accepted?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (is_blocked?.hashCode() ?: 0)
        result = 31 * result + (salary?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "TeamMemberModel(id=$id, " +
                "user=$user, " +
                "accepted=$accepted, " +
                "role=$role, " +
                "is_blocked=$is_blocked, " +
                "salary=$salary)";

    companion object
}
