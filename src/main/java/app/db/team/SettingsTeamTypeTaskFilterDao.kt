package app.db.team

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

class SettingsTeamTypeTaskFilterDao(
    private val __db: RoomDatabase
) : TeamDao() {

    private val deleteAllStatement: SharedSQLiteStatement

    /**
     * Its SQL has no WHERE clause, so running it removes every row of SettingsTeamTypeTaskFilter.
     */
    class SettingsTeamTypeTaskFilterDeleteStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun c() = "DELETE FROM SettingsTeamTypeTaskFilter"
    }
    class SettingsTeamTypeTaskFilterInsertStatement(database: RoomDatabase) : c3.b_2<Any>(database) {
        override fun c() : String {
            return "INSERT OR REPLACE INTO `SettingsTeamTypeTaskFilter` (`team_id`,`task_type`,`task_filter`) VALUES (?,?,?)"
        }
    }
    init {
        // the insert adapter is created but not kept
        SettingsTeamTypeTaskFilterInsertStatement(__db)
        deleteAllStatement = SettingsTeamTypeTaskFilterDeleteStatement(__db)
    }

    override suspend fun deleteAll() {
        return androidx.room.b_2.b(__db, object  : Callable<Unit> {
            override fun call() {
                // Acquired before the try, so the outer finally hands it back even when the
                // transaction steps or the statement throw.
                val stmt = deleteAllStatement.a()
                try {
                    __db.a()
                    __db.a()
                    // начало транзакции
                    val db = __db.e().L()
                    __db.e.d(db)
                    if (db.f0()) {
                        db.H()
                    } else {
                        db.h()
                    }
                    try {
                        stmt.o()
                        __db.e().L().F()
                    } finally {
                        // Reached whether or not the body above completes.
                        __db.h()
                    }
                } finally {
                    deleteAllStatement.d(stmt)
                }
            }
        })
    }
}
