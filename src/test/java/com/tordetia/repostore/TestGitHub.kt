package com.tordetia.repostore

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** JSON in GitHub's shapes, and a MockWebServer that answers by path (without the query). */
object TestGitHub {
    fun repo(id: Long, name: String, owner: String = "dev", stars: Int = 10, description: String? = "$name app",
             language: String? = "Kotlin", topics: List<String> = listOf("android"), updated: String = "2026-01-01T00:00:00Z") =
        """{"id":$id,"name":"$name","full_name":"$owner/$name","description":${description?.let { "\"$it\"" }},
        "html_url":"https://github.com/$owner/$name","stargazers_count":$stars,"forks_count":2,"language":${language?.let { "\"$it\"" }},
        "updated_at":"$updated","created_at":"2025-01-01T00:00:00Z","archived":false,
        "owner":{"login":"$owner","avatar_url":"https://avatars/$owner"},
        "topics":[${topics.joinToString(",") { "\"$it\"" }}],"default_branch":"main"}"""

    fun release(tag: String, vararg assets: Pair<String, Int>) =
        """{"tag_name":"$tag","name":"Release $tag","body":"notes","published_at":"2026-01-02T00:00:00Z",
        "assets":[${assets.joinToString(",") { (n, d) -> """{"name":"$n","size":1024,"download_count":$d,"browser_download_url":"https://dl/$n"}""" }}]}"""

    fun search(vararg repos: String) = """{"total_count":${repos.size},"items":[${repos.joinToString(",")}]}"""

    /** Serves [routes] by path; anything else is a 404. Records every path asked for. */
    fun server(routes: MutableMap<String, MockResponse>): MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                routes[request.requestUrl!!.encodedPath] ?: MockResponse().setResponseCode(404)
        }
        start()
    }

    /** Runs the main looper until [condition] holds, while the app's background work goes on. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    fun ok(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")
}
