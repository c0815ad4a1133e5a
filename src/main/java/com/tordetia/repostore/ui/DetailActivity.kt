/*
 * Shows one repository from the local database, then fills in its release, README screenshots,
 * download count and similar apps from four coroutines that run side by side. The release's .apk
 * assets become Variants, ordered by the device's ABI preference, and the first one is preselected
 * for the main button. That button either launches the installed package or downloads the chosen
 * asset, stores an owner/repo-to-package mapping and passes the file to the package installer.
 * refreshInstalled checks that mapping against the device on every resume, and the
 * installedPackage it sets decides between opening and installing.
 */
package com.tordetia.repostore.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordetia.repostore.R
import com.tordetia.repostore.app
import com.tordetia.repostore.data.model.GitHubAsset
import com.tordetia.repostore.data.model.GitHubRelease
import com.tordetia.repostore.data.model.GitHubRepo
import com.tordetia.repostore.data.model.InstalledAppMapping
import com.tordetia.repostore.data.repository.fetchTotalDownloads
import com.tordetia.repostore.data.repository.searchAppsPage
import com.tordetia.repostore.databinding.ActivityDetailBinding
import com.tordetia.repostore.databinding.ItemReleaseVariantBinding
import com.tordetia.repostore.databinding.ItemScreenshotBinding
import com.tordetia.repostore.databinding.ItemScreenshotFullscreenBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import retrofit2.HttpException

