package com.tordetia.repostore.data.repository

import com.tordetia.repostore.data.api.GitHubApi
import com.tordetia.repostore.data.db.RepoDao
import com.tordetia.repostore.data.model.AppItem
import com.tordetia.repostore.data.model.GitHubRepo
import com.tordetia.repostore.data.model.GitHubUser
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import retrofit2.HttpException

/** Finds apps on GitHub and remembers what it found; the screens call its extension functions. */
class GitHubRepository(
    val api: GitHubApi,
    val repoDao: RepoDao,
) {
    internal val totalDownloadsCache = ConcurrentHashMap<String, Long>()
    private val appItemCache = ConcurrentHashMap<Long, AppItem>()

    /** The repositories whose latest release carries an .apk asset, each with that release; a rate limit (403) fails the whole list. */
    internal suspend fun filterReposWithApk(repos: List<GitHubRepo>): List<AppItem> = coroutineScope {
        repos.map { repo ->
            async {
                val release = runCatching { api.getLatestRelease(repo.owner.login, repo.name) }
                    .getOrElse { if ((it as? HttpException)?.code() == 403) throw it else null }
                if (release?.assets?.any { it.isApk } == true) AppItem(repo, release) else null
            }
        }.awaitAll().filterNotNull()
    }

    /** Popular Android repositories that have an APK release, most stars first. */
    suspend fun fetchTrendingApps(): Result<List<AppItem>> = request {
        storeApkApps(api.searchRepositories("topic:android", "stars", perPage = 30, page = 1).items)
    }

    /** A user and those of the user's repositories that have an APK release. */
    suspend fun fetchDeveloperApps(login: String): Result<Pair<GitHubUser, List<AppItem>>> = request {
        api.getUser(login) to storeApkApps(api.getUserRepos(login, perPage = 100, sort = "updated"))
    }

    private suspend fun storeApkApps(repos: List<GitHubRepo>): List<AppItem> {
        val items = filterReposWithApk(repos)
        repoDao.insertRepos(repos)
        cacheAppItems(items)
        return items
    }

    private suspend fun <T> request(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: HttpException) {
        handleHttpException(e)
    } catch (e: Exception) {
        Result.failure(e)
    }

    internal fun cacheAppItems(items: List<AppItem>) {
        items.forEach { appItemCache[it.repo.id] = it }
    }

    internal suspend fun searchCachedAppItems(query: String): List<AppItem> =
        repoDao.searchRepos(query).first().map { AppItem(it, appItemCache[it.id]?.latestRelease) }

    internal fun <T> handleHttpException(e: HttpException): Result<T> = Result.failure(
        Exception(
            when (e.code()) {
                403 -> "GitHub API rate limit exceeded. Please try again later."
                404 -> "Not found."
                else -> "GitHub API error: HTTP ${e.code()}"
            },
            e,
        ),
    )
}
