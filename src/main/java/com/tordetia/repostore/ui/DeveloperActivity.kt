/*
 * Shows a user's profile and app list from one repository call, fetchDeveloperApps, which runs
 * again on pull-to-refresh. The login comes from the launching intent and stands in as the name
 * until the real name arrives; a successful load also replaces the profile link with the one the
 * API returns.
 */
package com.tordetia.repostore.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordetia.repostore.R
import com.tordetia.repostore.app
import com.tordetia.repostore.databinding.ActivityDeveloperBinding
import kotlinx.coroutines.launch

/** A GitHub user and those of the user's repositories that have an APK release. */
class DeveloperActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDeveloperBinding
    private val adapter = AppCardAdapter()
    /**
     * Read from the intent on every access, so EXTRA_LOGIN must be present, as open ensures.
     */
    private val login get() = intent.getStringExtra(EXTRA_LOGIN)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeveloperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = login
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvApps.layoutManager = LinearLayoutManager(this)
        binding.rvApps.adapter = adapter
        binding.tvDeveloperName.text = login
        // A link built from the login, which a successful load replaces.
        binding.btnGithubProfile.setOnClickListener { openUrl("https://github.com/$login") }
        binding.swipeRefresh.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        binding.tvError.visibility = View.GONE
        // The centre spinner is skipped during a pull-to-refresh, because the swipe indicator is
        // already showing.
        binding.progressBar.visibility = if (binding.swipeRefresh.isRefreshing) View.GONE else View.VISIBLE
        lifecycleScope.launch {
            val result = app.repository.fetchDeveloperApps(login)
            // Both indicators are cleared before the result is handled, so they stop on success
            // and on failure alike.
            binding.progressBar.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            // The result holds a user and its items; the name prefers user.name and falls back to
            // the login. A failure keeps the previous list and only shows the message.
            result.onSuccess { (user, items) ->
                binding.tvDeveloperName.text = user.name ?: user.login
                ImageLoader.load(binding.ivDeveloperAvatar, user.avatarUrl)
                binding.tvRepoCount.text = getString(R.string.repo_count, items.size)
                binding.btnGithubProfile.setOnClickListener { openUrl(user.htmlUrl) }
                adapter.items = items
            }.onFailure {
                binding.tvError.text = it.message
                binding.tvError.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val EXTRA_LOGIN = "login"

        fun open(context: Context, login: String) =
            context.startActivity(Intent(context, DeveloperActivity::class.java).putExtra(EXTRA_LOGIN, login))
    }
}
