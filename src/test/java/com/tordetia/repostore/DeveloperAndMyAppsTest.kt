/*
 * Covers DeveloperActivity and MyAppsActivity. The developer tests serve a profile and a repo list
 * for one login and check the header and the APK-only app list, plus the 404 message for an
 * unknown login. The My Apps test stores package mappings, installs matching packages in the
 * shadow package manager, and follows the list as packages and mappings go away. It checks that an
 * uninstalled app's mapping is deleted.
 */
package com.tordetia.repostore

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tordetia.repostore.TestGitHub.find
import com.tordetia.repostore.TestGitHub.names
import com.tordetia.repostore.TestGitHub.ok
import com.tordetia.repostore.TestGitHub.repo
import com.tordetia.repostore.TestGitHub.text
import com.tordetia.repostore.TestGitHub.waitFor
import com.tordetia.repostore.data.model.InstalledAppMapping
import com.tordetia.repostore.ui.DeveloperActivity
import com.tordetia.repostore.ui.MyAppsActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DeveloperAndMyAppsTest : AppTest() {
    /**
     * Opens the developer screen for login and returns its decor view for view lookups.
     */
    private fun developer(login: String) = Robolectric.buildActivity(
        DeveloperActivity::class.java, Intent(app, DeveloperActivity::class.java).putExtra(DeveloperActivity.EXTRA_LOGIN, login),
    ).setup().get().window.decorView

    @Test
    fun developerShowsOnlyApkApps() {
        serveApps()
        routes["/users/dev"] = ok("""{"login":"dev","name":"Dev Team","avatar_url":"${TestGitHub.base}a.png","html_url":"https://github.com/dev"}""")
        // lib's latest release (from serveApps) has only an .aar, so two apps remain, in the order
        // the API listed them.
        routes["/users/dev/repos"] = ok("[${repo(1, "notes")},${repo(3, "lib")},${repo(2, "maps")}]")
        val root = developer("dev")
        waitFor { root.find<RecyclerView>(R.id.rv_apps).childCount == 2 }
        assertEquals("Dev Team", root.text(R.id.tv_developer_name))
        assertEquals("2 apps", root.text(R.id.tv_repo_count))
        assertEquals(listOf("notes", "maps"), root.find<RecyclerView>(R.id.rv_apps).names())
    }

    @Test
    fun unknownDeveloperShowsError() {
        // /users/nobody has no route, so the server answers 404, which the screen shows as "Not
        // found.".
        val root = developer("nobody")
        waitFor { root.find<View>(R.id.tv_error).isShown }
        assertEquals("Not found.", root.text(R.id.tv_error))
    }

    @Test
    fun myAppsListsInstalledAppsNewestFirstAndDropsRemovedOnes() {
        serveApps()
        val dao = app.database.installedAppMappingDao()
        runBlocking {
            // The trending fetch stores the repos the mappings point at before the activity reads
            // them.
            app.repository.fetchTrendingApps()
            dao.saveMapping(InstalledAppMapping("dev", "notes", "com.dev.notes", 1))
            // maps gets the larger last argument (2) and is expected above notes.
            dao.saveMapping(InstalledAppMapping("dev", "maps", "com.dev.maps", 2))
        }
        val packages = shadowOf(app.packageManager)
        // Both mapped packages are installed, so both rows appear.
        listOf("com.dev.notes", "com.dev.maps").forEach { name -> packages.installPackage(PackageInfo().apply { packageName = name }) }
        val controller = Robolectric.buildActivity(MyAppsActivity::class.java).setup()
        val list = controller.get().window.decorView.find<RecyclerView>(R.id.rv_apps)
        waitFor { list.childCount == 2 }
        assertEquals(listOf("maps", "notes"), list.names())

        // maps is uninstalled behind the activity's back. A full stop and start makes it check
        // again.
        packages.deletePackage("com.dev.maps")
        controller.pause().stop().start().resume()
        waitFor { list.childCount == 1 }
        assertEquals(listOf("notes"), list.names())
        // The uninstalled app's mapping is removed from the database, not just hidden.
        assertEquals(null, runBlocking { dao.getPackageName("dev", "maps") })

        // Deleting the last mapping with no lifecycle change still empties the screen, so the list
        // follows the database.
        runBlocking { dao.deleteMapping("dev", "notes") }
        waitFor { controller.get().window.decorView.find<View>(R.id.layout_empty).isShown }
        assertTrue(list.childCount == 0)
    }
}
