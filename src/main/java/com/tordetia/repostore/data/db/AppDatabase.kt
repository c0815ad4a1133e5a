/*
 * Declares the Room database at schema version 1 with two tables, repositories and
 * installed_app_mappings; Converters turns the owner and topics fields into text columns.
 */
package com.tordetia.repostore.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.tordetia.repostore.data.model.GitHubRepo
import com.tordetia.repostore.data.model.InstalledAppMapping

@Database(entities = [GitHubRepo::class, InstalledAppMapping::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun repoDao(): RepoDao

    abstract fun installedAppMappingDao(): InstalledAppMappingDao
}
