/*
 * Orders app items by descending relevance to a search query. The score comes from name and
 * description matches, star count and an android topic, plus 20 when the item has a latest
 * release.
 */
package com.tordetia.repostore.data.repository

import com.tordetia.repostore.data.model.AppItem
import com.tordetia.repostore.data.model.GitHubRepo

class RelevanceComparator(
    private val queryLower: String,
    private val queryWords: List<String>,
) : Comparator<AppItem> {

    override fun compare(a: AppItem, b: AppItem): Int {
        val scoreA = relevanceScore(a.repo, queryLower, queryWords) + if (a.latestRelease != null) 20 else 0
        val scoreB = relevanceScore(b.repo, queryLower, queryWords) + if (b.latestRelease != null) 20 else 0
        // The swapped operands put higher scores first.
        return scoreB.compareTo(scoreA)
    }

    private fun relevanceScore(repo: GitHubRepo, queryLower: String, queryWords: List<String>): Double {
        var score = 0.0
        val nameLower = repo.name.lowercase()
        val descLower = repo.description?.lowercase() ?: ""
        score += when {
            nameLower == queryLower -> 100.0
            nameLower.startsWith(queryLower) -> 50.0
            nameLower.contains(queryLower) -> 25.0
            // Needs every query word somewhere in the name. An empty word list makes all() true,
            // which scores 20.
            queryWords.all { nameLower.contains(it) } -> 20.0
            else -> 0.0
        }
        score += when {
            descLower.contains(queryLower) -> 10.0
            queryWords.all { descLower.contains(it) } -> 5.0
            else -> 0.0
        }
        // Stars add logarithmically: 1000 stars gives log10(1000) * 5 = 15, and 10 stars gives 5.
        if (repo.stars > 0) score += kotlin.math.log10(repo.stars.toDouble()) * 5
        val hasAndroidTopic = repo.topics?.any { it.lowercase().contains("android") } == true
        if (hasAndroidTopic) score += 15.0
        return score
    }
}
