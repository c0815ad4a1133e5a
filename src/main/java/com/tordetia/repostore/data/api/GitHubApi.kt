/*
 * Declares for Retrofit the GitHub REST calls the app makes: repository search, the releases,
 * latest release and README of one repository, and a user with that user's repositories. Each call
 * is a suspend function whose JSON body Gson turns into the model classes. The README is the
 * exception and comes back as raw bytes.
 */
package com.tordetia.repostore.data.api

import com.tordetia.repostore.data.model.GitHubRelease
import com.tordetia.repostore.data.model.GitHubRepo
import com.tordetia.repostore.data.model.GitHubUser
import com.tordetia.repostore.data.model.SearchResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/** The part of GitHub's REST API that the app calls. */
interface GitHubApi {
    @GET("search/repositories")
    suspend fun searchRepositories(
        @Query("q") query: String,
        @Query("sort") sort: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
    ): SearchResponse

    @GET("repos/{owner}/{repo}/releases")
    suspend fun getReleases(
        @Path("owner") owner: String,
        @Path("repo") repo: String,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
    ): List<GitHubRelease>

    @GET("repos/{owner}/{repo}/releases/latest")
    suspend fun getLatestRelease(@Path("owner") owner: String, @Path("repo") repo: String): GitHubRelease

    /**
     * The raw media type makes the README arrive as the file's own text rather than a JSON
     * wrapper, which is why the return type is a bare ResponseBody.
     */
    @Headers("Accept: application/vnd.github.raw")
    @GET("repos/{owner}/{repo}/readme")
    suspend fun getReadme(@Path("owner") owner: String, @Path("repo") repo: String): ResponseBody

    @GET("users/{user}")
    suspend fun getUser(@Path("user") user: String): GitHubUser

    @GET("users/{user}/repos")
    suspend fun getUserRepos(
        @Path("user") user: String,
        @Query("per_page") perPage: Int,
        @Query("sort") sort: String,
    ): List<GitHubRepo>
}
