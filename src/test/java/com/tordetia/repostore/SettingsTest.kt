/*
 * Drives the settings tab of MainActivity. It checks that choosing the dark theme sets the night
 * mode and is still marked in a newly created activity. It also checks that the cards open My
 * Apps, the licence list dialog and the donation flow. The donation flow shows a message when no
 * app handles the link, and otherwise lists the handling apps and starts the chosen one with the
 * link.
 */
package com.tordetia.repostore

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.tordetia.repostore.TestGitHub.dialogList
import com.tordetia.repostore.TestGitHub.find
import com.tordetia.repostore.TestGitHub.text
import com.tordetia.repostore.TestGitHub.waitFor
import com.tordetia.repostore.ui.MainActivity
import com.tordetia.repostore.ui.MyAppsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppTest() {
    /**
     * Each call builds a new activity and selects the settings tab on it.
     */
    private fun openSettings() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        it.get().bottomNav.selectedItemId = R.id.nav_settings
    }

    @Test
    fun darkThemeIsMarkedAppliedAndKept() {
        var controller = openSettings()
        var root = controller.get().window.decorView
        assertTrue(root.find<View>(R.id.iv_theme_system).isShown)
        root.find<View>(R.id.theme_dark_card).performClick()
        // The choice changes the app-wide default night mode, not just this activity.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // A new activity shows the stored choice: dark is marked and the system mark is INVISIBLE.
        controller = openSettings()
        root = controller.get().window.decorView
        assertTrue(root.find<View>(R.id.iv_theme_dark).isShown)
        assertEquals(View.INVISIBLE, root.find<View>(R.id.iv_theme_system).visibility)
    }

    @Test
    fun cardsOpenMyAppsLicencesAndDonation() {
        val activity = openSettings().get()
        val root = activity.window.decorView
        root.find<View>(R.id.my_apps_card).performClick()
        assertEquals(MyAppsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        root.find<View>(R.id.licenses_card).performClick()
        val licences = dialogList()
        waitFor { licences.childCount > 0 }
        // The adapter holds 11 entries, but only laid-out rows are searched for Retrofit.
        assertEquals(11, licences.adapter!!.itemCount)
        assertTrue((0 until licences.childCount).any { licences.getChildAt(it).text(R.id.tv_library_name) == "Retrofit" })

        // No app can open the donation link yet, so a plain dialog shows the no_payment_apps
        // message.
        root.find<View>(R.id.donate_card).performClick()
        assertEquals(activity.getString(R.string.no_payment_apps), ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text)

        val link = Uri.parse(activity.getString(R.string.donation_link))
        val payApp = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.pay"; name = "com.pay.Pay"; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.pay" } }
            nonLocalizedLabel = "PayApp"
        }
        // Registers one app that handles ACTION_VIEW for the link, so the next click lists it
        // instead of showing the message.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, link), payApp)
        root.find<View>(R.id.donate_card).performClick()
        val payments = dialogList()
        waitFor { payments.childCount == 1 }
        assertEquals("PayApp", payments.getChildAt(0).text(R.id.tv_app_name))
        // The pay button starts the link aimed at that app's package.
        payments.getChildAt(0).find<View>(R.id.btn_pay).performClick()
        val paid = shadowOf(activity).nextStartedActivity
        assertEquals(link, paid.data)
        assertEquals("com.pay", paid.component!!.packageName)
    }
}
