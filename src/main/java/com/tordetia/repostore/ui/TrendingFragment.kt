/*
 * Shows the trending apps in a list whose adapter features the first card, with a central progress
 * bar, pull-to-refresh and an error text. The binding exists only from onCreateView to
 * onDestroyView. onViewCreated wires the list and the refresh listener and then calls load, and
 * each swipe calls load again. load starts the repository fetch in the view lifecycle's coroutine
 * scope, so the job is tied to the view rather than the fragment.
 */
package com.tordetia.repostore.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordetia.repostore.app
import com.tordetia.repostore.databinding.FragmentTrendingBinding
import kotlinx.coroutines.launch

/** Popular Android apps with an APK release, the first one featured. */
class TrendingFragment : Fragment() {
    private var _binding: FragmentTrendingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it is only used while a view
     * exists.
     */
    private val binding get() = _binding!!
    private val adapter = AppCardAdapter(featuredFirst = true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTrendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvTrending.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTrending.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        binding.tvError.visibility = View.GONE
        // During a swipe the refresh layout already shows its own spinner, so the central bar
        // stays hidden and only one indicator is visible.
        binding.progressBar.visibility = if (binding.swipeRefresh.isRefreshing) View.GONE else View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val result = requireContext().app.repository.fetchTrendingApps()
            // Both indicators are cleared before the result is examined, so loading ends the same
            // way on success and on failure.
            binding.progressBar.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
            // On success the adapter's items are replaced as a whole. On failure the previous list
            // stays on screen under the message.
            result.onSuccess { adapter.items = it }.onFailure {
                binding.tvError.text = it.message
                binding.tvError.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the view hierarchy, because the fragment can outlive its view,
        // for example on the back stack.
        _binding = null
    }
}
