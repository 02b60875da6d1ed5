package app.db.team

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import app.misc.CurrencyConverter
import app.team.TeamCurrencyModel
import app.team.TeamModel
import app.coroutines.j_2
import com.app.shtab.datasource.db.dbcontext.AppDatabase
import converters.LocaleConverter
import e3.a_2
import zd.i_2
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Reads and writes Team rows. Every write runs between the transaction steps marked below. The
 * insert SQL and binding come from TeamInsertAdapter.
 */
class TeamDao2(
        database: AppDatabase
    ) : SettingsDao() {

        val __db: RoomDatabase

        /**
         * Shared by insertTeam and insertTeams. Each call gets its stmt from this adapter and
         * passes it back to d in a finally block.
         */
        private val __insertionAdapterOfTeamModel: TeamInsertAdapter

        private val __preparedStmtOfDeleteAll: TeamDeleteAllStatement

        private val localeConverter: LocaleConverter = LocaleConverter()

        val currencyConverter = CurrencyConverter()

        init {
            this.__db = database
            __insertionAdapterOfTeamModel = TeamInsertAdapter(this, database)
            __preparedStmtOfDeleteAll = TeamDeleteAllStatement(database)
        }

        /**
         * INSERT OR REPLACE means a team that conflicts with an existing row replaces that row
         * instead of failing.
         */
        override suspend fun insertTeam(team: TeamModel) {
            return androidx.room.b_2.b(__db, object : Callable<Unit> {
                override fun call() {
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
                        // The statement is obtained inside the outer try, so __db.h() still runs
                        // if obtaining or binding it throws.
                        val stmt = __insertionAdapterOfTeamModel.a()
                        try {
                            __insertionAdapterOfTeamModel.bind(stmt, team)
                            stmt.s0()
                        } finally {
                            __insertionAdapterOfTeamModel.d(stmt)
                        }
                        __db.e().L().F()
                    } finally {
                        // Reached on every path, including when the insert throws.
                        __db.h()
                    }
                }
            })
        }

        override suspend fun deleteAll() {
            return androidx.room.b_2.b(__db, object : Callable<Unit> {
                override fun call() {
                    // Acquired before the try, so the outer finally hands it back even if the
                    // transaction steps or the statement throw.
                    val stmt = __preparedStmtOfDeleteAll.a()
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
                            __db.h()
                        }
                    } finally {
                        __preparedStmtOfDeleteAll.d(stmt)
                    }
                }
            })
        }

        /**
         * Returns the team from the first row whose id matches, or null when no row does.
         */
        override suspend fun getTeamById(id: Int) : TeamModel? {
            val _sql: String = "SELECT * FROM Team WHERE id = ?"
            // берёт запрос из пула или создаёт новый
            val _queryPool = j_2.i
            val _statement: j_2 = synchronized(_queryPool) {
                // ceilingEntry(1) takes the pooled entry with the smallest key of at least 1,
                // matching the single ? in _sql. Removing it under the lock keeps two callers from
                // sharing one statement.
                val _entry = _queryPool.ceilingEntry(1)
                if (_entry != null) {
                    _queryPool.remove(_entry.key)
                    _entry.value.also {
                        it.b = _sql
                        it.h = 1
                    }
                } else {
                    null
                }
            } ?: j_2().also {
                it.b = _sql
                it.h = 1
            }
            // Bind indexes are 1-based, and id fills the only placeholder.
            var _argIndex: Int = 1
            _statement.E(_argIndex, id.toLong())
            val _cancellationSignal: CancellationSignal? = CancellationSignal()
            return androidx.room.b_2.a(__db, _cancellationSignal, object : Callable<TeamModel?> {
                override fun call() : TeamModel? {
                    val _cursor: Cursor = __db.j(_statement, null)
                    try {
                        val _cursorIndexOfId: Int = a_2.a(_cursor, "id")
                        val _cursorIndexOfName: Int = a_2.a(_cursor, "name")
                        val _cursorIndexOfArchived: Int = a_2.a(_cursor, "archived")
                        val _cursorIndexOfAvatar: Int = a_2.a(_cursor, "avatar")
                        val _cursorIndexOfColor: Int = a_2.a(_cursor, "color")
                        val _cursorIndexOfMembersCount: Int = a_2.a(_cursor, "members_count")
                        val _cursorIndexOfProjectCount: Int = a_2.a(_cursor, "project_count")
                        val _cursorIndexOfLocale: Int = a_2.a(_cursor, "locale")
                        val _cursorIndexOfFinancialsEnabled: Int = a_2.a(_cursor, "financials_enabled")
                        val _cursorIndexOfCurrency: Int = a_2.a(_cursor, "currency")
                        val _cursorIndexOfWizardId: Int = a_2.a(_cursor, "wizard_id")
                        val _cursorIndexOfCanUsualUserRemoveTasks: Int = a_2.a(_cursor, "can_usual_user_remove_tasks")
                        // Only the first row is mapped. Any further rows are ignored, and an empty
                        // result gives null.
                        val _result: TeamModel?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: Int
                            _tmpId = _cursor.getInt(_cursorIndexOfId)
                            val _tmpName: String?
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName)
                            }
                            // Nullable columns are checked with isNull first because getInt cannot
                            // report NULL. Without the check, a NULL flag could not be told apart
                            // from false.
                            val _tmpArchived: Boolean?
                            val _tmp: Int?
                            if (_cursor.isNull(_cursorIndexOfArchived)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getInt(_cursorIndexOfArchived)
                            }
                            // Any nonzero value maps to true: 1 gives true, 0 gives false, NULL
                            // gives null. This reverses the 1/0 binding in TeamInsertAdapter.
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
                            // Read as text, the same way TeamInsertAdapter binds it.
                            val _tmpMembersCount: String?
                            if (_cursor.isNull(_cursorIndexOfMembersCount)) {
                                _tmpMembersCount = null
                            } else {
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
                            // The stored string is parsed by i_2 into a Locale. A NULL column
                            // skips parsing and yields null.
                            _tmpLocale = _tmp_1?.let { i_2().b(it, Locale::class.java) }
                            val _tmpFinancialsEnabled: Boolean?
                            val _tmp_2: Int?
                            if (_cursor.isNull(_cursorIndexOfFinancialsEnabled)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfFinancialsEnabled)
                            }
                            _tmpFinancialsEnabled = _tmp_2?.let { it != 0 }
                            val _tmpCurrency: TeamCurrencyModel?
                            val _tmp_3: String?
                            if (_cursor.isNull(_cursorIndexOfCurrency)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfCurrency)
                            }
                            // Parsed by i_2 into a TeamCurrencyModel, the same way as locale.
                            _tmpCurrency = _tmp_3?.let { i_2().b(it, TeamCurrencyModel::class.java) }
                            // Kept as null rather than 0 when the column is NULL.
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
                            _result =
                                TeamModel(
                                    id = _tmpId,
                                    name = _tmpName, archived = _tmpArchived, avatar = _tmpAvatar, color = _tmpColor, membersCount = _tmpMembersCount,
                                    projectCount = _tmpProjectCount, locale = _tmpLocale, financialsEnabled = _tmpFinancialsEnabled,
                                    currency = _tmpCurrency, wizardId = _tmpWizardId, canUsualUserRemoveTasks = _tmpCanUsualUserRemoveTasks,
                                )
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        // Runs even if mapping throws, so the cursor is closed on every path
                        // before _statement.a() is called.
                        _cursor.close()
                        _statement.a()
                    }
                }
            })
        }

        /**
         * All teams are written between the same pair of transaction steps. An empty list binds
         * nothing but still runs those steps.
         */
        override suspend fun insertTeams(teams: List<TeamModel>) {
            return androidx.room.b_2.b(__db, object : Callable<Unit> {
                override fun call() {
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
                        // One statement is reused for the whole list. bind sets all twelve indexes
                        // each time, so no value carries over from the previous team.
                        val stmt = __insertionAdapterOfTeamModel.a()
                        try {
                            for (entity in teams) {
                                __insertionAdapterOfTeamModel.bind(stmt, entity)
                                stmt.s0()
                            }
                        } finally {
                            // Handed back once, after the loop, even if a team partway through the
                            // list throws.
                            __insertionAdapterOfTeamModel.d(stmt)
                        }
                        __db.e().L().F()
                    } finally {
                        __db.h()
                    }
                }
            })
        }

}
