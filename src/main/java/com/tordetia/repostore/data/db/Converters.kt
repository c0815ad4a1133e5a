/*
 * Turns GitHubRepo's nested Owner and its topic list into JSON text columns for Room and back
 * again, with one Gson instance.
 */
package com.tordetia.repostore.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tordetia.repostore.data.model.GitHubRepo.Owner

/** Stores a repository's owner and topics as JSON text. */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromOwner(owner: Owner): String = gson.toJson(owner)

    @TypeConverter
    fun toOwner(json: String): Owner = gson.fromJson(json, Owner::class.java)

    @TypeConverter
    fun fromStringList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    /**
     * A NULL column reads back as emptyList(), while fromStringList keeps a null list as NULL, so
     * null topics come back empty after a round trip.
     */
    @TypeConverter
    fun toStringList(json: String?): List<String> =
        json?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) } ?: emptyList()
}
