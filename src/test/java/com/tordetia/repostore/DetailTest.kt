/*
 * Drives DetailActivity under Robolectric against the mock server. A trending fetch runs first so
 * the repos are in the database before the activity is opened by id. The tests then poll the main
 * looper until background loads fill the views, and check the text, chips and lists. They also
 * check the download-variant dialog, the install intent, the saved package mapping and the state
 * after a package is installed.
 */
package com.tordetia.repostore

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordetia.repostore.TestGitHub.dialogList
import com.tordetia.repostore.TestGitHub.find
import com.tordetia.repostore.TestGitHub.names
import com.tordetia.repostore.TestGitHub.ok
import com.tordetia.repostore.TestGitHub.release
import com.tordetia.repostore.TestGitHub.text
import com.tordetia.repostore.TestGitHub.waitFor
import com.tordetia.repostore.ui.DetailActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

class DetailTest : AppTest() {
    /**
     * Passes the repo id through the intent extra and returns the controller, so tests can pause
     * and resume the same activity.
     */
    private fun open(id: Long) = Robolectric.buildActivity(
        DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra(DetailActivity.EXTRA_REPO_ID, id),
    ).setup()

    @Test
    fun showsAppAndInstallsTheChosenVariant() {
        serveApps()
        // The total across all releases is 3 + 4 + 10 = 17, which the screen shows as "17
        // downloads". The version shown is v2.
        routes["/repos/dev/notes/releases"] = ok("[${release("v2", "a.apk" to 3, "b.apk" to 4)},${release("v1", "c.apk" to 10)}]")
        // The readme contains one image, which becomes the single screenshot item.
        routes["/repos/dev/notes/readme"] = MockResponse().setBody("# Notes\n![shot](${TestGitHub.base}img/1.png)")
        // The arm64 asset is served as a real APK file from the project. The install step reads
        // com.lumenlabs.timer from it.
        routes["/dl/notes-arm64-v8a.apk"] = MockResponse().setBody(Buffer().write(File("stubs/data/files/apk/lumen-timer-1.0.apk").readBytes()))
        // Stores the repos so that open(1) finds notes in the database.
        runBlocking { app.repository.fetchTrendingApps() }
        // The device reports only x86_64. The x86_64 asset is therefore preselected and marked
        // recommended in row 0, even though arm64 comes first in the release.
        ShadowBuild.setSupportedAbis(arrayOf("x86_64"))
        val controller = open(1)
        val root = controller.get().window.decorView
        waitFor { root.text(R.id.tv_downloads).isNotEmpty() && root.text(R.id.tv_readme).isNotEmpty() && root.text(R.id.tv_version).isNotEmpty() }
        assertEquals("notes", root.text(R.id.tv_app_name))
        assertEquals("dev", root.text(R.id.tv_developer))
        assertEquals("★ 500", root.text(R.id.tv_stars))
        assertEquals("17 downloads", root.text(R.id.tv_downloads))
        // The two topics, android and notes, give two chips.
        assertEquals(2, root.find<android.view.ViewGroup>(R.id.chip_group_topics).childCount)
        assertEquals("v2", root.text(R.id.tv_version))
        assertEquals(1, root.find<RecyclerView>(R.id.rv_screenshots).adapter!!.itemCount)
        assertTrue(root.find<View>(R.id.layout_screenshots).isShown)
        val similar = root.find<RecyclerView>(R.id.rv_apps)
        waitFor { similar.childCount > 0 }
        // The similar list leaves out notes itself and lib, which has no APK, so only maps
        // remains.
        assertEquals(listOf("maps"), similar.names())

        assertTrue(root.text(R.id.tv_download_subtitle).startsWith("notes-x86_64.apk"))
        root.find<View>(R.id.btn_download_dropdown).performClick()
        val dialogList = dialogList()
        waitFor { dialogList.childCount == 2 }
        assertTrue(dialogList.getChildAt(0).find<View>(R.id.tvRecommended).isShown)
        // Row 1 is the arm64 asset, so picking it changes the subtitle.
        dialogList.getChildAt(1).performClick()
        assertTrue(root.text(R.id.tv_download_subtitle).startsWith("notes-arm64-v8a.apk"))

        root.find<View>(R.id.btn_download_main).performClick()
        // The download runs in the background, so the test waits until the package-archive intent
        // has been started.
        waitFor { shadowOf(controller.get()).peekNextStartedActivity() != null }
        assertEquals("application/vnd.android.package-archive", shadowOf(controller.get()).nextStartedActivity.type)
        // The package name read from the downloaded file is saved as the mapping for dev/notes.
        // The button then offers Install.
        assertEquals("com.lumenlabs.timer", runBlocking { app.database.installedAppMappingDao().getPackageName("dev", "notes") })
        assertEquals("Install", root.text(R.id.tv_download_action))

        // Once the package is present, a pause and resume makes the screen check again and switch
        // to Open with uninstall visible.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.lumenlabs.timer" })
        controller.pause().resume()
        waitFor { root.text(R.id.tv_download_action) == "Open" }
        assertTrue(root.find<View>(R.id.btn_uninstall).isShown)
    }

    @Test
    fun appWithoutApkShowsNoDownloadChoice() {
        // Repo 3 (lib) has only an .aar asset.
        serveApps()
        runBlocking { app.repository.fetchTrendingApps() }
        val root = open(3).get().window.decorView
        waitFor { root.text(R.id.tv_version) == "v9" }
        // With no APK there is no variant choice.
        assertFalse(root.find<View>(R.id.card_download_group).isShown)
        root.find<View>(R.id.btn_download_main).performClick()
        // Pressing download starts nothing that would make the app count as installed.
        assertFalse(root.find<View>(R.id.btn_uninstall).isShown)
    }
}
