package com.tordetia.repostore.data.model

/** A repository shown as an app, with its latest release when one is known. */
data class AppItem(
    val repo: GitHubRepo,
    val latestRelease: GitHubRelease?,
)
