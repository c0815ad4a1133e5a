/*
 * Holds a release and its downloadable files as GitHub's JSON gives them, with snake_case names
 * mapped by SerializedName.
 */
package com.tordetia.repostore.data.model

import com.google.gson.annotations.SerializedName

data class GitHubRelease(
    @SerializedName("tag_name") val tagName: String,
    val name: String?,
    val body: String?,
    @SerializedName("published_at") val publishedAt: String?,
    val assets: List<GitHubAsset>,
)

data class GitHubAsset(
    val name: String,
    val size: Long,
    @SerializedName("download_count") val downloadCount: Int,
    @SerializedName("browser_download_url") val browserDownloadUrl: String,
) {
    /**
     * Matches on the file suffix in any case, so app.APK counts as well.
     */
    val isApk: Boolean get() = name.endsWith(".apk", ignoreCase = true)
}
