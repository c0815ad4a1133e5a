/*
 * Caches GitHub repositories in the repositories table and reads them back, mostly by stars,
 * either once through suspend calls or as Flows that emit again after writes.
 */
package com.tordetia.repostore.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tordetia.repostore.data.model.GitHubRepo
import kotlinx.coroutines.flow.Flow

@Dao
interface RepoDao {
    /**
     * REPLACE means a repository already stored under the same id is overwritten with the newer
     * copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRepos(repos: List<GitHubRepo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRepo(repo: GitHubRepo)

    @Query("SELECT * FROM repositories ORDER BY stars DESC")
    fun getAllRepos(): Flow<List<GitHubRepo>>

    /**
     * Null when no repository has that id.
     */
    @Query("SELECT * FROM repositories WHERE id = :id")
    suspend fun getRepoById(id: Long): GitHubRepo?

    @Query("SELECT * FROM repositories WHERE fullName = :fullName LIMIT 1")
    suspend fun getRepoByFullName(fullName: String): GitHubRepo?

    @Query("SELECT * FROM repositories WHERE name LIKE '%' || :query || '%' OR description LIKE '%' || :query || '%' ORDER BY stars DESC")
    fun searchRepos(query: String): Flow<List<GitHubRepo>>

    @Query("DELETE FROM repositories")
    suspend fun clearAll()
}
