package com.tordetia.repostore.data.repository

import retrofit2.HttpException

/**
 * Total GitHub asset download count for a repository. Releases are fetched page by page
 * (at most 20 pages) and the result is cached per repository.
 */
internal suspend fun GitHubRepository.fetchTotalDownloads(owner: String, repoName: String): Result<Long> {
    return try {
        val key = "$owner/$repoName"
        // A cached total is returned with no request, even if it was cut off at the page limit.
        totalDownloadsCache[key]?.let { return Result.success(it) }
        var total = 0L
        var page = 1
        val perPage = 100
        val maxPages = 20
        // At most 20 pages of 100, so releases past the first 2000 are never counted.
        while (page <= maxPages) {
            val releases = api.getReleases(owner, repoName, perPage = perPage, page = page)
            if (releases.isEmpty()) break
            total += releases.sumOf { release ->
                release.assets.sumOf { it.downloadCount.coerceAtLeast(0).toLong() }
            }
            // A short page is the last one, so stop without requesting an empty next page.
            if (releases.size < perPage) break
            page++
        }
        totalDownloadsCache[key] = total
        Result.success(total)
    } catch (e: HttpException) {
        handleHttpException(e)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
