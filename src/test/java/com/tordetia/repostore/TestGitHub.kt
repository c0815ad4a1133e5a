/*
 * Provides JSON builders in GitHub API shapes, view helpers, and AppTest, the base for the app
 * tests. Before each test AppTest starts a MockWebServer, points TestGitHub.base and the
 * repostore.api.url property at it, and answers requests from routes by encoded path, with 404 for
 * any other path. The builders put base into avatar and download URLs, so those requests reach the
 * same server. Tests fill routes, often with serveApps, then poll with waitFor while the app loads
 * in the background.
 */
package com.tordetia.repostore

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** JSON in GitHub's shapes; [base] is the address of the test's MockWebServer. */
object TestGitHub {
    /**
     * startServer replaces this before each test. JSON built before that carries this address.
     */
    var base = "http://127.0.0.1:1/"

    /**
     * Names and text are inserted without escaping, so they must contain no quotes or backslashes.
     * A null description or language becomes JSON null.
     */
    fun repo(id: Long, name: String, owner: String = "dev", stars: Int = 10, description: String? = "$name app",
             language: String? = "Kotlin", topics: List<String> = listOf("android"), updated: String = "2026-01-01T00:00:00Z") =
        """{"id":$id,"name":"$name","full_name":"$owner/$name","description":${description?.let { "\"$it\"" }},
        "html_url":"https://github.com/$owner/$name","stargazers_count":$stars,"forks_count":2,"language":${language?.let { "\"$it\"" }},
        "updated_at":"$updated","created_at":"2025-01-01T00:00:00Z","archived":false,
        "owner":{"login":"$owner","avatar_url":"${base}avatars/$owner"},
        "topics":[${topics.joinToString(",") { "\"$it\"" }}],"default_branch":"main"}"""

    /**
     * Each pair is an asset name and its download count. Every asset has size 1024 and a URL of
     * base + "dl/" + name, which a test can serve with a /dl/ route.
     */
    fun release(tag: String, vararg assets: Pair<String, Int>) =
        """{"tag_name":"$tag","name":"Release $tag","body":"notes","published_at":"2026-01-02T00:00:00Z",
        "assets":[${assets.joinToString(",") { (n, d) -> """{"name":"$n","size":1024,"download_count":$d,"browser_download_url":"${base}dl/$n"}""" }}]}"""

    /**
     * total_count equals the number of repos passed, and search() with no repos gives an empty
     * result.
     */
    fun search(vararg repos: String) = """{"total_count":${repos.size},"items":[${repos.joinToString(",")}]}"""

    fun ok(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    /** Runs the main looper until [condition] holds, while the app's background work goes on. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // Each round idles the main looper so posted UI work runs, then checks the condition.
        // Sleeping between rounds lets work on other threads finish, and waitFor { true } drains
        // the looper once.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Collects every RecyclerView in the view tree, depth first.
     */
    private fun View.lists(): List<RecyclerView> = when (this) {
        is RecyclerView -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).lists() }
        else -> emptyList()
    }

    /** The list shown in the latest dialog. */
    fun dialogList() = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.lists().single()

    /**
     * Throws if the id is missing or is not a TextView.
     */
    fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Reads tv_app_name from the laid-out children only, so rows scrolled off screen are not
     * included.
     */
    fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).text(R.id.tv_app_name) }
}

/** The app under Robolectric, its GitHub API answered by a MockWebServer from [routes], by path. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
abstract class AppTest {
    /**
     * Tests write to this and the server thread reads it. Entries stay until the test instance
     * ends.
     */
    val routes = mutableMapOf<String, MockResponse>()
    /**
     * Synchronized because the dispatcher appends on the server's thread while tests count it.
     */
    val requested: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    lateinit var server: MockWebServer
    lateinit var app: RepoStoreApp

    @Before
    fun startServer() {
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Records every path, including unrouted ones, so tests can count how many
                // searches were made.
                requested += request.requestUrl!!.encodedPath
                return routes[request.requestUrl!!.encodedPath] ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // The trailing slash from url("/") lets the builders append paths directly.
        TestGitHub.base = server.url("/").toString()
        // The property is cleared in stopServer, so each test sets its own server address.
        System.setProperty("repostore.api.url", TestGitHub.base)
        app = RuntimeEnvironment.getApplication() as RepoStoreApp
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty("repostore.api.url")
    }

    /** notes (APK, most stars), maps (APK) and lib (no APK), all found by any search. */
    fun serveApps() {
        // notes has 500 stars and two topics. maps has the most stars (5000), Java, and "notes" in
        // its description. lib has 50 stars.
        routes["/search/repositories"] = TestGitHub.ok(TestGitHub.search(
            TestGitHub.repo(1, "notes", stars = 500, topics = listOf("android", "notes")),
            TestGitHub.repo(2, "maps", stars = 5000, language = "Java", description = "notes on maps"),
            TestGitHub.repo(3, "lib", stars = 50),
        ))
        routes["/repos/dev/notes/releases/latest"] = TestGitHub.ok(TestGitHub.release("v2", "notes-arm64-v8a.apk" to 3, "notes-x86_64.apk" to 4))
        routes["/repos/dev/maps/releases/latest"] = TestGitHub.ok(TestGitHub.release("v1", "maps.apk" to 1))
        // lib's only asset is an .aar, which makes it the one app without an APK.
        routes["/repos/dev/lib/releases/latest"] = TestGitHub.ok(TestGitHub.release("v9", "lib.aar" to 1))
    }
}
