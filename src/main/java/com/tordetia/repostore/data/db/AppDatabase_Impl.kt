/*
 * Implements AppDatabase for Room. It creates both tables, checks on open that their columns match
 * what the entities expect, and hands out one lazily made DAO of each kind. The open delegate
 * carries the schema version and an identity hash, and createAllTables writes that hash into
 * room_master_table so that a later open can compare against it. Invalidation tracking covers both
 * tables, which lets Flow queries emit again after writes. No migrations of any kind are declared.
 */
package com.tordetia.repostore.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Created on the first repoDao() call and reused afterwards, so every caller shares one
   * RepoDao_Impl.
   */
  private val _repoDao: Lazy<RepoDao> = lazy {
    RepoDao_Impl(this)
  }

  private val _installedAppMappingDao: Lazy<InstalledAppMappingDao> = lazy {
    InstalledAppMappingDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version; the two strings are the identity hash and the
    // legacy identity hash that an open compares with the value stored in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "57afbfc84e4fd53607e0f0adaeb0f51d", "57afbfc84e4fd53607e0f0adaeb0f51d") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column names follow the GitHubRepo property names, not the JSON names. owner and topics
        // are TEXT because Converters stores them as JSON, and archived is an INTEGER holding 0 or
        // 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `repositories` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `fullName` TEXT NOT NULL, `description` TEXT, `htmlUrl` TEXT NOT NULL, `stars` INTEGER NOT NULL, `forks` INTEGER NOT NULL, `language` TEXT, `updatedAt` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `archived` INTEGER NOT NULL, `owner` TEXT NOT NULL, `topics` TEXT, `defaultBranch` TEXT, PRIMARY KEY(`id`))")
        // The primary key is the pair (ownerName, repoName), so a repository maps to at most one
        // package, and a second save for the same pair replaces the row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `installed_app_mappings` (`ownerName` TEXT NOT NULL, `repoName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`ownerName`, `repoName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id makes INSERT OR REPLACE overwrite the single hash row instead of adding
        // another.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57afbfc84e4fd53607e0f0adaeb0f51d')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `repositories`")
        connection.execSQL("DROP TABLE IF EXISTS `installed_app_mappings`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on this connection, which is what later wakes the DAOs' Flow
        // queries.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers before a migration; this schema declares no FTS
        // tables, so there are none to remove.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Reads each table's real layout from the file and compares it with the expected one. The
      // first mismatch returns failure with the expected and found layouts in the message, and the
      // second table is then not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsRepositories: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, SQL type, not-null, primary-key position (1 for the single key
        // column, 0 for the rest) and default value.
        _columnsRepositories.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("fullName", TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("htmlUrl", TableInfo.Column("htmlUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("stars", TableInfo.Column("stars", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("forks", TableInfo.Column("forks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("language", TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("archived", TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("owner", TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("topics", TableInfo.Column("topics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRepositories.put("defaultBranch", TableInfo.Column("defaultBranch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty sets mean that no foreign keys and no indices are expected.
        val _infoRepositories: TableInfo = TableInfo("repositories", _columnsRepositories, mutableSetOf(), mutableSetOf())
        val _existingRepositories: TableInfo = read(connection, "repositories")
        if (!_infoRepositories.equals(_existingRepositories)) {
          return RoomOpenDelegate.ValidationResult(false, """repositories(com.tordetia.repostore.data.model.GitHubRepo).
              | Expected:
              |""".trimMargin() + _infoRepositories + """
              |
              | Found:
              |""".trimMargin() + _existingRepositories)
        }
        val _columnsInstalledAppMappings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // ownerName and repoName carry key positions 1 and 2, the order of the composite key
        // declared on InstalledAppMapping.
        _columnsInstalledAppMappings.put("ownerName", TableInfo.Column("ownerName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstalledAppMappings.put("repoName", TableInfo.Column("repoName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstalledAppMappings.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // INTEGER here, unlike the TEXT updatedAt in repositories, because InstalledAppMapping
        // keeps this value as a Long.
        _columnsInstalledAppMappings.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _infoInstalledAppMappings: TableInfo = TableInfo("installed_app_mappings", _columnsInstalledAppMappings, mutableSetOf(), mutableSetOf())
        val _existingInstalledAppMappings: TableInfo = read(connection, "installed_app_mappings")
        if (!_infoInstalledAppMappings.equals(_existingInstalledAppMappings)) {
          return RoomOpenDelegate.ValidationResult(false, """installed_app_mappings(com.tordetia.repostore.data.model.InstalledAppMapping).
              | Expected:
              |""".trimMargin() + _infoInstalledAppMappings + """
              |
              | Found:
              |""".trimMargin() + _existingInstalledAppMappings)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The trailing names are the observed tables; the empty maps mean there are no shadow tables
    // and no views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "repositories", "installed_app_mappings")
  }

  public override fun clearAllTables() {
    // Deletes all rows from both tables but keeps the tables; false states that neither table has
    // foreign keys.
    super.performClear(false, "repositories", "installed_app_mappings")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(RepoDao::class, RepoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InstalledAppMappingDao::class, InstalledAppMappingDao_Impl.requiredConverters)
    return _typeConvertersMap
  }

  /**
   * Empty, like the list below, because schema version 1 has no automatic migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun repoDao(): RepoDao = _repoDao.value

  public override fun installedAppMappingDao(): InstalledAppMappingDao = _installedAppMappingDao.value
}
