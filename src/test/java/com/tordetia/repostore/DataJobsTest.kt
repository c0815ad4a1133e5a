/*
 * Exercises the repository, its HTTP client and the Room DAOs directly, with answers taken from
 * the mock server routes that AppTest sets up. Each test fills routes or installs its own
 * dispatcher, then calls the repository or DAO inside runBlocking. It checks the returned values,
 * the rows left in the database and, for download totals, how many requests actually reached the
 * server.
 */
package com.tordetia.repostore

import com.tordetia.repostore.TestGitHub.ok
import com.tordetia.repostore.TestGitHub.release
import com.tordetia.repostore.TestGitHub.repo
import com.tordetia.repostore.TestGitHub.search
import com.tordetia.repostore.data.model.InstalledAppMapping
import com.tordetia.repostore.data.repository.fetchTotalDownloads
import com.tordetia.repostore.data.repository.searchAppsPage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The data jobs through the app's own repository, Retrofit API and Room database. */
class DataJobsTest : AppTest() {
    @Test
    fun searchKeepsApkAppsStoresAllAndFallsBackToCache() = runBlocking {
        // notes has an .apk asset and notes-lib only a .zip, so the live result should keep notes
        // alone.
        routes["/search/repositories"] = ok(search(repo(1, "notes"), repo(2, "notes-lib")))
        routes["/repos/dev/notes/releases/latest"] = ok(release("v1", "notes.apk" to 3))
        routes["/repos/dev/notes-lib/releases/latest"] = ok(release("v2", "lib.zip" to 1))
        val live = app.repository.searchAppsPage("notes", 1).getOrThrow()
        assertEquals(listOf("notes"), live.map { it.repo.name })
        assertEquals("v1", live[0].latestRelease?.tagName)
        // Both searched repos are stored, including the one the live result filtered out.
        assertEquals(2, app.database.repoDao().getAllRepos().first().size)

        // A 500 makes the live search fail. The repository then answers from the database, which
        // returns both stored repos, with notes still carrying its v1 release.
        routes["/search/repositories"] = MockResponse().setResponseCode(500)
        val cached = app.repository.searchAppsPage("notes", 1).getOrThrow()
        assertEquals(setOf("notes", "notes-lib"), cached.map { it.repo.name }.toSet())
        assertEquals("v1", cached.first { it.repo.name == "notes" }.latestRelease?.tagName)

        // A 403 for a query with nothing cached has nothing to fall back on, so the failure
        // surfaces with a message that mentions the rate limit.
        routes["/search/repositories"] = MockResponse().setResponseCode(403)
        val failed = app.repository.searchAppsPage("nothing-cached", 1)
        assertTrue(failed.exceptionOrNull()!!.message!!.contains("rate limit"))
    }

    @Test
    fun totalDownloadsSumsAllPagesAndIsCached() = runBlocking {
        // A full page holds 100 releases of 2 + 1 downloads each, 300 in all. Page 1 gets that
        // page and any other page gets one release with 5 downloads. The expected total is 300 + 5
        // = 305 over two requests, so a short second page ends the paging.
        val fullPage = (1..100).joinToString(",", "[", "]") { release("v$it", "a.apk" to 2, "b.apk" to 1) }
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                if (request.requestUrl!!.queryParameter("page") == "1") ok(fullPage) else ok("[${release("v0", "c.apk" to 5)}]")
        }
        assertEquals(305L, app.repository.fetchTotalDownloads("dev", "notes").getOrThrow())
        assertEquals(2, server.requestCount)
        // The request count is still 2 after the second call, so the total comes from a cache and
        // not from the server.
        assertEquals(305L, app.repository.fetchTotalDownloads("dev", "notes").getOrThrow())
        assertEquals(2, server.requestCount)
    }

    @Test
    fun totalDownloadsReportsHttpErrors() = runBlocking {
        // No route exists for dev/missing, so the dispatcher answers 404, and the repository turns
        // that into the "Not found." message.
        val result = app.repository.fetchTotalDownloads("dev", "missing")
        assertEquals("Not found.", result.exceptionOrNull()?.message)
    }

    @Test
    fun repoDaoRoundTrip() = runBlocking {
        val dao = app.database.repoDao()
        val gson = com.google.gson.Gson()
        // Repos are parsed by Gson from the same JSON the API would send, so the DAO stores
        // exactly what a network load would store.
        val low = gson.fromJson(repo(1, "alpha", stars = 5, description = null), com.tordetia.repostore.data.model.GitHubRepo::class.java)
        val high = gson.fromJson(repo(2, "beta", stars = 50, topics = listOf("android", "notes")), com.tordetia.repostore.data.model.GitHubRepo::class.java)
        dao.insertRepos(listOf(low, high))
        // low is stored again under the same id with null topics. It replaces the earlier row
        // instead of adding one, and it reads back as an empty topic list rather than null.
        dao.insertRepo(low.copy(topics = null))
        // beta (50 stars) comes before alpha (5 stars).
        assertEquals(listOf("beta", "alpha"), dao.getAllRepos().first().map { it.name })
        assertEquals(high, dao.getRepoById(2))
        assertEquals(emptyList<String>(), dao.getRepoByFullName("dev/alpha")?.topics)
        assertEquals("dev", dao.getRepoByFullName("dev/alpha")?.owner?.login)
        // The upper-case "BET" still finds beta, so the search ignores case.
        assertEquals(listOf("beta"), dao.searchRepos("BET").first().map { it.name })
        dao.clearAll()
        assertTrue(dao.getAllRepos().first().isEmpty())
    }

    @Test
    fun mappingDaoRoundTrip() = runBlocking {
        val dao = app.database.installedAppMappingDao()
        dao.saveMapping(InstalledAppMapping("dev", "notes", "com.dev.notes", 1))
        dao.saveMapping(InstalledAppMapping("dev", "maps", "com.dev.maps", 2))
        // A second mapping for dev/notes replaces the first instead of adding a row, so the lookup
        // below yields com.dev.notes2.
        dao.saveMapping(InstalledAppMapping("dev", "notes", "com.dev.notes2", 3))
        assertEquals("com.dev.notes2", dao.getPackageName("dev", "notes"))
        // The blocking variant is run on Dispatchers.IO rather than on the test's runBlocking
        // thread.
        assertEquals("com.dev.maps", withContext(Dispatchers.IO) { dao.getPackageNameSync("dev", "maps") })
        // notes is listed before maps after its replacement gave it the larger last argument (3
        // against 2).
        assertEquals(listOf("notes", "maps"), dao.getAllMappingsFlow().first().map { it.repoName })
        dao.deleteMapping("dev", "notes")
        assertNull(dao.getPackageName("dev", "notes"))
        // Only the maps mapping remains after notes is deleted.
        assertEquals(1, dao.getAllMappingsFlow().first().size)
    }
}
