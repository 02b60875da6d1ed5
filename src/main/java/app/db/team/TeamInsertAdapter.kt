package app.db.team

import app.team.TeamModel
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import g3.e_2
import zd.i_2

class TeamInsertAdapter(private val teamDao: TeamDao2, database: AppDatabase) : c3.b_2<TeamModel>(database) {
        override fun c() : String {
            // Twelve placeholders. Each bind index below must equal the column's position in this
            // list, from id at 1 to can_usual_user_remove_tasks at 12.
            return "INSERT OR REPLACE INTO `Team` (`id`,`name`,`archived`,`avatar`,`color`,`members_count`,`project_count`,`locale`,`financials_enabled`,`currency`,`wizard_id`,`can_usual_user_remove_tasks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Every index from 1 to 12 is set on each call, so a reused statement carries no value
         * over from the previous entity.
         */
        fun bind(statement: e_2, entity: TeamModel) {
            // id is the only field bound without a null check.
            statement.E(1, entity.id.toLong())
            val _tmpName = entity.name
            if (_tmpName == null) {
                statement.T(2)
            } else {
                statement.k(2, _tmpName)
            }
            val _tmp: Int?
            val _tmpArchived = entity.archived
            if (_tmpArchived == null) {
                _tmp = null
            } else {
                // Booleans are stored as 1 or 0. A null field takes the other branch, so null
                // stays distinct from false.
                _tmp = if (_tmpArchived) 1 else 0
            }
            if (_tmp == null) {
                statement.T(3)
            } else {
                statement.E(3, _tmp.toLong())
            }
            val _tmpAvatar = entity.avatar
            if (_tmpAvatar == null) {
                statement.T(4)
            } else {
                statement.k(4, _tmpAvatar)
            }
            val _tmpColor = entity.color
            if (_tmpColor == null) {
                statement.T(5)
            } else {
                statement.k(5, _tmpColor)
            }
            val _tmpMembersCount = entity.membersCount
            if (_tmpMembersCount == null) {
                statement.T(6)
            } else {
                // Both counts are bound as text, matching the getString reads in TeamDao2.
                statement.k(6, _tmpMembersCount)
            }
            val _tmpProjectCount = entity.projectCount
            if (_tmpProjectCount == null) {
                statement.T(7)
            } else {
                statement.k(7, _tmpProjectCount)
            }
            // The locale is turned into a string by i_2 before binding. A null locale skips the
            // conversion.
            val _tmp_1: String? = entity.locale?.let { i_2().f(it) }
            if (_tmp_1 == null) {
                statement.T(8)
            } else {
                statement.k(8, _tmp_1)
            }
            val _tmp_2: Int?
            val _tmpFinancialsEnabled = entity.financialsEnabled
            if (_tmpFinancialsEnabled == null) {
                _tmp_2 = null
            } else {
                _tmp_2 = if (_tmpFinancialsEnabled) 1 else 0
            }
            if (_tmp_2 == null) {
                statement.T(9)
            } else {
                statement.E(9, _tmp_2.toLong())
            }
            // Currency goes through the same i_2 conversion as locale.
            val _tmp_3: String? = entity.currency?.let { i_2().f(it) }
            if (_tmp_3 == null) {
                statement.T(10)
            } else {
                statement.k(10, _tmp_3)
            }
            val _tmpWizardId = entity.wizardId
            if (_tmpWizardId == null) {
                statement.T(11)
            } else {
                statement.E(11, _tmpWizardId.toLong())
            }
            val _tmp_4: Int?
            val _tmpCanUsualUserRemoveTasks = entity.canUsualUserRemoveTasks
            if (_tmpCanUsualUserRemoveTasks == null) {
                _tmp_4 = null
            } else {
                _tmp_4 = if (_tmpCanUsualUserRemoveTasks) 1 else 0
            }
            if (_tmp_4 == null) {
                statement.T(12)
            } else {
                statement.E(12, _tmp_4.toLong())
            }
        }
    }
