package com.tordetia.repostore

import android.app.Application
import android.content.Context
import androidx.room.Room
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

    val repository: GitHubRepository by lazy {
        val api = Retrofit.Builder()
            .baseUrl(apiBaseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GitHubApi::class.java)
        GitHubRepository(api, database.repoDao())
    }
}

val Context.app: RepoStoreApp get() = applicationContext as RepoStoreApp
