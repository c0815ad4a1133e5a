/*
 * Inflates every listed view binding with a running MainActivity's inflater, so each layout is
 * resolved under the activity's theme. A layout that refers to a theme attribute or resource that
 * cannot be resolved throws during inflate, and the test then fails on that binding.
 */
package com.tordetia.repostore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tordetia.repostore.databinding.*
import com.tordetia.repostore.ui.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class BindingsTest : AppTest() {
    @Test
    fun everyBindingInflatesItsLayoutWithTheAppTheme() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The fragment container serves as the parent so layout params are built as they are in
        // the app. attachToRoot is false, so nothing is added to the screen.
        val parent = activity.findViewById<ViewGroup>(R.id.fragment_container)
        val inflaters: List<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding> = listOf(
            ActivityDetailBinding::inflate, ActivityDeveloperBinding::inflate, ActivityMyAppsBinding::inflate,
            FragmentSearchBinding::inflate, FragmentSettingsBinding::inflate, FragmentTrendingBinding::inflate,
            ItemFeaturedAppBinding::inflate, ItemLicenseBinding::inflate, ItemPaymentAppBinding::inflate,
            ItemReleaseVariantBinding::inflate, ItemScreenshotBinding::inflate, ItemScreenshotFullscreenBinding::inflate,
            ItemTrendingAppBinding::inflate, SectionAppListBinding::inflate, LayoutSkeletonDetailBinding::inflate,
            LayoutSkeletonSearchBinding::inflate,
        )
        // Each inflate reference is called in turn. The first one that throws or returns no root
        // ends the test.
        inflaters.forEach { assertNotNull(it(inflater, parent, false).root) }
    }
}
