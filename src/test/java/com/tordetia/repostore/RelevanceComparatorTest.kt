/*
 * Checks the order RelevanceComparator gives a mixed list of apps. The apps share the same repo
 * JSON as the other tests, each with an id derived from its name's hash and no release.
 */
package com.tordetia.repostore

import com.google.gson.Gson
import com.tordetia.repostore.data.model.AppItem
import com.tordetia.repostore.data.model.GitHubRepo
import com.tordetia.repostore.data.repository.RelevanceComparator
import org.junit.Assert.assertEquals
import org.junit.Test

class RelevanceComparatorTest {
    private fun item(name: String, stars: Int, description: String? = null, topics: List<String> = emptyList()) =
        AppItem(Gson().fromJson(TestGitHub.repo(name.hashCode().toLong(), name, stars = stars, description = description, topics = topics), GitHubRepo::class.java), null)

    @Test
    fun ordersByNameMatchThenDescriptionStarsAndTopic() {
        val items = listOf(
            item("my-notes-app", 0),
            item("notes", 0),
            item("notes-pro", 0),
            item("other", 0, description = "keeps notes"),
            item("other-popular", 1_000_000),
            item("note keeper plus", 0, topics = listOf("android")),
        )
        // The comparator gets the query and a one-word term list. Going by the scores in the
        // comment below, other-popular (30) sorts between notes-pro (50) and my-notes-app (25), so
        // enough stars can outrank a name that merely contains the query.
        val sorted = items.sortedWith(RelevanceComparator("notes", listOf("notes")))
        // exact 100, prefix 50, a million stars 30, contains 25, android topic 15, description 10
        assertEquals(listOf("notes", "notes-pro", "other-popular", "my-notes-app", "note keeper plus", "other"), sorted.map { it.repo.name })
    }
}
