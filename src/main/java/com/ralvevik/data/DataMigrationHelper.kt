/*
 * Copies two legacy SharedPreferences strings into AppDataStore under new keys and reports the run
 * as a Result. An exception that escapes the loop is logged and returned as a failure. An
 * IOException while writing one key is logged, and the loop moves on to the next key.
 */
package com.ralvevik.data

import android.content.SharedPreferences
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataMigrationHelper @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val appDataStore: AppDataStore
) : DataMigration {

    override suspend fun migrate() = try {
        migrateLegacyData()
        Result.success(Unit)
    } catch (e: Exception) {
        Timber.e(e, "Data migration failed: %s", e.message)
        Result.failure(e)
    }

    private suspend fun migrateLegacyData() {
        val migrationMap = mapOf(
            "userNewsTags" to "tagging_news",
            "customLocation" to "user_location",
        )

        for ((old, new) in migrationMap) {
            Timber.d("migrateLegacyData: %s ==> %s", old, new)
            // Keys with no stored string are skipped, so an absent legacy value leaves the store
            // untouched.
            sharedPreferences.getString(old, null)?.let {
                Timber.w("migrateLegacyData: %s ==> %s", new, it)
                try {
                    appDataStore.put(new, it)
                } catch (e: IOException) {
                    Timber.e(e, "Failed to migrate data: %s", e.message)
                }
            }
        }
    }
}
