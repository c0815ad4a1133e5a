/*
 * Maps GitHubRepo objects to rows of the SQLite table `repositories` and back, as the RepoDao
 * implementation on top of a RoomDatabase. Writes go through one shared insert adapter that binds
 * each field in turn to a numbered placeholder. Reads share one row-decoding pattern: look up
 * column indexes by name, read each column, convert text to nested types with Converters, and
 * build a GitHubRepo. Suspend methods run once on a pooled connection, while the two Flow methods
 * rerun their query whenever the `repositories` table changes. Every prepared statement is closed
 * in a finally block, including when reading throws.
 */
package com.tordetia.repostore.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.tordetia.repostore.data.model.GitHubRepo
import com.tordetia.repostore.data.model.GitHubRepo.Owner

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * Holds the database, one insert adapter and one Converters instance, all fixed at construction.
 * All queries and writes go only through the `__db` it receives.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RepoDao_Impl(
  __db: RoomDatabase,
) : RepoDao {
  /**
   * Every method borrows its connection from this database through performSuspending or
   * createFlow, which are also how Flows learn of table changes.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both insert methods, so its SQL text and binding order are
   * defined in one place.
   */
  private val __insertAdapterOfGitHubRepo: EntityInsertAdapter<GitHubRepo>

  /**
   * The same instance encodes on write and decodes on read, so the text format of `owner` and
   * `topics` must round-trip through fromOwner/toOwner and fromStringList/toStringList.
   */
  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    // The adapter can only be built after `__db` is assigned, because this block runs in
    // declaration order.
    this.__insertAdapterOfGitHubRepo = object : EntityInsertAdapter<GitHubRepo>() {
      // OR REPLACE means a new row that clashes with an existing row on a primary or unique key
      // makes SQLite delete the old row first, so inserting the same repo twice updates it instead
      // of failing. The column list order must match the bind indexes 1 to 14 below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `repositories` (`id`,`name`,`fullName`,`description`,`htmlUrl`,`stars`,`forks`,`language`,`updatedAt`,`createdAt`,`archived`,`owner`,`topics`,`defaultBranch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based, so `id` is index 1 and `defaultBranch` is index 14, in the same
      // order as the column list in createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: GitHubRepo) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.fullName)
        // A nullable field binds SQL NULL explicitly, because bindText takes a non-null String.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        statement.bindText(5, entity.htmlUrl)
        // Int counts widen to Long for binding, and the read path narrows them back with toInt.
        statement.bindLong(6, entity.stars.toLong())
        statement.bindLong(7, entity.forks.toLong())
        val _tmpLanguage: String? = entity.language
        if (_tmpLanguage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLanguage)
        }
        statement.bindText(9, entity.updatedAt)
        statement.bindText(10, entity.createdAt)
        // SQLite has no boolean type, so true is stored as 1 and false as 0, and a read treats any
        // non-zero value as true.
        val _tmp: Int = if (entity.archived) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        // The owner object is flattened to one text column, and its result is typed non-null, so
        // column 12 is never bound to NULL here.
        val _tmp_1: String = __converters.fromOwner(entity.owner)
        statement.bindText(12, _tmp_1)
        // fromStringList may return null, and that null is stored as SQL NULL rather than text. On
        // read, toStringList turns a NULL column back into a non-null list.
        val _tmpTopics: String? = __converters.fromStringList(entity.topics)
        if (_tmpTopics == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpTopics)
        }
        val _tmpDefaultBranch: String? = entity.defaultBranch
        if (_tmpDefaultBranch == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDefaultBranch)
        }
      }
    }
  }

  /**
   * Runs with read-only false and transaction true, so the whole list is written in one
   * transaction on a writer connection. An empty list binds nothing and changes no rows.
   */
  public override suspend fun insertRepos(repos: List<GitHubRepo>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGitHubRepo.insert(_connection, repos)
  }

  /**
   * Uses the same adapter and transaction mode as insertRepos, for one entity.
   */
  public override suspend fun insertRepo(repo: GitHubRepo): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGitHubRepo.insert(_connection, repo)
  }

  /**
   * Returns a cold Flow whose list is ordered by star count, highest first. Rows with equal stars
   * have no defined order between them.
   */
  public override fun getAllRepos(): Flow<List<GitHubRepo>> {
    val _sql: String = "SELECT * FROM repositories ORDER BY stars DESC"
    // Passing the table name `repositories` makes the Flow run the query again after any write to
    // that table, including inserts and clearAll. The query itself runs outside a transaction.
    return createFlow(__db, false, arrayOf("repositories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are found by name because `SELECT *` fixes no column order in this code. A
        // missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfHtmlUrl: Int = getColumnIndexOrThrow(_stmt, "htmlUrl")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "stars")
        val _columnIndexOfForks: Int = getColumnIndexOrThrow(_stmt, "forks")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfTopics: Int = getColumnIndexOrThrow(_stmt, "topics")
        val _columnIndexOfDefaultBranch: Int = getColumnIndexOrThrow(_stmt, "defaultBranch")
        // Stays empty when the table has no rows, so collectors receive an empty list, not null.
        val _result: MutableList<GitHubRepo> = mutableListOf()
        // step() moves to the next row and returns false once the result set is done.
        while (_stmt.step()) {
          val _item: GitHubRepo
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpHtmlUrl: String
          _tmpHtmlUrl = _stmt.getText(_columnIndexOfHtmlUrl)
          val _tmpStars: Int
          // `stars` and `forks` were stored via toLong, so reading them as Long and narrowing to
          // Int restores the original values.
          _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
          val _tmpForks: Int
          _tmpForks = _stmt.getLong(_columnIndexOfForks).toInt()
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpArchived: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfArchived).toInt()
          // Any non-zero stored value decodes as archived. For example, 1 gives true and 0 gives
          // false.
          _tmpArchived = _tmp != 0
          val _tmpOwner: Owner
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOwner)
          // `owner` is read with getText and no null check, which matches how the insert path
          // always writes text to this column.
          _tmpOwner = __converters.toOwner(_tmp_1)
          val _tmpTopics: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTopics)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTopics)
          }
          // This call runs for NULL columns too, so toStringList decides what a missing topic list
          // becomes.
          _tmpTopics = __converters.toStringList(_tmp_2)
          val _tmpDefaultBranch: String?
          if (_stmt.isNull(_columnIndexOfDefaultBranch)) {
            _tmpDefaultBranch = null
          } else {
            _tmpDefaultBranch = _stmt.getText(_columnIndexOfDefaultBranch)
          }
          // Constructor arguments are positional and follow the GitHubRepo parameter order, not
          // the column order of the result set.
          _item =
              GitHubRepo(_tmpId,_tmpName,_tmpFullName,_tmpDescription,_tmpHtmlUrl,_tmpStars,_tmpForks,_tmpLanguage,_tmpUpdatedAt,_tmpCreatedAt,_tmpArchived,_tmpOwner,_tmpTopics,_tmpDefaultBranch)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a converter
        // throws partway through a row.
        _stmt.close()
      }
    }
  }

  /**
   * Gives one repo or null, with no change tracking, unlike getAllRepos.
   */
  public override suspend fun getRepoById(id: Long): GitHubRepo? {
    val _sql: String = "SELECT * FROM repositories WHERE id = ?"
    // Read-only true and transaction false: a single lookup on a reader connection needs no
    // transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds `id` to the only placeholder, index 1.
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfHtmlUrl: Int = getColumnIndexOrThrow(_stmt, "htmlUrl")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "stars")
        val _columnIndexOfForks: Int = getColumnIndexOrThrow(_stmt, "forks")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfTopics: Int = getColumnIndexOrThrow(_stmt, "topics")
        val _columnIndexOfDefaultBranch: Int = getColumnIndexOrThrow(_stmt, "defaultBranch")
        val _result: GitHubRepo?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpHtmlUrl: String
          _tmpHtmlUrl = _stmt.getText(_columnIndexOfHtmlUrl)
          val _tmpStars: Int
          _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
          val _tmpForks: Int
          _tmpForks = _stmt.getLong(_columnIndexOfForks).toInt()
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpArchived: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp != 0
          val _tmpOwner: Owner
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOwner)
          _tmpOwner = __converters.toOwner(_tmp_1)
          val _tmpTopics: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTopics)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTopics)
          }
          _tmpTopics = __converters.toStringList(_tmp_2)
          val _tmpDefaultBranch: String?
          if (_stmt.isNull(_columnIndexOfDefaultBranch)) {
            _tmpDefaultBranch = null
          } else {
            _tmpDefaultBranch = _stmt.getText(_columnIndexOfDefaultBranch)
          }
          _result =
              GitHubRepo(_tmpId,_tmpName,_tmpFullName,_tmpDescription,_tmpHtmlUrl,_tmpStars,_tmpForks,_tmpLanguage,_tmpUpdatedAt,_tmpCreatedAt,_tmpArchived,_tmpOwner,_tmpTopics,_tmpDefaultBranch)
        } else {
          // No row matched, so the caller gets null and nothing is thrown.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up by the text of `fullName` and returns the first match, or null.
   */
  public override suspend fun getRepoByFullName(fullName: String): GitHubRepo? {
    // LIMIT 1 with no ORDER BY: if several rows share a `fullName`, which one is returned is not
    // defined.
    val _sql: String = "SELECT * FROM repositories WHERE fullName = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds the name as text. SQL `=` compares text exactly, so case must match for a hit.
        _stmt.bindText(_argIndex, fullName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfHtmlUrl: Int = getColumnIndexOrThrow(_stmt, "htmlUrl")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "stars")
        val _columnIndexOfForks: Int = getColumnIndexOrThrow(_stmt, "forks")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfTopics: Int = getColumnIndexOrThrow(_stmt, "topics")
        val _columnIndexOfDefaultBranch: Int = getColumnIndexOrThrow(_stmt, "defaultBranch")
        val _result: GitHubRepo?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpHtmlUrl: String
          _tmpHtmlUrl = _stmt.getText(_columnIndexOfHtmlUrl)
          val _tmpStars: Int
          _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
          val _tmpForks: Int
          _tmpForks = _stmt.getLong(_columnIndexOfForks).toInt()
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpArchived: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp != 0
          val _tmpOwner: Owner
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOwner)
          _tmpOwner = __converters.toOwner(_tmp_1)
          val _tmpTopics: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTopics)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTopics)
          }
          _tmpTopics = __converters.toStringList(_tmp_2)
          val _tmpDefaultBranch: String?
          if (_stmt.isNull(_columnIndexOfDefaultBranch)) {
            _tmpDefaultBranch = null
          } else {
            _tmpDefaultBranch = _stmt.getText(_columnIndexOfDefaultBranch)
          }
          _result =
              GitHubRepo(_tmpId,_tmpName,_tmpFullName,_tmpDescription,_tmpHtmlUrl,_tmpStars,_tmpForks,_tmpLanguage,_tmpUpdatedAt,_tmpCreatedAt,_tmpArchived,_tmpOwner,_tmpTopics,_tmpDefaultBranch)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Live substring search over `name` and `description`, ordered by stars descending, and rerun
   * after every change to `repositories`.
   */
  public override fun searchRepos(query: String): Flow<List<GitHubRepo>> {
    // The pattern is built in SQL as `%` + query + `%`, so `kot` matches a name such as
    // `Kotlin-app`, since SQLite LIKE ignores ASCII case by default. `%` and `_` inside the query
    // act as wildcards. An empty query becomes `%%` and matches every row with a non-null name. A
    // NULL description never matches, so such rows can only match on name.
    val _sql: String = "SELECT * FROM repositories WHERE name LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%' ORDER BY stars DESC"
    return createFlow(__db, false, arrayOf("repositories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The query appears in two placeholders, one for `name` and one for `description`, so it
        // is bound twice.
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        // Placeholder 2 is the `description` pattern and takes the same text as placeholder 1.
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfHtmlUrl: Int = getColumnIndexOrThrow(_stmt, "htmlUrl")
        val _columnIndexOfStars: Int = getColumnIndexOrThrow(_stmt, "stars")
        val _columnIndexOfForks: Int = getColumnIndexOrThrow(_stmt, "forks")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
        val _columnIndexOfOwner: Int = getColumnIndexOrThrow(_stmt, "owner")
        val _columnIndexOfTopics: Int = getColumnIndexOrThrow(_stmt, "topics")
        val _columnIndexOfDefaultBranch: Int = getColumnIndexOrThrow(_stmt, "defaultBranch")
        val _result: MutableList<GitHubRepo> = mutableListOf()
        // Decodes each row the same way getAllRepos does. Any change to the row mapping must be
        // made in all four query methods.
        while (_stmt.step()) {
          val _item: GitHubRepo
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpHtmlUrl: String
          _tmpHtmlUrl = _stmt.getText(_columnIndexOfHtmlUrl)
          val _tmpStars: Int
          _tmpStars = _stmt.getLong(_columnIndexOfStars).toInt()
          val _tmpForks: Int
          _tmpForks = _stmt.getLong(_columnIndexOfForks).toInt()
          val _tmpLanguage: String?
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          }
          val _tmpUpdatedAt: String
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
          val _tmpCreatedAt: String
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
          val _tmpArchived: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfArchived).toInt()
          _tmpArchived = _tmp != 0
          val _tmpOwner: Owner
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfOwner)
          _tmpOwner = __converters.toOwner(_tmp_1)
          val _tmpTopics: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTopics)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTopics)
          }
          // Topics are decoded but play no part in the match, which only looks at `name` and
          // `description`.
          _tmpTopics = __converters.toStringList(_tmp_2)
          val _tmpDefaultBranch: String?
          if (_stmt.isNull(_columnIndexOfDefaultBranch)) {
            _tmpDefaultBranch = null
          } else {
            _tmpDefaultBranch = _stmt.getText(_columnIndexOfDefaultBranch)
          }
          _item =
              GitHubRepo(_tmpId,_tmpName,_tmpFullName,_tmpDescription,_tmpHtmlUrl,_tmpStars,_tmpForks,_tmpLanguage,_tmpUpdatedAt,_tmpCreatedAt,_tmpArchived,_tmpOwner,_tmpTopics,_tmpDefaultBranch)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row in one write transaction. Active getAllRepos and searchRepos Flows then emit
   * an empty list.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM repositories"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step() carries out the DELETE. It returns no rows, so the result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Static helper kept alongside the DAO for the database to query.
   */
  public companion object {
    /**
     * Asks the database for no converter instances, because this class creates its own Converters
     * in the field above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
