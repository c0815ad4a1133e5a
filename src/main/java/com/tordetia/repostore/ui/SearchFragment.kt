/*
 * Runs a GitHub app search one page at a time and keeps every loaded item in results. Filters and
 * sorting are applied only in render, so changing them never fetches again. search resets paging
 * and loads page 1, and scrolling to the bottom loads the next page until a page adds nothing new
 * or fails. loading and searchJob allow one request at a time, and a cancelled request is dropped
 * before it can change any state.
 */
package com.tordetia.repostore.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordetia.repostore.R
import com.tordetia.repostore.app
import com.tordetia.repostore.data.model.AppItem
import com.tordetia.repostore.data.repository.RelevanceComparator
import com.tordetia.repostore.data.repository.searchAppsPage
import com.tordetia.repostore.databinding.FragmentSearchBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** Searches GitHub for apps, page by page, and filters and orders what was loaded. */
class SearchFragment : Fragment() {
    private var _binding: FragmentSearchBinding? = null
    private val binding get() = _binding!!
    private val adapter = AppCardAdapter()
    /**
     * Trimmed text of the current search; empty means no search, which blocks loadPage and blanks
     * the results counter.
     */
    private var query = ""
    private var results = listOf<AppItem>()
    /**
     * Number of pages already loaded; the next request asks for page + 1.
     */
    private var page = 0
    /**
     * Set when a page adds no new repositories or a request fails, and it stops paging until the
     * next search.
     */
    private var endReached = false
    private var searchJob: Job? = null
    private var loading = false
    /**
     * Holds the id of the selected sort chip; chip_sort means relevance order.
     */
    private var sort = R.id.chip_sort
    private var language: String? = null
    private var apkOnly = false

    private val voice = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // Only a confirmed result with at least one transcription starts a search, and it uses the
        // first one.
        if (result.resultCode == Activity.RESULT_OK && text != null) {
            binding.etSearch.setText(text)
            search(text)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvSearchResults.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSearchResults.adapter = adapter
        binding.rvSearchResults.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on any scroll once the list cannot move further down; loadPage's guards
                // stop repeated calls from starting parallel requests.
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(v.text.toString())
            // The action is consumed only for the search key, and other actions get their default
            // handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.btnClear.setOnClickListener {
            binding.etSearch.setText("")
            // Cancelling the job and clearing loading let a new search start at once; the empty
            // query makes render show a blank list with no "no results" message.
            searchJob?.cancel()
            loading = false
            query = ""
            results = emptyList()
            render()
        }
        binding.btnBack.setOnClickListener { (activity as? MainActivity)?.bottomNav?.selectedItemId = R.id.nav_trending }
        binding.btnVoice.setOnClickListener {
            try {
                voice.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
            } catch (e: ActivityNotFoundException) {
                showMessage(e.message)
            }
        }
        binding.btnFilter.setOnClickListener {
            val container = binding.filterChipsContainer
            container.visibility = if (container.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        listOf(binding.chipSort, binding.chipStars, binding.chipUpdated).forEach { chip ->
            chip.setOnClickListener {
                // The three sort chips act as a single choice, and render syncs their checked
                // state.
                sort = chip.id
                render()
            }
        }
        binding.chipHasApk.setOnClickListener {
            apkOnly = !apkOnly
            render()
        }
        binding.chipLanguage.setOnClickListener { pickLanguage() }
        binding.chipReset.setOnClickListener {
            sort = R.id.chip_sort
            language = null
            apkOnly = false
            render()
        }
        render()
    }

    private fun search(text: String) {
        if (text.isBlank()) return
        query = text.trim()
        results = emptyList()
        page = 0
        endReached = false
        searchJob?.cancel()
        loading = false
        loadPage()
    }

    private fun loadPage() {
        if (query.isEmpty() || endReached || loading) return
        loading = true
        // The skeleton covers only the first page; later pages are appended below the existing
        // list.
        val first = page == 0
        binding.skeletonLayout.root.visibility = if (first) View.VISIBLE else View.GONE
        binding.layoutEmpty.visibility = View.GONE
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            val result = requireContext().app.repository.searchAppsPage(query, page + 1)
            // If a newer search or a clear cancelled this job during the call, this throws, so
            // stale results never reach the new state.
            ensureActive()
            loading = false
            binding.skeletonLayout.root.visibility = View.GONE
            result.onSuccess { items ->
                val added = items.filter { item -> results.none { it.repo.id == item.repo.id } }
                // Items whose repo id is already loaded are dropped, and a page that adds nothing
                // ends paging; for example, a page 2 whose ten items all appeared on page 1 sets
                // endReached.
                endReached = added.isEmpty()
                results = results + added
                page++
                render()
            }.onFailure {
                // A failure stops paging; only a failed first page shows its message, and later
                // pages fail silently.
                endReached = true
                if (first) showMessage(it.message)
            }
        }
    }

    private fun pickLanguage() {
        // Offers only the languages of results already loaded, deduplicated and sorted.
        val languages = results.mapNotNull { it.repo.language }.distinct().sorted()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.filter_language)
            .setItems(languages.toTypedArray()) { _, which ->
                language = languages[which]
                render()
            }
            .show()
        render() // the tap toggled the chip; it stays checked only once a language is picked
    }

    private fun render() {
        // Splitting on single spaces and dropping blanks turns "music  player" into ["music",
        // "player"]; these words and the whole lowercased query feed the relevance order.
        val words = query.lowercase().split(" ").filter { it.isNotBlank() }
        // The APK filter keeps only items whose latest release has an APK asset, so items with no
        // known release are dropped.
        val shown = results
            .filter { language == null || it.repo.language == language }
            .filter { !apkOnly || it.latestRelease?.assets?.any { a -> a.isApk } == true }
            .let { list ->
                when (sort) {
                    R.id.chip_stars -> list.sortedByDescending { it.repo.stars }
                    R.id.chip_updated -> list.sortedByDescending { it.repo.updatedAt }
                    else -> list.sortedWith(RelevanceComparator(query.lowercase(), words))
                }
            }
        adapter.items = shown
        binding.chipSort.isChecked = sort == R.id.chip_sort
        binding.chipStars.isChecked = sort == R.id.chip_stars
        binding.chipUpdated.isChecked = sort == R.id.chip_updated
        binding.chipLanguage.isChecked = language != null
        binding.chipLanguage.text = language?.let { getString(R.string.filter_language_value, it) } ?: getString(R.string.filter_language)
        binding.chipHasApk.isChecked = apkOnly
        binding.tvResultsCount.text = if (query.isEmpty()) "" else getString(R.string.results_count, shown.size)
        // Skipped while a page is loading, so an empty list during a fetch does not claim there
        // are no results.
        if (query.isNotEmpty() && shown.isEmpty() && !loading) showMessage(getString(R.string.no_results))
        else binding.layoutEmpty.visibility = View.GONE
    }

    private fun showMessage(message: String?) {
        binding.tvMessage.text = message
        binding.layoutEmpty.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding getter throws after this; loadPage's coroutine runs in the view lifecycle
        // scope and is cancelled with the view.
        _binding = null
    }
}
