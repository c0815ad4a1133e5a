/*
 * Holds the profile fields of a GitHub user as the users endpoint returns them.
 */
package com.tordetia.repostore.data.model

import com.google.gson.annotations.SerializedName

data class GitHubUser(
    val login: String,
    val name: String?,
    @SerializedName("avatar_url") val avatarUrl: String,
    @SerializedName("html_url") val htmlUrl: String,
)
