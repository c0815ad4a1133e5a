/*
 * Lists the repositories whose APKs were installed from DetailActivity, driven by the DAO's
 * mapping flow while the screen is started. Each emission is checked against the device: mappings
 * of packages no longer installed are deleted, and the rest are resolved to repositories stored
 * locally. Pull-to-refresh runs the same check again on the last list received.
 */
package com.tordetia.repostore.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordetia.repostore.app
import com.tordetia.repostore.data.model.AppItem
import com.tordetia.repostore.data.model.InstalledAppMapping
import com.tordetia.repostore.databinding.ActivityMyAppsBinding
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The apps installed through this app, newest first; mappings of removed packages are dropped. */
class MyAppsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyAppsBinding
    private val adapter = AppCardAdapter()
    /**
     * The last list received from the flow, kept so pull-to-refresh can check it again without a
     * new query.
     */
    private var latest = emptyList<InstalledAppMapping>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvApps.layoutManager = LinearLayoutManager(this)
        binding.rvApps.adapter = adapter
        binding.skeletonLayout.root.visibility = View.VISIBLE
        binding.swipeRefresh.setOnRefreshListener { lifecycleScope.launch { show(latest) } }
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts with a fresh flow when the screen
            // returns, so installs and uninstalls made in between are picked up.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // An error from the flow ends this collection and shows its message in place of
                // the list.
                app.database.installedAppMappingDao().getAllMappingsFlow()
                    .catch {
                        binding.skeletonLayout.root.visibility = View.GONE
                        binding.tvError.text = it.message
                        binding.tvError.visibility = View.VISIBLE
                    }
                    .collect { show(it) }
            }
        }
    }

    private suspend fun show(mappings: List<InstalledAppMapping>) {
        latest = mappings
        val db = app.database
        val items = mappings.mapNotNull { mapping ->
            if (!isInstalled(mapping.packageName)) {
                // Deletes the stale mapping from the database as a side effect of building the
                // list.
                db.installedAppMappingDao().deleteMapping(mapping.ownerName, mapping.repoName)
                null
            } else {
                // A mapping whose repository is not in the local database is left out of the list
                // but kept; items follow the order of the mappings.
                db.repoDao().getRepoByFullName("${mapping.ownerName}/${mapping.repoName}")?.let { AppItem(it, null) }
            }
        }
        binding.skeletonLayout.root.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        // The empty state shows when no mapping survives the checks.
        binding.layoutEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        adapter.items = items
    }
}
