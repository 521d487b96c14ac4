/*
 * Declares suspend operations to read, save and remotely fetch the app configuration.
 */
package com.ralvevik.content

import com.ralvevik.revamp2022.model.AppConfig

interface AppConfigRepository {
    suspend fun getAppConfig(): Result<AppConfig>
    suspend fun saveAppConfig(appConfig: AppConfig)
    suspend fun fetchAppConfigFromApi(): Result<AppConfig>
}
