/*
 * Turns lists of items into RecyclerView rows and loads avatar images over the network. Both
 * adapters hold a replaceable items list whose setter redraws every row. AppCardAdapter picks a
 * featured or a trending card per position and fills either one through a shared show method,
 * which starts the avatar load and opens DetailActivity on a tap. ImageLoader downloads on the IO
 * dispatcher with the app's shared OkHttpClient, keeps bitmaps in a small LRU cache, and uses the
 * ImageView's tag to ignore results for views that were rebound meanwhile.
 */
package com.tordetia.repostore.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.Chip
import com.tordetia.repostore.R
import com.tordetia.repostore.app
import com.tordetia.repostore.data.model.AppItem
import com.tordetia.repostore.databinding.ItemFeaturedAppBinding
import com.tordetia.repostore.databinding.ItemTrendingAppBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Keeps the binding so that binding code can reach a row's views without looking them up again.
 */
class BindingHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/** A list whose rows are one view binding each. */
class BindingAdapter<T, B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B,
    private val bind: (B, T, Int) -> Unit,
) : RecyclerView.Adapter<BindingHolder<B>>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            // A full redraw with no diffing, so each assignment rebinds every visible row.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) = bind(holder.binding, items[position], position)
}

/** App cards: the first one featured when [featuredFirst], the others as trending cards. A tap opens the app. */
class AppCardAdapter(private val featuredFirst: Boolean = false) : RecyclerView.Adapter<BindingHolder<ViewBinding>>() {
    var items: List<AppItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    /**
     * View type 1 is the featured card and 0 the trending card; with featuredFirst and four items
     * the types are 1, 0, 0, 0.
     */
    override fun getItemViewType(position: Int) = if (featuredFirst && position == 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        return BindingHolder(
            if (viewType == 1) ItemFeaturedAppBinding.inflate(inflater, parent, false)
            else ItemTrendingAppBinding.inflate(inflater, parent, false),
        )
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewBinding>, position: Int) {
        val item = items[position]
        when (val b = holder.binding) {
            is ItemFeaturedAppBinding -> show(item, b.root, b.tvAppName, b.tvDeveloper, b.tvLanguage, b.tvStars, b.chipTag, b.ivAppIcon)
            is ItemTrendingAppBinding -> show(item, b.root, b.tvAppName, b.tvDeveloper, b.tvLanguage, b.tvStars, b.chipTag, b.ivAppIcon)
        }
    }

    private fun show(item: AppItem, root: View, name: TextView, developer: TextView, language: TextView, stars: TextView, tag: Chip, icon: ImageView) {
        name.text = item.repo.name
        developer.text = item.repo.owner.login
        language.text = item.repo.language.orEmpty()
        stars.text = root.context.getString(R.string.stars, item.repo.stars)
        tag.text = item.latestRelease?.tagName
        // Text and visibility are both set on every bind, so a recycled card never keeps the chip
        // of its previous item.
        tag.visibility = if (item.latestRelease == null) View.GONE else View.VISIBLE
        ImageLoader.load(icon, item.repo.owner.avatarUrl)
        root.setOnClickListener { DetailActivity.open(root.context, item.repo) }
    }
}

/** Loads images with the app's own HTTP client; the placeholder shows until one arrives, and on failure. */
object ImageLoader {
    private val scope = MainScope()
    /**
     * Holds at most 40 bitmaps, counted per entry and not by bytes; the least recently used entry
     * is evicted first.
     */
    private val cache = LruCache<String, Bitmap>(40)

    fun load(view: ImageView, url: String?, onDone: () -> Unit = {}) {
        // The tag records which URL this view wants now; a download that ends after the view was
        // given another URL finds a different tag and leaves the view alone.
        view.tag = url
        val cached = url?.let { cache.get(it) }
        // A cache hit or a null URL is settled at once on the calling thread, and onDone runs
        // before returning.
        if (cached != null || url == null) {
            if (cached != null) view.setImageBitmap(cached) else view.setImageResource(R.drawable.ic_placeholder)
            onDone()
            return
        }
        view.setImageResource(R.drawable.ic_placeholder)
        val client = view.context.app.httpClient
        scope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // A network error, a bad URL, a failed response or an undecodable body all give
                // null, so the placeholder stays.
                runCatching {
                    client.newCall(Request.Builder().url(url).build()).execute().use {
                        if (it.isSuccessful) BitmapFactory.decodeStream(it.body!!.byteStream()) else null
                    }
                }.getOrNull()
            }
            // Cached even if the view has moved on, so the next request for this URL is served
            // from memory.
            bitmap?.let { cache.put(url, it) }
            // onDone runs only while the view still wants this URL, and then also when the
            // download failed.
            if (view.tag == url) {
                bitmap?.let(view::setImageBitmap)
                onDone()
            }
        }
    }
}

fun Context.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/**
 * Looks the package up with no extra flags; NameNotFoundException means it is not installed.
 */
fun Context.isInstalled(packageName: String): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
