/*
 * Binds a TeamModel to a twelve-column INSERT OR REPLACE into Team for Room's
 * EntityInsertionAdapter, which TeamDao2 acquires, binds and releases. Nullable fields become SQL
 * NULL, booleans become 1 or 0, and locale and currency are written as Gson JSON text that
 * TeamDao2.getTeamById parses back.
 */
package app.db.team

import app.team.TeamModel
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson

class TeamInsertAdapter(private val teamDao: TeamDao2, database: AppDatabase) : EntityInsertionAdapter<TeamModel>(database) {
        override fun createQuery() : String {
            // Parameter positions 1 to 12 follow this column list, so a column added here needs a
            // matching index in bind and a matching read in TeamDao2.
            return "INSERT OR REPLACE INTO `Team` (`id`,`name`,`archived`,`avatar`,`color`,`members_count`,`project_count`,`locale`,`financials_enabled`,`currency`,`wizard_id`,`can_usual_user_remove_tasks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Every index from 1 to 12 is set on every call, either to a value or to NULL, which lets
         * one acquired statement be reused across a batch without leftover values.
         */
        public override fun bind(statement: SupportSQLiteStatement, entity: TeamModel) {
            // id is bound directly with no NULL branch, unlike the columns after it.
            statement.bindLong(1, entity.id.toLong())
            val _tmpName = entity.name
            if (_tmpName == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, _tmpName)
            }
            // Nullable Boolean to integer: true gives 1, false gives 0, null gives SQL NULL;
            // getTeamById maps 0 back to false and non-zero to true.
            val _tmp: Int?
            val _tmpArchived = entity.archived
            if (_tmpArchived == null) {
                _tmp = null
            } else {
                _tmp = if (_tmpArchived) 1 else 0
            }
            if (_tmp == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmp.toLong())
            }
            val _tmpAvatar = entity.avatar
            if (_tmpAvatar == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpAvatar)
            }
            val _tmpColor = entity.color
            if (_tmpColor == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpColor)
            }
            val _tmpMembersCount = entity.members_count
            if (_tmpMembersCount == null) {
                statement.bindNull(6)
            } else {
                // Counts are bound as text, matching the getString reads in getTeamById.
                statement.bindString(6, _tmpMembersCount)
            }
            val _tmpProjectCount = entity.project_count
            if (_tmpProjectCount == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmpProjectCount)
            }
            // The locale is turned into a string by Gson before binding. A null locale skips the
            // conversion.
            val _tmp_1: String? = entity.locale?.let { Gson().toJson(it) }
            if (_tmp_1 == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, _tmp_1)
            }
            // Same three-way mapping as archived, for index 9.
            val _tmp_2: Int?
            val _tmpFinancialsEnabled = entity.financials_enabled
            if (_tmpFinancialsEnabled == null) {
                _tmp_2 = null
            } else {
                _tmp_2 = if (_tmpFinancialsEnabled) 1 else 0
            }
            if (_tmp_2 == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmp_2.toLong())
            }
            // Currency goes through the same Gson conversion as locale.
            val _tmp_3: String? = entity.currency?.let { Gson().toJson(it) }
            if (_tmp_3 == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, _tmp_3)
            }
            val _tmpWizardId = entity.wizard_id
            if (_tmpWizardId == null) {
                statement.bindNull(11)
            } else {
                // wizard_id is widened to Long for bindLong, and NULL is kept distinct from 0.
                statement.bindLong(11, _tmpWizardId.toLong())
            }
            // Same three-way mapping as archived, for the last index, 12.
            val _tmp_4: Int?
            val _tmpCanUsualUserRemoveTasks = entity.can_usual_user_remove_tasks
            if (_tmpCanUsualUserRemoveTasks == null) {
                _tmp_4 = null
            } else {
                _tmp_4 = if (_tmpCanUsualUserRemoveTasks) 1 else 0
            }
            if (_tmp_4 == null) {
                statement.bindNull(12)
            } else {
                statement.bindLong(12, _tmp_4.toLong())
            }
        }
    }
