package com.tordetia.repostore.data.model

import androidx.room.Entity

/** Which package was installed from which repository, and when. */
@Entity(tableName = "installed_app_mappings", primaryKeys = ["ownerName", "repoName"])
data class InstalledAppMapping(
    val ownerName: String,
    val repoName: String,
    val packageName: String,
    val updatedAt: Long,
)
