/*
 * Hosts the three top-level fragments in one container and switches between them by hiding and
 * showing, so each tab keeps its state. Menu item ids double as fragment tags, and other screens
 * change tabs through bottomNav.
 */
package com.tordetia.repostore.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tordetia.repostore.R

/** The launcher: Trending, Search and Settings under a bottom navigation. */
class MainActivity : AppCompatActivity() {
    /**
     * Readable from outside so a fragment can change the selected tab; the listener then calls
     * show.
     */
    lateinit var bottomNav: BottomNavigationView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        bottomNav.setOnItemSelectedListener { item ->
            show(item.itemId)
            true
        }
        // After recreation the fragment manager restores the fragments already added, so the first
        // tab is added only on a fresh start.
        if (savedInstanceState == null) show(R.id.nav_trending)
    }

    private fun show(itemId: Int) {
        val tag = itemId.toString()
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        // Everything is hidden first, so only the requested fragment ends up visible.
        manager.fragments.forEach { transaction.hide(it) }
        val existing = manager.findFragmentByTag(tag)
        if (existing != null) {
            transaction.show(existing)
        } else {
            // Any id other than search or settings, including nav_trending, gets the trending
            // fragment.
            val fragment: Fragment = when (itemId) {
                R.id.nav_search -> SearchFragment()
                R.id.nav_settings -> SettingsFragment()
                else -> TrendingFragment()
            }
            transaction.add(R.id.fragment_container, fragment, tag)
        }
        // commitNow applies the change at once, so the next findFragmentByTag already sees a
        // fragment added here.
        transaction.commitNow()
    }
}
