/*
 * Records which package was installed from which owner and repository, keyed by that pair, and
 * reads the record back once or as a Flow that is newest first.
 */
package com.tordetia.repostore.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tordetia.repostore.data.model.InstalledAppMapping
import kotlinx.coroutines.flow.Flow

@Dao
interface InstalledAppMappingDao {
    /**
     * REPLACE overwrites the row of an existing (ownerName, repoName) pair, so saving again
     * updates the package name and the time.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveMapping(mapping: InstalledAppMapping)

    /**
     * Returns null when the pair has no row.
     */
    @Query("SELECT packageName FROM installed_app_mappings WHERE ownerName = :owner AND repoName = :repo LIMIT 1")
    suspend fun getPackageName(owner: String, repo: String): String?

    @Query("SELECT packageName FROM installed_app_mappings WHERE ownerName = :owner AND repoName = :repo LIMIT 1")
    fun getPackageNameSync(owner: String, repo: String): String?

    @Query("SELECT * FROM installed_app_mappings ORDER BY updatedAt DESC")
    fun getAllMappingsFlow(): Flow<List<InstalledAppMapping>>

    /**
     * Deleting a pair that has no row changes nothing and does not fail.
     */
    @Query("DELETE FROM installed_app_mappings WHERE ownerName = :owner AND repoName = :repo")
    suspend fun deleteMapping(owner: String, repo: String)
}
