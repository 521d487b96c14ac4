/*
 * Keeps app settings in one Preferences DataStore, with each value stored as a string, mostly JSON
 * made by Gson. Reads go through Flows mapped from the DataStore data. The suspend getters take
 * the first emission of those flows, which is a one-shot snapshot. Writes go through edit. The
 * tagging-news and user-location lists share the generic getList and put helpers, while the app
 * config has its own read and save paths.
 */
package com.ralvevik.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvevik.data.remote.model.AppConfig
import com.obmemex.ralvevik.model.NewsTags
import com.obmemex.ralvevik.model.traffic.Location
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Singleton
class AppDataStore
@Inject
constructor(
    @param:ApplicationContext private val context: Context,
    private val gson: Gson
) {

    // The delegate gives a single DataStore for the file "news_app", and all keys below are
    // entries in that one file.
    private val Context.dataStore by preferencesDataStore(name = "news_app")

    private val appConfigKey = stringPreferencesKey("app_config")

    private val userLocationKey = stringPreferencesKey("user_location")

    private val taggingNewsKey = stringPreferencesKey("tagging_news")

    // ==================== Flow 属性 ====================

    /**
     * App 配置流
     */
    val appConfigFlow: Flow<AppConfig?> = context.dataStore.data.map { preferences ->
        preferences[appConfigKey]?.let { gson.fromJson(it, AppConfig::class.java) }
    }

    // Both list flows emit an empty list when the key is absent, when the JSON decodes to null, or
    // when decoding throws.
    val taggingNews = getList<NewsTags>(taggingNewsKey)

    val userLocation = getList<Location>(userLocationKey)

    // The reified T lets TypeToken.getParameterized build the runtime type List<T>, such as
    // List<Location>, so Gson creates elements of that class.
    private inline fun <reified T> getList(
        key: Preferences.Key<String>,
        defaultValue: List<T> = emptyList()
    ): Flow<List<T>> = context.dataStore.data.map { preferences ->
        preferences[key]?.let { json ->
            try {
                // 使用 TypeToken 获取 List<T> 的类型
                val type = TypeToken.getParameterized(List::class.java, T::class.java).type
                gson.fromJson<List<T>>(json, type) ?: defaultValue
            } catch (e: Exception) {
                Timber.e(e, "Failed to deserialize list from JSON: %s", e.message)
                // The error is logged and the default is returned, so the flow keeps emitting
                // instead of ending with an exception.
                defaultValue
            }
        } ?: defaultValue
    }

    private inline fun <reified T : List<T>> get(key: Preferences.Key<String>): Flow<List<T>> {
        return context.dataStore.data.map { preferences ->
            preferences[key]?.let {
                val listType = object : TypeToken<List<T>>() {}.type
                gson.fromJson<List<T>>(it, listType)!!
            } ?: emptyList()
        }
    }

    // ==================== 挂起函数方法 ====================
    suspend fun getAppConfig(): Result<AppConfig?> {
        return runCatching {
            // runCatching turns a parse error into a failed Result. When the key is missing,
            // fromJson gets a null string and Gson returns null, so the result is success(null).
            gson.fromJson(context.dataStore.data.first()[appConfigKey], AppConfig::class.java)
        }
    }

    suspend fun saveAppConfig(appConfig: AppConfig) {
        val json = gson.toJson(appConfig)
        // edit commits atomically and replaces the whole stored config.
        context.dataStore.edit { it[appConfigKey] = json }
        Timber.d("saveAppConfig: gemini=%s", json)
    }

    // ==================== 挂起函数方法 ====================
    /**
     * 将值写入 DataStore；非字符串的值先序列化为 JSON
     * @param key   存什么字段
     * @param value 要写入的值
     */
    private suspend fun <T> put(key: Preferences.Key<String>, value: T) {
        try {
            // Strings are stored unchanged, not JSON-quoted. Other values become JSON, so a list
            // of NewsTags becomes a JSON array.
            val json = when (value) {
                is String -> value
                else -> gson.toJson(value)
            }
            context.dataStore.edit { it[key] = json }
        } catch (e: IOException) {
            Timber.e(e, "Failed to put value to DataStore: %s", e.message)
        } catch (e: Exception) {
            Timber.e(e, "Failed to serialize value to JSON: %s", e.message)
        }
    }

    /**
     * 将字符串写入 DataStore
     * @param key   存什么字段
     * @param value 要写入的值
     */
    suspend fun put(key: String, value: String) {
        // The key is built from the raw name, so passing "app_config" would overwrite the stored
        // config with this string.
        put(stringPreferencesKey(key), value)

    }

    /**
     * 获取新闻标记列表
     * @return 新闻标记列表
     */
    suspend fun getTaggingNews(): List<NewsTags> = taggingNews.first()

    /**
     * 设置新闻标记列表
     * @param newsTags 新闻标记列表
     */
    suspend fun setTaggingNews(newsTags: List<NewsTags>) {
        put(taggingNewsKey, newsTags)
    }

    suspend fun getUserLocation(): List<Location> = userLocation.first()

    suspend fun setUserLocation(users: List<Location>) {
        put(userLocationKey, users)
    }

}
