/*
 * Lets code outside injection fetch the singleton NetworkConfig from Hilt's application-level
 * component.
 */
package com.ralvevik.data

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NetworkConfigEntryPoint {
    fun networkConfig(): NetworkConfig
}
