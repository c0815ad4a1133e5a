/*
 * Drives the Trending and Search tabs of MainActivity against the mock server. Trending tests
 * check the list order, the featured first card, the request's query and sort, and the error path.
 * Search tests submit queries through the editor action and check relevance order, the star,
 * language, APK and reset filters, and cache fallback on 500. They also check the error and empty
 * messages. Counting search requests shows that filters and blank queries make no new search.
 */
package com.tordetia.repostore

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.tordetia.repostore.TestGitHub.names
import com.tordetia.repostore.TestGitHub.text
import com.tordetia.repostore.TestGitHub.ok
import com.tordetia.repostore.TestGitHub.search
import com.tordetia.repostore.TestGitHub.waitFor
import com.tordetia.repostore.databinding.ItemFeaturedAppBinding
import com.tordetia.repostore.ui.BindingHolder
import com.tordetia.repostore.ui.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class TrendingAndSearchTest : AppTest() {
    private lateinit var activity: MainActivity
    /**
     * Looks views up on the current activity and throws if one is missing.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun trendingShowsApkAppsFeaturedFirst() {
        serveApps()
        start()
        val list = view<RecyclerView>(R.id.rv_trending)
        waitFor { list.childCount > 0 }
        assertEquals(listOf("notes", "maps"), list.names())
        assertTrue((list.getChildViewHolder(list.getChildAt(0)) as BindingHolder<*>).binding is ItemFeaturedAppBinding)
        assertEquals("v2", list.getChildAt(0).text(R.id.chip_tag))
        assertEquals("dev", list.getChildAt(1).text(R.id.tv_developer))
        // The first request to reach the server is the trending search.
        val request = server.takeRequest().requestUrl!!
        assertEquals("topic:android", request.queryParameter("q"))
        assertEquals("stars", request.queryParameter("sort"))
        // lib is not listed but is still stored.
        assertNotNull(runBlocking { app.database.repoDao().getRepoById(3) })
    }

    @Test
    fun trendingShowsTheErrorOnFailure() {
        serveApps()
        // The search succeeds, but every latest-release lookup is refused with 403, and the
        // rate-limit message reaches the error text.
        routes.keys.filter { it.endsWith("/latest") }.forEach { routes[it] = MockResponse().setResponseCode(403) }
        start()
        waitFor { view<View>(R.id.tv_error).isShown }
        assertTrue(view<TextView>(R.id.tv_error).text.contains("rate limit"))
    }

    /**
     * Counts search requests seen by the server. The assertions compare counts taken before and
     * after local actions.
     */
    private fun searches() = requested.count { it == "/search/repositories" }

    private fun openSearch(): RecyclerView {
        start()
        activity.bottomNav.selectedItemId = R.id.nav_search
        return view(R.id.rv_search_results)
    }

    private fun submit(query: String) {
        view<EditText>(R.id.et_search).setText(query)
        // Simulates the keyboard's search key.
        view<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchRanksByRelevanceAndFiltersLoadedResults() {
        serveApps()
        val list = openSearch()
        submit("notes")
        waitFor { list.childCount == 2 }
        // notes matches by name and ranks above maps, which matches only in its description
        // despite having ten times the stars.
        assertEquals(listOf("notes", "maps"), list.names())
        assertEquals("2 apps", view<TextView>(R.id.tv_results_count).text)
        val searches = searches()
        view<View>(R.id.chip_stars).performClick()
        // The stars chip puts maps (5000) before notes (500). waitFor { true } drains the looper
        // before the rows are read.
        assertEquals(listOf("maps", "notes"), list.also { waitFor { true } }.names())
        view<View>(R.id.chip_language).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        waitFor { list.childCount == 1 }
        assertEquals(listOf("maps"), list.names())
        view<View>(R.id.chip_reset).performClick()
        waitFor { list.childCount == 2 }
        assertEquals(listOf("notes", "maps"), list.names())
        // The search count is unchanged, so filtering and reset worked on the loaded results.
        assertEquals(searches, searches())
    }

    @Test
    fun searchShowsEmptyErrorAndCachedResults() {
        serveApps()
        val list = openSearch()
        // With activity checks on, starting an intent that no app handles throws. The voice button
        // must cope with having no recognizer and leave the empty layout shown.
        shadowOf(app).checkActivities(true)
        view<View>(R.id.btn_voice).performClick()
        assertTrue(view<View>(R.id.layout_empty).isShown)
        submit("notes")
        waitFor { list.childCount == 2 }
        val searches = searches()
        // A blank query sends no request.
        submit("  ")
        waitFor { true }
        assertEquals(searches, searches())

        // After a 500, "a" is answered from the database with all three stored repos. The APK chip
        // then drops lib.
        routes["/search/repositories"] = MockResponse().setResponseCode(500)
        submit("a")
        waitFor { list.childCount == 3 }
        view<View>(R.id.chip_has_apk).performClick()
        waitFor { list.childCount == 2 }
        assertEquals(listOf("maps", "notes"), list.names())
        view<View>(R.id.chip_reset).performClick()

        // A 403 with nothing cached for "zzz" shows the empty layout with the rate-limit message.
        routes["/search/repositories"] = MockResponse().setResponseCode(403)
        submit("zzz")
        waitFor { view<View>(R.id.layout_empty).isShown }
        assertTrue(view<TextView>(R.id.tv_message).text.contains("rate limit"))

        // An empty search result gives the "No apps found" message and no rows.
        routes["/search/repositories"] = ok(search())
        submit("qqq")
        waitFor { view<TextView>(R.id.tv_message).text == "No apps found" }
        assertEquals(0, list.childCount)
    }
}
