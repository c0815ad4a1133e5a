/*
 * Serves both as the Gson shape of a repository in API replies and as the Room row of the
 * repositories table, so a field added here changes the JSON mapping and the table's columns
 * together.
 */
package com.tordetia.repostore.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** A GitHub repository as the search and user APIs return it, stored in the repositories table. */
@Entity(tableName = "repositories")
data class GitHubRepo(
    @PrimaryKey val id: Long,
    val name: String,
    @SerializedName("full_name") val fullName: String,
    val description: String?,
    @SerializedName("html_url") val htmlUrl: String,
    @SerializedName("stargazers_count") val stars: Int,
    @SerializedName("forks_count") val forks: Int,
    val language: String?,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("created_at") val createdAt: String,
    val archived: Boolean,
    val owner: Owner,
    val topics: List<String>?,
    @SerializedName("default_branch") val defaultBranch: String?,
) {
    /**
     * Stored whole as JSON in the single owner column through Converters, not as separate columns.
     */
    data class Owner(
        val login: String,
        @SerializedName("avatar_url") val avatarUrl: String,
    )
}
