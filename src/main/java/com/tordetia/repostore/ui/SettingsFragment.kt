/*
 * Builds the settings screen from cards that open dialogs, other activities or system settings.
 * The theme cards write app.theme and call app.applyTheme, and they recreate the activity only
 * when the dynamic-colour theme is entered or left. Licences come from a raw JSON resource parsed
 * with Gson, and donation targets are the installed apps that can view the donation link; showList
 * shows both in a dialog holding a RecyclerView.
 */
package com.tordetia.repostore.ui

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.tordetia.repostore.R
import com.tordetia.repostore.RepoStoreApp
import com.tordetia.repostore.app
import com.tordetia.repostore.databinding.FragmentSettingsBinding
import com.tordetia.repostore.databinding.ItemLicenseBinding
import com.tordetia.repostore.databinding.ItemPaymentAppBinding

/** Theme, language, My apps, licences, donation, developer and about. */
class SettingsFragment : Fragment() {
    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Gson fills these from the licences JSON, so the JSON field names must match these property
     * names.
     */
    class Library(val name: String, val author: String, val description: String, val license: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val app = requireContext().app
        // Maps each theme constant to its card, check icon and label.
        val themes = mapOf(
            RepoStoreApp.THEME_SYSTEM to Triple(binding.themeSystemCard, binding.ivThemeSystem, binding.tvThemeSystem),
            RepoStoreApp.THEME_LIGHT to Triple(binding.themeLightCard, binding.ivThemeLight, binding.tvThemeLight),
            RepoStoreApp.THEME_DARK to Triple(binding.themeDarkCard, binding.ivThemeDark, binding.tvThemeDark),
            RepoStoreApp.THEME_FOR_YOU to Triple(binding.themeForYouCard, binding.ivThemeForYou, binding.tvThemeForYou),
        )
        // The current theme gets a visible check and a bold label; the others keep their space
        // with INVISIBLE and get a normal label.
        fun mark() = themes.forEach { (theme, views) ->
            views.second.visibility = if (theme == app.theme) View.VISIBLE else View.INVISIBLE
            views.third.setTypeface(null, if (theme == app.theme) Typeface.BOLD else Typeface.NORMAL)
        }
        themes.forEach { (theme, views) ->
            views.first.setOnClickListener {
                // Computed before app.theme changes: light to dark gives false and relies on
                // applyTheme alone, while moving into or out of THEME_FOR_YOU gives true and
                // recreates the activity.
                val dynamicChanged = (theme == RepoStoreApp.THEME_FOR_YOU) != (app.theme == RepoStoreApp.THEME_FOR_YOU)
                app.theme = theme
                mark()
                app.applyTheme()
                if (dynamicChanged) requireActivity().recreate()
            }
        }
        mark()

        // Shows the display name of the configuration's first locale.
        binding.tvCurrentLanguage.text = resources.configuration.locales[0].displayName
        binding.languageCard.setOnClickListener {
            startActivity(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 (Tiramisu) this opens the per-app language page for this
                    // package; older versions get the system language settings.
                    Intent(Settings.ACTION_APP_LOCALE_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                } else {
                    Intent(Settings.ACTION_LOCALE_SETTINGS)
                },
            )
        }
        binding.myAppsCard.setOnClickListener { startActivity(Intent(requireContext(), MyAppsActivity::class.java)) }
        binding.licensesCard.setOnClickListener { showLicenses() }
        binding.donateCard.setOnClickListener { showDonate() }
        binding.developerCard.setOnClickListener { DeveloperActivity.open(requireContext(), getString(R.string.developer_login)) }
        binding.aboutCard.setOnClickListener {
            // versionName of this app's installed package, used in the about text.
            val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.about_app)
                .setMessage(getString(R.string.about_text, getString(R.string.app_name), version))
                .setPositiveButton(R.string.close, null)
                .show()
        }
    }

    private fun showLicenses() {
        // Reads the whole raw resource into one string, which must be a JSON array of library
        // objects.
        val json = resources.openRawResource(R.raw.licenses).bufferedReader().use { it.readText() }
        val adapter = BindingAdapter(ItemLicenseBinding::inflate) { b, library: Library, _ ->
            b.tvLibraryName.text = library.name
            b.tvLibraryAuthor.text = library.author
            b.tvLibraryDescription.text = library.description
            b.tvLicenseType.text = library.license
        }
        adapter.items = Gson().fromJson(json, Array<Library>::class.java).toList()
        showList(R.string.licenses, adapter)
    }

    private fun showDonate() {
        val link = Uri.parse(getString(R.string.donation_link))
        val pm = requireContext().packageManager
        // Finds every activity that can view the donation link; if there are none, a dialog says
        // no payment app is available.
        val apps = pm.queryIntentActivities(Intent(Intent.ACTION_VIEW, link), 0)
        if (apps.isEmpty()) {
            MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.donate).setMessage(R.string.no_payment_apps)
                .setPositiveButton(R.string.close, null).show()
            return
        }
        val adapter = BindingAdapter(ItemPaymentAppBinding::inflate) { b, info: android.content.pm.ResolveInfo, _ ->
            b.ivAppIcon.setImageDrawable(info.loadIcon(pm))
            b.tvAppName.text = info.loadLabel(pm)
            b.btnPay.setOnClickListener {
                // The explicit component sends the link to the app the user tapped, not to a
                // chooser or the default handler.
                startActivity(Intent(Intent.ACTION_VIEW, link).setClassName(info.activityInfo.packageName, info.activityInfo.name))
            }
        }
        adapter.items = apps
        showList(R.string.donate, adapter)
    }

    /**
     * Shared by the licences and donation screens: a vertical RecyclerView inside a dialog with a
     * close button.
     */
    private fun showList(title: Int, adapter: RecyclerView.Adapter<*>) {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        MaterialAlertDialogBuilder(requireContext()).setTitle(title).setView(list).setPositiveButton(R.string.close, null).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding getter throws after this, so views can be touched only between onCreateView
        // and here.
        _binding = null
    }
}
