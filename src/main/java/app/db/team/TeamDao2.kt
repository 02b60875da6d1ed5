/*
 * Reads and writes the Team table through Room: inserts and bulk inserts go through
 * TeamInsertAdapter, deletes through a shared prepared statement, and lookup by id maps a cursor
 * row into TeamModel by hand. Each suspend method wraps blocking work in a Callable passed to
 * CoroutinesRoom.execute, with true for the writes and false for the read. Writes open their own
 * transaction, commit only after every statement ran, and end the transaction and release pooled
 * statements in finally blocks. Locale and currency are stored as Gson JSON strings, written by
 * the adapter and parsed back here.
 */
package app.db.team

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import app.misc.CurrencyConverter
import app.team.TeamCurrencyModel
import app.team.TeamModel
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import converters.LocaleConverter
import com.google.gson.Gson
import java.util.Locale
import java.util.concurrent.Callable

class TeamDao2(
        database: AppDatabase
    ) : TeamDao {

        /**
         * Assigned once in init from the constructor's database; every method runs its statements
         * and transactions on it.
         */
        val __db: RoomDatabase

        /**
         * Shared by insertTeam and insertTeams. Each call gets its stmt from this adapter and
         * passes it back to release in a finally block.
         */
        private val __insertionAdapterOfTeamModel: TeamInsertAdapter

        /**
         * Shared DELETE statement; deleteAll acquires it and releases it so later calls can reuse
         * it.
         */
        private val __preparedStmtOfDeleteAll: TeamDeleteAllStatement

        /**
         * Its SQL has no WHERE clause, so running it removes every row of Team.
         */
        class TeamDeleteAllStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
            override fun createQuery() = "DELETE FROM Team"
        }

        private val localeConverter: LocaleConverter = LocaleConverter()

        val currencyConverter = CurrencyConverter()

        /**
         * Property initializers above run first, so localeConverter and currencyConverter already
         * exist when the adapter receives this; __db is set before any statement is built.
         */
        init {
            this.__db = database
            __insertionAdapterOfTeamModel = TeamInsertAdapter(this, database)
            __preparedStmtOfDeleteAll = TeamDeleteAllStatement(database)
        }

        /**
         * Writes one team; INSERT OR REPLACE means an existing row that clashes with it is
         * overwritten rather than raising a conflict.
         */
        override suspend fun insertTeam(team: TeamModel) {
            return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
                override fun call() {
                    // Room check that this blocking begin/end pair is not being run inside a
                    // suspending Room transaction.
                    __db.assertNotSuspendingTransaction()
                    // начало транзакции
                    __db.beginTransaction()
                    try {
                        // The statement is obtained inside the outer try, so __db.endTransaction() still runs
                        // if obtaining or binding it throws.
                        val stmt = __insertionAdapterOfTeamModel.acquire()
                        try {
                            // bind fills all 12 parameters of the statement from the team.
                            __insertionAdapterOfTeamModel.bind(stmt, team)
                            stmt.executeInsert()
                        } finally {
                            __insertionAdapterOfTeamModel.release(stmt)
                        }
                        // Skipped if binding or executing throws, in which case endTransaction
                        // rolls the insert back and the exception reaches the caller.
                        __db.setTransactionSuccessful()
                    } finally {
                        // Commits if setTransactionSuccessful was reached and rolls back
                        // otherwise.
                        __db.endTransaction()
                    }
                }
            })
        }

        /**
         * Clears the whole Team table in one transaction; on an empty table it still commits and
         * changes nothing.
         */
        override suspend fun deleteAll() {
            return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
                override fun call() {
                    // Taken before the transaction opens and released in the outer finally, so the
                    // shared statement is returned even if beginTransaction fails.
                    val stmt = __preparedStmtOfDeleteAll.acquire()
                    try {
                        __db.assertNotSuspendingTransaction()
                        // начало транзакции
                        __db.beginTransaction()
                        try {
                            stmt.executeUpdateDelete()
                            __db.setTransactionSuccessful()
                        } finally {
                            __db.endTransaction()
                        }
                    } finally {
                        __preparedStmtOfDeleteAll.release(stmt)
                    }
                }
            })
        }

        /**
         * Returns the first Team row whose id matches, or null when no row does; the read runs
         * with false for the transaction flag.
         */
        override suspend fun getTeamById(id: Int) : TeamModel? {
            val _sql: String = "SELECT * FROM Team WHERE id = ?"
            // берёт запрос из пула или создаёт новый
            val _statement = RoomSQLiteQuery.acquire(_sql, 1)
            // The SQL has one placeholder, so only index 1 is bound.
            var _argIndex: Int = 1
            // The id is bound before execute runs, so the Callable only queries and maps.
            _statement.bindLong(_argIndex, id.toLong())
            val _cancellationSignal: CancellationSignal? = CancellationSignal()
            return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<TeamModel?> {
                override fun call() : TeamModel? {
                    val _cursor: Cursor = __db.query(_statement, null)
                    try {
                        // Column positions are resolved by name, so the SELECT * column order does
                        // not matter; a missing column makes this throw before any row is read.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                        val _cursorIndexOfArchived: Int = getColumnIndexOrThrow(_cursor, "archived")
                        val _cursorIndexOfAvatar: Int = getColumnIndexOrThrow(_cursor, "avatar")
                        val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
                        val _cursorIndexOfMembersCount: Int = getColumnIndexOrThrow(_cursor, "members_count")
                        val _cursorIndexOfProjectCount: Int = getColumnIndexOrThrow(_cursor, "project_count")
                        val _cursorIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
                        val _cursorIndexOfFinancialsEnabled: Int = getColumnIndexOrThrow(_cursor, "financials_enabled")
                        val _cursorIndexOfCurrency: Int = getColumnIndexOrThrow(_cursor, "currency")
                        val _cursorIndexOfWizardId: Int = getColumnIndexOrThrow(_cursor, "wizard_id")
                        val _cursorIndexOfCanUsualUserRemoveTasks: Int = getColumnIndexOrThrow(_cursor, "can_usual_user_remove_tasks")
                        // Stays unassigned until one branch below sets it to a mapped TeamModel or
                        // to null.
                        val _result: TeamModel?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: Int
                            // id is read without a NULL check, unlike the nullable columns that
                            // follow.
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                            val _tmpName: String?
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName)
                            }
                            val _tmpArchived: Boolean?
                            val _tmp: Int?
                            if (_cursor.isNull(_cursorIndexOfArchived)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfArchived)
                            }
                            // SQLite holds these flags as integers: 0 becomes false, any other
                            // value such as 1 becomes true, and NULL stays null.
                            _tmpArchived = _tmp?.let { it != 0 }
                            val _tmpAvatar: String?
                            if (_cursor.isNull(_cursorIndexOfAvatar)) {
                                _tmpAvatar = null
                            } else {
                                _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar)
                            }
                            val _tmpColor: String?
                            if (_cursor.isNull(_cursorIndexOfColor)) {
                                _tmpColor = null
                            } else {
                                _tmpColor = _cursor.getString(_cursorIndexOfColor)
                            }
                            val _tmpMembersCount: String?
                            if (_cursor.isNull(_cursorIndexOfMembersCount)) {
                                _tmpMembersCount = null
                            } else {
                                // members_count and project_count are kept as text in both
                                // directions, matching the bindString calls in TeamInsertAdapter.
                                _tmpMembersCount = _cursor.getString(_cursorIndexOfMembersCount)
                            }
                            val _tmpProjectCount: String?
                            if (_cursor.isNull(_cursorIndexOfProjectCount)) {
                                _tmpProjectCount = null
                            } else {
                                _tmpProjectCount = _cursor.getString(_cursorIndexOfProjectCount)
                            }
                            val _tmpLocale: Locale?
                            val _tmp_1: String?
                            if (_cursor.isNull(_cursorIndexOfLocale)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfLocale)
                            }
                            // The stored string is parsed by Gson into a Locale. A NULL column
                            // skips parsing and yields null.
                            _tmpLocale = _tmp_1?.let { Gson().fromJson(it, Locale::class.java) }
                            val _tmpFinancialsEnabled: Boolean?
                            val _tmp_2: Int?
                            if (_cursor.isNull(_cursorIndexOfFinancialsEnabled)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfFinancialsEnabled)
                            }
                            // Same 0/non-zero mapping as archived; can_usual_user_remove_tasks
                            // below uses it too.
                            _tmpFinancialsEnabled = _tmp_2?.let { it != 0 }
                            val _tmpCurrency: TeamCurrencyModel?
                            val _tmp_3: String?
                            if (_cursor.isNull(_cursorIndexOfCurrency)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfCurrency)
                            }
                            // Parsed by Gson into a TeamCurrencyModel, the same way as locale.
                            _tmpCurrency = _tmp_3?.let { Gson().fromJson(it, TeamCurrencyModel::class.java) }
                            val _tmpWizardId: Int?
                            if (_cursor.isNull(_cursorIndexOfWizardId)) {
                                _tmpWizardId = null
                            } else {
                                _tmpWizardId = _cursor.getInt(_cursorIndexOfWizardId)
                            }
                            val _tmpCanUsualUserRemoveTasks: Boolean?
                            val _tmp_4: Int?
                            if (_cursor.isNull(_cursorIndexOfCanUsualUserRemoveTasks)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _cursor.getInt(_cursorIndexOfCanUsualUserRemoveTasks)
                            }
                            _tmpCanUsualUserRemoveTasks = _tmp_4?.let { it != 0 }
                            // name!! throws NullPointerException when the name column is NULL, and
                            // the finally block still closes the cursor before the exception
                            // leaves call().
                            _result =
                                TeamModel(
                                    id = _tmpId,
                                    name = _tmpName!!, archived = _tmpArchived, avatar = _tmpAvatar, color = _tmpColor, members_count = _tmpMembersCount,
                                    project_count = _tmpProjectCount, locale = _tmpLocale, financials_enabled = _tmpFinancialsEnabled,
                                    currency = _tmpCurrency, wizard_id = _tmpWizardId, can_usual_user_remove_tasks = _tmpCanUsualUserRemoveTasks,
                                )
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        // Runs even if mapping throws, so the cursor is closed on every path
                        // before _statement.release() is called.
                        _cursor.close()
                        // release returns the query to Room's pool, so _statement must not be
                        // touched after this.
                        _statement.release()
                    }
                }
            })
        }

        /**
         * Writes all teams in one transaction, so either every row is stored or, if any insert
         * throws, none are; an empty list commits with no inserts.
         */
        override suspend fun insertTeams(teams: List<TeamModel>) {
            return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
                override fun call() {
                    __db.assertNotSuspendingTransaction()
                    // начало транзакции
                    __db.beginTransaction()
                    try {
                        // One statement is acquired for the whole batch and rebound per entity
                        // instead of being acquired per team.
                        val stmt = __insertionAdapterOfTeamModel.acquire()
                        try {
                            for (entity in teams) {
                                // bind sets all 12 parameters, including explicit NULLs, so
                                // nothing from the previous team carries over. Duplicate ids
                                // replace each other: [5 named A, 5 named B] leaves a single row
                                // named B.
                                __insertionAdapterOfTeamModel.bind(stmt, entity)
                                stmt.executeInsert()
                            }
                        } finally {
                            __insertionAdapterOfTeamModel.release(stmt)
                        }
                        // Reached only after the loop and the release both finished without
                        // throwing.
                        __db.setTransactionSuccessful()
                    } finally {
                        __db.endTransaction()
                    }
                }
            })
        }

}
