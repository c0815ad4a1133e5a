/*
 * Holds the search endpoint's reply: the total number of matches and one page of repositories.
 */
package com.tordetia.repostore.data.model

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("total_count") val totalCount: Int,
    val items: List<GitHubRepo>,
)
