/*
 * Gives any Context a shortcut to the singleton NetworkConfig, looked up through
 * NetworkConfigEntryPoint on the application context.
 */
@file:JvmName("NetworkConfigKt")

package com.ralvevik.data

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

inline val Context.networkConfig: NetworkConfig
    get() = EntryPointAccessors
        .fromApplication(applicationContext, NetworkConfigEntryPoint::class.java)
        .networkConfig()