/** An app's details, release, README, screenshots and similar apps; downloads, installs, opens and uninstalls it. */
class DetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailBinding
    /**
     * Set once load finds the repository and null until then, so refreshInstalled and
     * downloadOrOpen do nothing before that.
     */
    private var repo: GitHubRepo? = null
    /**
     * Rebuilt by showRelease; its order is the preference order used for the default choice and
     * for the recommended badge.
     */
    private var variants = emptyList<Variant>()
    private var chosen: Variant? = null
    /**
     * Non-null only when a mapping exists and that package is still installed; it turns the main
     * button into "open" and shows the uninstall button.
     */
    private var installedPackage: String? = null
    /**
     * Shares its item list with showFullscreen, which pages through the same URLs starting at the
     * tapped position.
     */
    private val screenshots = BindingAdapter(ItemScreenshotBinding::inflate) { b, url: String, position ->
        ImageLoader.load(b.ivScreenshot, url)
        b.root.setOnClickListener { showFullscreen(position) }
    }
    private val similar = AppCardAdapter()

    /** An .apk asset of the release, with the architecture its file name names. */
    class Variant(val asset: GitHubAsset, val arch: String, val compatible: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        fold(binding.headerAbout, binding.ivAboutExpand, binding.tvDescription, binding.chipGroupTopics)
        fold(binding.headerRelease, binding.ivReleaseExpand, binding.cardRelease)
        fold(binding.headerReadme, binding.ivReadmeExpand, binding.cardReadme)
        binding.rvScreenshots.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvScreenshots.adapter = screenshots
        binding.sectionSimilar.rvApps.layoutManager = LinearLayoutManager(this)
        binding.sectionSimilar.rvApps.adapter = similar
        binding.btnDownloadDropdown.setOnClickListener { chooseVariant() }
        binding.btnDownloadMain.setOnClickListener { downloadOrOpen() }
        binding.btnUninstall.setOnClickListener {
            // ACTION_DELETE with a package: URI asks the system to uninstall; the outcome is
            // picked up by refreshInstalled in onResume.
            installedPackage?.let { startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$it"))) }
        }
        load()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return, for example from the installer or the uninstaller, so the button
        // matches the device; before load has set repo it returns at once.
        lifecycleScope.launch { refreshInstalled() }
    }

    /**
     * The icon's rotation is the only fold state: at 0 a click hides the sections and turns the
     * icon to 180, and at any other angle a click shows them and turns it back to 0.
     */
    private fun fold(header: View, icon: ImageView, vararg section: View) = header.setOnClickListener {
        val open = icon.rotation != 0f
        section.forEach { it.visibility = if (open) View.VISIBLE else View.GONE }
        icon.rotation = if (open) 0f else 180f
    }

    private fun load() = lifecycleScope.launch {
        binding.skeletonLayout.root.visibility = View.VISIBLE
        val dao = app.database.repoDao()
        // Looks the repository up by id first, with -1 when the extra is absent, and by full name
        // when that finds nothing; neither lookup uses the network.
        val repo = dao.getRepoById(intent.getLongExtra(EXTRA_REPO_ID, -1))
            ?: intent.getStringExtra(EXTRA_FULL_NAME)?.let { dao.getRepoByFullName(it) }
        if (repo == null) return@launch showError(getString(R.string.no_results))
        this@DetailActivity.repo = repo
        showRepo(repo)
        // Called here as well as in onResume, because the resume call can run before repo is set.
        refreshInstalled()
        val api = app.repository.api
        // The four launches run concurrently in one scope, and each updates only its own views, so
        // one failure does not stop the others.
        launch {
            try {
                showRelease(api.getLatestRelease(repo.owner.login, repo.name))
            } catch (e: Exception) {
                // A 404 means the repository has no release: the card is hidden and no error is
                // shown, while any other failure also shows its message; the skeleton stays up
                // until this attempt ends.
                showRelease(null)
                if ((e as? HttpException)?.code() != 404) showError(e.message)
            }
            binding.skeletonLayout.root.visibility = View.GONE
        }
        launch {
            // runCatching absorbs a failed README fetch and leaves the README text and screenshot
            // strip as they are.
            runCatching { api.getReadme(repo.owner.login, repo.name).string() }.onSuccess { readme ->
                binding.tvReadme.text = readme
                val urls = Regex("""!\[[^\]]*]\((https?://[^)\s]+)|<img[^>]+src="(https?://[^"]+)"""")
                    .findAll(readme).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.distinct().toList()
                screenshots.items = urls
                binding.layoutScreenshots.visibility = if (urls.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        launch {
            // Only a success updates the view. "%,d" groups digits by locale, so 12345 shows as
            // 12,345 in English.
            app.repository.fetchTotalDownloads(repo.owner.login, repo.name)
                .onSuccess { binding.tvDownloads.text = getString(R.string.downloads, "%,d".format(it)) }
        }
        launch {
            // Uses the first topic other than "android", or else the language; with neither,
            // keyword is null, the list is empty and the section is hidden. The current repository
            // is filtered out of its own list.
            val keyword = repo.topics?.firstOrNull { it != "android" } ?: repo.language
            val apps = keyword?.let { app.repository.searchAppsPage(it, 1).getOrNull() }.orEmpty().filter { it.repo.id != repo.id }
            similar.items = apps
            binding.sectionSimilar.root.visibility = if (apps.isEmpty()) View.GONE else View.VISIBLE
            binding.dividerSimilar.visibility = binding.sectionSimilar.root.visibility
        }
    }

    /**
     * Also used when loading fails, so it hides the skeleton too.
     */
    private fun showError(message: String?) {
        binding.skeletonLayout.root.visibility = View.GONE
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    private fun showRepo(repo: GitHubRepo) {
        binding.toolbar.title = repo.name
        binding.tvAppName.text = repo.name
        binding.tvDeveloper.text = repo.owner.login
        binding.tvDeveloper.setOnClickListener { DeveloperActivity.open(this, repo.owner.login) }
        binding.tvDescription.text = repo.description.orEmpty()
        binding.tvStars.text = getString(R.string.stars, repo.stars)
        binding.tvForks.text = getString(R.string.forks, repo.forks)
        binding.tvLanguage.text = repo.language.orEmpty()
        // take(10) keeps the yyyy-MM-dd part of the ISO-8601 timestamp.
        binding.tvUpdated.text = getString(R.string.updated, repo.updatedAt.take(10))
        binding.chipArchived.visibility = if (repo.archived) View.VISIBLE else View.GONE
        // Cleared first, so showing a repo again does not duplicate its chips.
        binding.chipGroupTopics.removeAllViews()
        repo.topics.orEmpty().forEach { topic -> binding.chipGroupTopics.addView(Chip(this).apply { text = topic }) }
        ImageLoader.load(binding.ivAppIcon, repo.owner.avatarUrl)
        binding.btnGithub.setOnClickListener { openUrl(repo.htmlUrl) }
    }

    private fun showRelease(release: GitHubRelease?) {
        // A null release hides this card and, through the empty variant list, the download group
        // as well.
        binding.cardRelease.visibility = if (release == null) View.GONE else View.VISIBLE
        binding.tvVersion.text = release?.tagName
        binding.tvReleaseName.text = release?.name
        binding.tvReleaseDate.text = release?.publishedAt?.take(10)
        binding.tvReleaseNotes.text = release?.body
        val abis = Build.SUPPORTED_ABIS.toList()
        // Only APK assets become variants. Sort key: a supported ABI ranks by its index in
        // Build.SUPPORTED_ABIS, universal comes right after all of them, and anything else goes
        // last. With ABIs [arm64-v8a, armeabi-v7a] and assets for x86, universal, armeabi-v7a and
        // arm64-v8a, the order is arm64-v8a (0), armeabi-v7a (1), universal (2), x86
        // (Int.MAX_VALUE). sortedBy is stable.
        variants = release?.assets.orEmpty().filter { it.isApk }.map {
            val arch = archOf(it.name)
            Variant(it, arch, arch == UNIVERSAL || arch in abis)
        }.sortedBy { if (it.arch in abis) abis.indexOf(it.arch) else if (it.arch == UNIVERSAL) abis.size else Int.MAX_VALUE }
        // The first variant is the default even when none is compatible; chosen is null when the
        // release has no APKs.
        chosen = variants.firstOrNull()
        binding.cardDownloadGroup.visibility = if (variants.isEmpty()) View.GONE else View.VISIBLE
        showChosen()
    }

    private fun showChosen() {
        val asset = chosen?.asset
        // Shows the no-APK text when nothing is chosen.
        binding.tvDownloadSubtitle.text =
            asset?.let { "${it.name} · ${Formatter.formatShortFileSize(this, it.size)}" } ?: getString(R.string.no_apk)
    }

    private fun chooseVariant() {
        // Declared before the adapter so row clicks can dismiss it; rows can only be tapped after
        // show has assigned it.
        var dialog: AlertDialog? = null
        // The badge goes to the top-ranked variant only if it is compatible, so a list made only
        // of foreign ABIs shows no badge.
        val recommended = variants.firstOrNull()?.takeIf { it.compatible }
        val adapter = BindingAdapter(ItemReleaseVariantBinding::inflate) { b, v: Variant, _ ->
            b.tvVariantName.text = v.asset.name.removeSuffix(".apk")
            b.tvVariantArch.text = v.arch
            b.tvVariantSize.text = Formatter.formatShortFileSize(this, v.asset.size)
            b.tvVariantFileName.text = v.asset.name
            // Compared by identity, so only the exact object from the current variants list
            // matches.
            b.tvRecommended.visibility = if (v === recommended) View.VISIBLE else View.GONE
            b.tvCompatibility.setText(if (v.compatible) R.string.compatible else R.string.not_compatible)
            b.ivSelectedCheck.visibility = if (v === chosen) View.VISIBLE else View.INVISIBLE
            b.root.setOnClickListener {
                chosen = v
                showChosen()
                dialog?.dismiss()
            }
        }
        adapter.items = variants
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        dialog = MaterialAlertDialogBuilder(this).setTitle(R.string.choose_variant).setView(list).show()
    }

    private fun downloadOrOpen() {
        // An installed package is launched instead of downloaded; if it has no launch intent
        // nothing starts, but the method still returns here.
        installedPackage?.let { pkg -> packageManager.getLaunchIntentForPackage(pkg)?.let { startActivity(it) }; return }
        val repo = repo ?: return
        val asset = chosen?.asset ?: return
        lifecycleScope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    // Files go under filesDir/apks and take the asset's name, so a later download
                    // with the same name overwrites the earlier file.
                    val file = File(File(filesDir, "apks").apply { mkdirs() }, asset.name)
                    app.httpClient.newCall(Request.Builder().url(asset.browserDownloadUrl).build()).execute().use { response ->
                        if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                        // Streams the body to disk on the IO dispatcher; a non-2xx response throws
                        // before anything is written, and the catch below handles it.
                        file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    }
                    file
                }
                // The package name is read from the downloaded archive; if it cannot be parsed,
                // the asset name becomes the error message.
                val pkg = packageManager.getPackageArchiveInfo(file.path, 0)?.packageName
                    ?: throw java.io.IOException(asset.name)
                // Saved before the installer runs; if the user cancels, the next refreshInstalled
                // finds the package missing and deletes this mapping.
                app.database.installedAppMappingDao()
                    .saveMapping(InstalledAppMapping(repo.owner.login, repo.name, pkg, System.currentTimeMillis()))
                // The authority must match a FileProvider declared for this app whose paths cover
                // the apks folder; the read grant lets the installer open the content URI.
                val uri = FileProvider.getUriForFile(this@DetailActivity, "$packageName.files", file)
                startActivity(
                    Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                )
            } catch (e: Exception) {
                // Network, parse and provider failures all end here and are shown in the shared
                // error view.
                showError(getString(R.string.download_failed, e.message))
            }
        }
    }

    private suspend fun refreshInstalled() {
        val repo = repo ?: return
        val dao = app.database.installedAppMappingDao()
        val pkg = dao.getPackageName(repo.owner.login, repo.name)
        // A stored mapping counts only while its package is still on the device; a stale one is
        // deleted on the next line.
        installedPackage = pkg?.takeIf { isInstalled(it) }
        if (pkg != null && installedPackage == null) dao.deleteMapping(repo.owner.login, repo.name)
        binding.tvDownloadAction.setText(if (installedPackage == null) R.string.install else R.string.open)
        binding.btnUninstall.visibility = if (installedPackage == null) View.GONE else View.VISIBLE
    }

    private fun showFullscreen(start: Int) {
        val pager = ViewPager2(this)
        pager.adapter = BindingAdapter(ItemScreenshotFullscreenBinding::inflate) { b, url: String, _ ->
            b.progressBar.visibility = View.VISIBLE
            ImageLoader.load(b.ivScreenshot, url) { b.progressBar.visibility = View.GONE }
        }.apply { items = screenshots.items }
        // false jumps straight to the page with no scroll animation; the pager holds the same URLs
        // as the thumbnail strip, so the positions match.
        pager.setCurrentItem(start, false)
        Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(pager) }.show()
    }

    companion object {
        const val EXTRA_REPO_ID = "repo_id"
        const val EXTRA_FULL_NAME = "full_name"
        private const val UNIVERSAL = "universal"

        /**
         * Passes both keys, so load can fall back to the full name if the id lookup finds nothing.
         */
        fun open(context: Context, repo: GitHubRepo) = context.startActivity(
            Intent(context, DetailActivity::class.java).putExtra(EXTRA_REPO_ID, repo.id).putExtra(EXTRA_FULL_NAME, repo.fullName),
        )

        /**
         * The checks run in order, so more specific tokens win: "x86_64" is tested before "x86",
         * which it contains, and "arm64"/"aarch64" before the 32-bit ARM names. The name is
         * lowercased first, so "App-X86_64.apk" gives x86_64, and a name with no token, such as
         * "app-release.apk", gives universal.
         */
        fun archOf(fileName: String): String {
            val name = fileName.lowercase()
            return when {
                "arm64" in name || "aarch64" in name -> "arm64-v8a"
                "armeabi" in name || "armv7" in name -> "armeabi-v7a"
                "x86_64" in name || "x64" in name -> "x86_64"
                "x86" in name -> "x86"
                else -> UNIVERSAL
            }
        }
    }
}
