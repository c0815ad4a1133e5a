/*
 * Stores and looks up rows of installed_app_mappings, each linking an owner and repo pair to a
 * package name, through a RoomDatabase. Saves go through one insert adapter built in the
 * constructor. Each query prepares its own statement, binds owner then repo, steps it, and closes
 * it in a finally block. The suspending calls run through performSuspending, the sync lookup
 * blocks its caller through performBlocking, and the full list comes out as a Flow that runs its
 * query again when the table changes.
 */
package com.tordetia.repostore.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.tordetia.repostore.data.model.InstalledAppMapping
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class InstalledAppMappingDao_Impl(
  __db: RoomDatabase,
) : InstalledAppMappingDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInstalledAppMapping: EntityInsertAdapter<InstalledAppMapping>
  init {
    this.__db = __db
    // The adapter uses INSERT OR REPLACE, so a row that clashes with an existing row on a unique
    // or primary key replaces that row instead of failing.
    this.__insertAdapterOfInstalledAppMapping = object : EntityInsertAdapter<InstalledAppMapping>()
        {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `installed_app_mappings` (`ownerName`,`repoName`,`packageName`,`updatedAt`) VALUES (?,?,?,?)"

      // Bind indexes start at 1 and must match the column order in the query: 1 ownerName, 2
      // repoName, 3 packageName, 4 updatedAt.
      protected override fun bind(statement: SQLiteStatement, entity: InstalledAppMapping) {
        statement.bindText(1, entity.ownerName)
        statement.bindText(2, entity.repoName)
        statement.bindText(3, entity.packageName)
        statement.bindLong(4, entity.updatedAt)
      }
    }
  }

  /**
   * The arguments false and true run this as a write, not read-only, inside a transaction.
   */
  public override suspend fun saveMapping(mapping: InstalledAppMapping): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInstalledAppMapping.insert(_connection, mapping)
  }

  /**
   * Runs read-only and outside a transaction, with LIMIT 1, so the caller gets at most one match.
   */
  public override suspend fun getPackageName(owner: String, repo: String): String? {
    val _sql: String = "SELECT packageName FROM installed_app_mappings WHERE ownerName = ? AND repoName = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, owner)
        _argIndex = 2
        _stmt.bindText(_argIndex, repo)
        // step() returns false when no row matches, which yields null. A stored NULL in column 0,
        // packageName, also yields null.
        val _result: String? = if (_stmt.step()) {
          if (_stmt.isNull(0)) null else _stmt.getText(0)
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Does the same lookup as getPackageName, but performBlocking holds the calling thread until the
   * query finishes.
   */
  public override fun getPackageNameSync(owner: String, repo: String): String? {
    val _sql: String = "SELECT packageName FROM installed_app_mappings WHERE ownerName = ? AND repoName = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, owner)
        _argIndex = 2
        _stmt.bindText(_argIndex, repo)
        val _result: String? = if (_stmt.step()) {
          if (_stmt.isNull(0)) null else _stmt.getText(0)
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllMappingsFlow(): Flow<List<InstalledAppMapping>> {
    val _sql: String = "SELECT * FROM installed_app_mappings ORDER BY updatedAt DESC"
    // The table list ties the Flow to installed_app_mappings, so any write to that table makes it
    // run the query again and emit a new list, newest updatedAt first.
    return createFlow(__db, false, arrayOf("installed_app_mappings")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name because SELECT * does not promise a column order, and a
        // missing column throws here.
        val _columnIndexOfOwnerName: Int = getColumnIndexOrThrow(_stmt, "ownerName")
        val _columnIndexOfRepoName: Int = getColumnIndexOrThrow(_stmt, "repoName")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<InstalledAppMapping> = mutableListOf()
        while (_stmt.step()) {
          val _item: InstalledAppMapping
          val _tmpOwnerName: String
          _tmpOwnerName = _stmt.getText(_columnIndexOfOwnerName)
          val _tmpRepoName: String
          _tmpRepoName = _stmt.getText(_columnIndexOfRepoName)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = InstalledAppMapping(_tmpOwnerName,_tmpRepoName,_tmpPackageName,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row matching both owner and repo. If no row matches, nothing changes and no
   * error is raised.
   */
  public override suspend fun deleteMapping(owner: String, repo: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM installed_app_mappings WHERE ownerName = ? AND repoName = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, owner)
      _argIndex = 2
      _stmt.bindText(_argIndex, repo)
      // step() runs the DELETE, and no result row is read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Every column maps to text or a long, so the list of converters is empty.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
