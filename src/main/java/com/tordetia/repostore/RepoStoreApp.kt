/*
 * Holds the app-wide objects that the rest of the code reaches through Context.app: a Room
 * database, one OkHttp client, and a GitHubRepository built from both through a Retrofit API. Each
 * of the three is created on first access and then reused, so image downloads and API calls share
 * one HTTP client. The theme choice lives in the private "settings" preferences, and onCreate
 * turns it into a night mode and into a dynamic-colour switch.
 */
package com.tordetia.repostore

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.room.Room
import com.google.android.material.color.DynamicColors
import com.tordetia.repostore.data.api.GitHubApi
import com.tordetia.repostore.data.db.AppDatabase
import com.tordetia.repostore.data.repository.GitHubRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Creates, once for the whole app, the database, the HTTP client and the GitHub repository. */
class RepoStoreApp : Application() {
    /** GitHub's API, unless the `repostore.api.url` setting points elsewhere (the stand-in in stubs/). */
    val apiBaseUrl: String get() = System.getProperty("repostore.api.url") ?: "https://api.github.com/"

    val database: AppDatabase by lazy {
        Room.databaseBuilder(this, AppDatabase::class.java, "repostore.db").build()
    }

    val httpClient: OkHttpClient by lazy { OkHttpClient() }

    /** The chosen theme: one of [THEME_SYSTEM], [THEME_LIGHT], [THEME_DARK], [THEME_FOR_YOU]. */
    var theme: String
        get() = getSharedPreferences("settings", MODE_PRIVATE).getString("theme", THEME_SYSTEM)!!
        set(value) = getSharedPreferences("settings", MODE_PRIVATE).edit().putString("theme", value).apply()

    override fun onCreate() {
        super.onCreate()
        applyTheme()
        // The lambda reads the stored theme each time it runs, so dynamic colours follow whatever
        // theme is saved when an activity asks, not the value at startup.
        DynamicColors.applyToActivitiesIfAvailable(this) { _, _ -> theme == THEME_FOR_YOU }
    }

    /**
     * Any other stored value, including THEME_SYSTEM and THEME_FOR_YOU, falls through to following
     * the system's night mode.
     */
    fun applyTheme() = AppCompatDelegate.setDefaultNightMode(
        when (theme) {
            THEME_LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            THEME_DARK -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        },
    )

    val repository: GitHubRepository by lazy {
        val api = Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GitHubApi::class.java)
        GitHubRepository(api, database.repoDao())
    }

    companion object {
        const val THEME_SYSTEM = "system"
        const val THEME_LIGHT = "light"
        const val THEME_DARK = "dark"
        const val THEME_FOR_YOU = "for_you"
    }
}

/**
 * Throws ClassCastException if the application context is not a RepoStoreApp.
 */
val Context.app: RepoStoreApp get() = applicationContext as RepoStoreApp
