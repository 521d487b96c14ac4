/*
 * Reads and saves the configuration through the data store and fetches it from the network
 * service. A fetched copy is then handed to the store, the in-memory manager, the network settings
 * and the shared AppConfig instance.
 */
package com.ralvevik.data

import com.ralvevik.content.AppConfigRepository
import com.ralvevik.content.AppDataStore
import com.ralvevik.di.NewsAppService
import com.ralvevik.revamp2022.model.AppConfig
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AppConfigRepositoryImpl @Inject constructor(
    private val appDataStore: AppDataStore,
    private val newsAppService: NewsAppService,
    private val networkConfig: NetworkConfig,
    private val appConfigManager: AppConfigManager,
) : AppConfigRepository {

    override suspend fun getAppConfig(): Result<AppConfig> {
        Timber.d("getAppConfig: gemini=%s", appDataStore)
        return appDataStore.getAppConfig()
    }

    override suspend fun saveAppConfig(appConfig: AppConfig) {
        Timber.e("saveAppConfig: %s", appConfig)
        return appDataStore.saveAppConfig(appConfig)
    }

    override suspend fun fetchAppConfigFromApi(): Result<AppConfig> {
        // Any exception from the service call or the four updates becomes a failure Result, and
        // steps after the throwing one are skipped.
        return runCatching {
            newsAppService.getAppConfig().run {
                copy().apply {
                    // Saving to the store comes first, so a failed save leaves the in-memory
                    // holders unchanged.
                    appDataStore.saveAppConfig(this)
                    appConfigManager.setAppConfig(this)
                    networkConfig.init(this)
                    AppConfig.setInstance(this)
                }
            }
        }
    }
}
