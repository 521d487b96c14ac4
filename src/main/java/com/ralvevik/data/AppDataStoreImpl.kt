/*
 * Stores the app config, tagged news and user locations as JSON strings in one Preferences
 * DataStore file named "news_app", using Gson to convert both ways. Writes go through DataStore
 * edit; reads either map every preferences snapshot into a Flow or take one snapshot with first().
 * Lists are decoded with a runtime-built List<T> type, so each list property needs only its key.
 * The class is a singleton, so only one DataStore is created for the "news_app" file, and the
 * DataStore library does not allow two active stores on the same file.
 */
package com.ralvevik.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvevik.content.AppDataStore
import com.ralvevik.revamp2022.model.AppConfig
import com.obmemex.ralvevik.model.NewsTags
import com.obmemex.ralvevik.model.traffic.Location
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import timber.log.Timber

@Singleton
class AppDataStoreImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val gson: Gson
) : AppDataStore {

    /**
     * The delegate creates the store lazily, on first access, and binds it to the file name.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "news_app")

    /**
     * Every key holds a String; objects and lists are stored as their JSON text.
     */
    private val appConfigKey = stringPreferencesKey("app_config")
    private val userLocationKey = stringPreferencesKey("user_location")
    private val taggingNewsKey = stringPreferencesKey("tagging_news")

    /**
     * Emits again whenever any key in "news_app" changes, not only app_config; nothing until a
     * config is saved.
     */
    override val appConfigFlow: Flow<AppConfig> = context.dataStore.data
        .mapNotNull { preferences ->
            gson.fromJson(preferences[appConfigKey], AppConfig::class.java)
        }

    /**
     * Read and parse errors, and a config never saved, come back as a failure instead of being
     * thrown.
     */
    override suspend fun getAppConfig(): Result<AppConfig> = try {
        val appConfigJson = context.dataStore.data.first()[appConfigKey]
        // Gson returns null for a null input, so a missing key reaches !! and becomes a
        // NullPointerException, which the catch below turns into a failure.
        Result.success(gson.fromJson(appConfigJson, AppConfig::class.java)!!)
    } catch (e: Throwable) {
        Result.failure(e)
    }

    override suspend fun saveAppConfig(appConfig: AppConfig) {
        val appConfigJson = gson.toJson(appConfig)

        // The edit is an atomic read-modify-write and suspends until the change is written to
        // disk.
        context.dataStore.edit { preferences ->
            preferences[appConfigKey] = appConfigJson
        }

        Timber.d("saveAppConfig: gemini=%s", appConfigJson)
    }


    private suspend fun put(
        key: Preferences.Key<String>,
        value: Any?,
    ) {
        try {
            // A String is stored as it is, so "abc" stays abc rather than "\"abc\"". Any other
            // value, null included, is written as Gson JSON, and null becomes the text null.
            val valueStr = when (value) {
                is String -> value
                else -> gson.toJson(value)
            }
            context.dataStore.edit { preferences ->
                preferences[key] = valueStr
            }
        } catch (e: IOException) {
            // A write failure is only logged, so callers never see an exception from put.
            Timber.e(e, "Failed to put value to DataStore: %s", e.message)
        } catch (e: Exception) {
            // Other failures, mostly from Gson serialization, are logged and swallowed in the same
            // way.
            Timber.e(e, "Failed to serialize value to JSON: %s", e.message)
        }
    }

    // Falls back to defaultValue when the key is missing, the JSON is null or it cannot be parsed.
     private inline fun <reified T> getList(
        key: Preferences.Key<String>,
        defaultValue: List<T> = emptyList()
    ): Flow<List<T>> {
        return context.dataStore.data.map { preferences ->
            val valueStr = preferences[key]
            if (valueStr != null) {
                try {
                    // The reified T lets the element type survive erasure: with T = Location this
                    // builds List<Location>, so elements are not parsed as generic maps.
                    val listType = TypeToken.getParameterized(List::class.java, T::class.java).type
                    // The stored text null parses to null, so that case also falls back to the
                    // default.
                    gson.fromJson<List<T>>(valueStr, listType) ?: defaultValue
                } catch (e: Exception) {
                    Timber.e(e, "Failed to deserialize list from JSON: %s", e.message)
                    defaultValue
                }
            } else {
                defaultValue
            }
        }
    }

    private inline fun <reified T : List<T>> get(key: Preferences.Key<String>): Flow<List<T>> {
        return context.dataStore.data.map {
            val value = it[key]

            if (value == null) {
                emptyList()
            } else {
                val listType = object : TypeToken<List<T>>() {}.type
                gson.fromJson<List<T>>(value, listType)!!
            }
        }
    }


    override suspend fun put(key: String, value: String) {
        // The raw name gets a fresh String key, and the value is stored without JSON encoding.
        stringPreferencesKey(key).let { put(it, value) }
    }

    /**
     * Until tags are saved, this emits an empty list.
     */
    override val taggingNews: Flow<List<NewsTags>> = getList(taggingNewsKey)

    override suspend fun getTaggingNews(): List<NewsTags> {
        TODO("Not yet implemented")
    }

    override suspend fun setTaggingNews(tags: List<NewsTags>) {
        // Gson writes the list as a JSON array, which the taggingNews flow reads back.
        put(taggingNewsKey, tags)
    }

    /**
     * Until locations are saved, this emits an empty list.
     */
    override val userLocation: Flow<List<Location>> = getList(userLocationKey)

    override suspend fun getUserLocation(): List<Location> {
        TODO("Not yet implemented")
    }

    override suspend fun setUserLocation(locations: List<Location>) {
        put(userLocationKey, locations)
    }

}
