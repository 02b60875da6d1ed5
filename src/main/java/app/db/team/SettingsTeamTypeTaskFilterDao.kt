/*
 * Removes every SettingsTeamTypeTaskFilter row inside one Room write transaction, using a shared
 * DELETE statement built once in init. The nested insert statement writes team_id, task_type and
 * task_filter with replace-on-conflict semantics.
 */
package app.db.team

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.app.shtab.domain.settings.TeamTypeTaskFilter
import java.util.concurrent.Callable

class SettingsTeamTypeTaskFilterDao(
    private val __db: RoomDatabase
) : SettingsDao {

    private val deleteAllStatement: SharedSQLiteStatement

    class SettingsTeamTypeTaskFilterDeleteStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM SettingsTeamTypeTaskFilter"
    }
    class SettingsTeamTypeTaskFilterInsertStatement(database: RoomDatabase) : EntityInsertionAdapter<TeamTypeTaskFilter>(database) {
        override fun createQuery() : String {
            // With INSERT OR REPLACE, a row that clashes with an existing key replaces it instead
            // of failing.
            return "INSERT OR REPLACE INTO `SettingsTeamTypeTaskFilter` (`team_id`,`task_type`,`task_filter`) VALUES (?,?,?)"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: TeamTypeTaskFilter) {
            // Indices 1 to 3 follow the column order of the INSERT; team_id is widened to Long for
            // bindLong.
            statement.bindLong(1, entity.team_id.toLong())
            statement.bindString(2, entity.task_type)
            statement.bindString(3, entity.task_filter)
        }
    }
    init {
        // the insert adapter is created but not kept
        SettingsTeamTypeTaskFilterInsertStatement(__db)
        deleteAllStatement = SettingsTeamTypeTaskFilterDeleteStatement(__db)
    }

    override suspend fun deleteAll() {
        return CoroutinesRoom.execute(__db, true, object  : Callable<Unit> {
            override fun call() {
                // Acquired before the transaction so the outer finally can always hand it back,
                // even if beginning the transaction throws.
                val stmt = deleteAllStatement.acquire()
                try {
                    __db.assertNotSuspendingTransaction()
                    // начало транзакции
                    __db.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        // Reached only when the delete succeeds; otherwise endTransaction rolls
                        // the delete back.
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                } finally {
                    deleteAllStatement.release(stmt)
                }
            }
        })
    }
}
