/*
 * Declares session identity values, an observable login flag, and suspend checks for session
 * validity and token verification, plus logout.
 */
package com.ralvevik.data.repository

import kotlinx.coroutines.flow.StateFlow

interface INowIdManager {

    val userId: String?
    val deviceId: String
    val userAgent: String
    val loginUrl: String?
    val secureCookie: String

    val isLoggedIn: StateFlow<Boolean>

    suspend fun checkIsValid(): Boolean
    fun performLogout()
    suspend fun verifyToken(): Boolean
}
