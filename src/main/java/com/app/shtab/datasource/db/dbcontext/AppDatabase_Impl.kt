/*
 * Provides the concrete database behind AppDatabase. createOpenHelper builds the SQLite helper
 * whose callback creates the Team and SettingsTeamTypeTaskFilter tables at schema version 1. On
 * each open, the same callback checks that the live tables still match the expected columns. The
 * invalidation tracker watches the same two table names, so the CREATE statements, the validation
 * maps and the tracker list must change together. Each DAO accessor hands out one lazily built
 * instance that is constructed with this database. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.app.shtab.datasource.db.dbcontext

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.db.team.SettingsDao
import app.db.team.SettingsTeamTypeTaskFilterDao
import app.db.team.TeamDao
import app.db.team.TeamDao2
import java.util.Collections

/**
 * Implements the abstract DAO accessors and the setup hooks that RoomDatabase calls while it
 * initialises, opens and clears the database.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first teamDao() call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still create only one TeamDao2.
   */
  private val _teamDao: Lazy<TeamDao> = lazy {
    TeamDao2(this)
  }


  /**
   * No shadow tables or views exist here, so both maps are empty; writes to the two listed tables
   * notify observers, and the names must match the table names in the SQL below.
   */
  protected open override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, shadowTablesMap, _viewTables, "Team","SettingsTeamTypeTaskFilter")
  }

  public override fun clearAllTables() {
    // Fails fast on the main thread, since the deletes, checkpoint and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Defers foreign key checks until commit, so the order of the deletes cannot break a
      // constraint midway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `Team`")
      _db.execSQL("DELETE FROM `SettingsTeamTypeTaskFilter`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs after the transaction ends, so the write-ahead log is copied into the main file
      // before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection, for example when clearAllTables runs nested inside another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 1 is the schema version that RoomOpenHelper compares with the file's stored version
    // to choose between creating, migrating or simply opening.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Column types and nullability here must agree with the Team map in onValidateSchema, or
        // the next open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Team` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `archived` INTEGER DEFAULT false, `avatar` TEXT DEFAULT null, `color` TEXT DEFAULT null, `members_count` TEXT DEFAULT null, `project_count` TEXT DEFAULT null, `locale` TEXT DEFAULT null, `financials_enabled` INTEGER DEFAULT false, `currency` TEXT DEFAULT null, `wizard_id` INTEGER DEFAULT null, `can_usual_user_remove_tasks` INTEGER DEFAULT false, PRIMARY KEY(`id`))")
        // The composite key allows at most one task_filter row per team and task type, so a second
        // insert for the same pair conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SettingsTeamTypeTaskFilter` (`team_id` INTEGER NOT NULL, `task_type` TEXT NOT NULL, `task_filter` TEXT NOT NULL, PRIMARY KEY(`team_id`, `task_type`))")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Team`")
        db.execSQL("DROP TABLE IF EXISTS `SettingsTeamTypeTaskFilter`")
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
      }

      // Attaches the invalidation tracker to each newly opened connection.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        internalInitInvalidationTracker(db)
      }

      // Drops FTS sync triggers before any migration step runs.
      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read of the
      // live file; the first mismatch returns false with an Expected/Found message, and the result
      // is true only when both tables match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTeam: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        // The arguments are name, SQL type, not-null, primary key position (0 means not in the
        // key) and default value; id is the only key column, at position 1.
        _columnsTeam.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("archived", TableInfo.Column("archived", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("avatar", TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("color", TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("members_count", TableInfo.Column("members_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("project_count", TableInfo.Column("project_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("locale", TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("financials_enabled", TableInfo.Column("financials_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("currency", TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("wizard_id", TableInfo.Column("wizard_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeam.put("can_usual_user_remove_tasks", TableInfo.Column("can_usual_user_remove_tasks", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeam: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTeam: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTeam: TableInfo = TableInfo("Team", _columnsTeam, _foreignKeysTeam, _indicesTeam)
        val _existingTeam: TableInfo = TableInfo.read(db, "Team")
        if (!_infoTeam.equals(_existingTeam)) {
          return RoomOpenHelper.ValidationResult(false, """
              |Team(com.app.shtab.domain.models.team.TeamModel).
              | Expected:
              |""".trimMargin() + _infoTeam + """
              |
              | Found:
              |""".trimMargin() + _existingTeam)
        }
        val _columnsSettingsTeamTypeTaskFilter: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        // team_id takes key position 1 and task_type position 2, mirroring PRIMARY KEY(team_id,
        // task_type); swapping the positions would fail the comparison with the created table.
        _columnsSettingsTeamTypeTaskFilter.put("team_id", TableInfo.Column("team_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTeamTypeTaskFilter.put("task_type", TableInfo.Column("task_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSettingsTeamTypeTaskFilter.put("task_filter", TableInfo.Column("task_filter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSettingsTeamTypeTaskFilter: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSettingsTeamTypeTaskFilter: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSettingsTeamTypeTaskFilter: TableInfo = TableInfo("SettingsTeamTypeTaskFilter", _columnsSettingsTeamTypeTaskFilter, _foreignKeysSettingsTeamTypeTaskFilter, _indicesSettingsTeamTypeTaskFilter)
        val _existingSettingsTeamTypeTaskFilter: TableInfo = TableInfo.read(db, "SettingsTeamTypeTaskFilter")
        if (!_infoSettingsTeamTypeTaskFilter.equals(_existingSettingsTeamTypeTaskFilter)) {
          return RoomOpenHelper.ValidationResult(false, """
              |SettingsTeamTypeTaskFilter(com.app.shtab.domain.settings.TeamTypeTaskFilter).
              | Expected:
              |""".trimMargin() + _infoSettingsTeamTypeTaskFilter + """
              |
              | Found:
              |""".trimMargin() + _existingSettingsTeamTypeTaskFilter)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2797816c7c248171502bf06344de482a", "202d08e90f5d655c5b5ad7282caca7d9")
    // The file name comes from config.name, and the helper factory carried in config decides which
    // SQLite helper is built.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No automatic migrations are declared, so the spec map is not read.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList<Migration>()
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Each DAO is listed with an empty list, meaning neither DAO requires a type converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(TeamDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(SettingsDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun teamDao(): TeamDao = _teamDao.value

  public override fun settingsDao(): SettingsDao = _settingsDao.value
    /**
     * Built on the first settingsDao() call and reused afterwards, like _teamDao; unlike _teamDao,
     * this property is public.
     */
    val _settingsDao: Lazy<SettingsDao> = lazy {
    SettingsTeamTypeTaskFilterDao(this)
  }

}
