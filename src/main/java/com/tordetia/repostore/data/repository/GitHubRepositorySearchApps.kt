/*
 * Searches one page of star-sorted repositories, keeps those that filterReposWithApk accepts, and
 * caches them. On any exception, cached matches for the query are returned in place of the error.
 */
package com.tordetia.repostore.data.repository

import com.tordetia.repostore.data.model.AppItem
import retrofit2.HttpException

internal suspend fun GitHubRepository.searchAppsPage(query: String, page: Int): Result<List<AppItem>> {
    return try {
        val searchQuery = "$query in:name,description topic:android"
        val response = api.searchRepositories(
            query = searchQuery,
            sort = "stars",
            perPage = 40,
            page = page
        )

        val filtered = filterReposWithApk(response.items)

        if (filtered.isNotEmpty()) {
            // Stores all raw items, not just the filtered ones, and only when at least one item
            // survived filtering.
            repoDao.insertRepos(response.items)
            cacheAppItems(filtered)
        }

        Result.success(filtered)
    } catch (e: Exception) {
        // The error reaches the caller only when no cached items match.
        val cachedItems = searchCachedAppItems(query)
        if (cachedItems.isNotEmpty()) {
            Result.success(cachedItems)
        } else {
            when (e) {
                is HttpException -> handleHttpException(e)
                else -> Result.failure(e)
            }
        }
    }
}
