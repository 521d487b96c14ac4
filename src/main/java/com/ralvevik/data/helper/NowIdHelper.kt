/*
 * Connects the nowID SDK to the app's INowIdManager contract, exposing identity values (user id,
 * device id, user agent, cookie, URLs) and a login StateFlow. The SDK's shared instance is fetched
 * lazily through getInstance and cached once non-null. verifyToken and checkIsValid run on the IO
 * dispatcher with a timeout and turn SDK callbacks into suspending results. Both derive login
 * state from a callback without an error plus a non-empty nowId and push it into the flow.
 * performLogout clears both the SDK session and the flow.
 */
package com.ralvevik.data.helper

import com.ralvevik.data.repository.INowIdManager
import com.obmemex.nowtv.nmaf.core.NMAFBaseModule
import com.obmemex.nowtv.nmaf.networking.NMAFNetworking
import com.obmemex.nowtv.nmaf.nowID.NMAFnowID
import com.obmemex.nowtv.nmaf.utilities.NMAFUUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

@Singleton
class NowIdHelper @Inject constructor() : INowIdManager {

    companion object{
        /**
         * Both tags are passed as arguments to the SDK's login and profile-page URL builders.
         */
        const val SUCCESS = "SUCCESSTAG"
        const val CANCEL = "CANCELTAG"
    }

    // Use lazy initialization with null safety
    private var cachedSdk: NMAFnowID? = null

    /**
     * Fetches the shared instance again on each call until it is non-null, logging an error for
     * each null result; after that the cached value is reused.
     */
    private fun getInstance(): NMAFnowID? {
        if (cachedSdk == null) {
            cachedSdk = NMAFnowID.getSharedInstance()
            if (cachedSdk == null) {
                Timber.e("NMAFnowID SharedInstance is NULL. Ensure NMAF is initialized.")
            }
        }
        return cachedSdk
    }

    // Initial state reflects whether the SDK already holds a nowID user id.
    private val _isLoggedIn = MutableStateFlow(userId.isNotEmpty())
    /**
     * Read-only view for observers; it starts true only if the SDK already held a non-empty nowId
     * when this singleton was built.
     */
    override val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    override val userId: String get() {
        // The SDK's nowID is the source of truth for session validity
        return getInstance()?.nowId ?: ""
    }

    override val deviceId: String get() {
        return try {
            // The !! turns a null UUID into an exception, so both a null and a failing lookup
            // return an empty string.
            NMAFUUID.getDeviceUUID()!!
        } catch (e: Exception) { "" }
    }

    override val userAgent: String get() = NMAFNetworking.getSharedInstance().realUserAgent

    override val secureCookie: String get() {
        return getInstance()?.secureCookie ?: ""
    }

    private val hasLocalSession: Boolean
        get() = userId.isNotEmpty()

    override suspend fun verifyToken(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                withTimeout(10000) {
                    val sdk = getInstance()

                    // When sdk is null no callback is registered, so this suspends until the 10000
                    // ms timeout fires; the catch block then returns false.
                    suspendCancellableCoroutine { continuation ->
                        // Using 'continuation' to wait for the callback
                        sdk?.linkLoginNowID(object : NMAFBaseModule.ErrorCallback {
                            override fun operationComplete(error: Throwable?) {
                                // A local session exists when the SDK holds a nowID
                                val success = error == null && hasLocalSession
                                _isLoggedIn.value = success
                                Timber.d("verifyToken: success=$success, userId=${userId}")
                                // The isActive check skips resuming a continuation that the
                                // timeout has already cancelled.
                                if (continuation.isActive) continuation.resume(success)
                            }
                        })
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "verifyToken failed or timed out")
                // Any failure or timeout forces the flow to logged out.
                _isLoggedIn.value = false
                false
            }
        }
    }

    override suspend fun checkIsValid(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Same pattern as verifyToken with a 2000 ms limit; a null SDK again ends in a
                // timeout and false.
                withTimeout(2000) {
                    val sdk = getInstance()

                    suspendCancellableCoroutine { continuation ->
                        sdk?.updateSession(false, object : NMAFBaseModule.ErrorCallback {
                            override fun operationComplete(error: Throwable?) {
                                val success = error == null && hasLocalSession

                                // Update the StateFlow only when the state actually changes
                                if (_isLoggedIn.value != success) {
                                    _isLoggedIn.value = success
                                }

                                // Logs every outcome at error level, including successes.
                                Timber.e("checkIsValid/getLiveURL: %s/%s", error, success)
                                if (continuation.isActive) continuation.resume(success)
                            }
                        })
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Session validation failed")
                // Unlike verifyToken, a failure or timeout leaves _isLoggedIn unchanged.
                false
            }
        }
    }

    /**
     * Runs synchronously, and the flow is set to false whether or not an SDK instance exists.
     */
    override fun performLogout() {
        // 1. Tell the SDK to clear its session
        getInstance()?.logout()

        // 2. Clear your local bridge
        _isLoggedIn.value = false

        Timber.d("User logged out, state flow updated.")
    }

    /**
     * Fetches the URL for the nowID login
     */
    override val loginUrl: String? get() {
        // Returns null when the SDK instance is unavailable.
        return getInstance()?.getLoginUrl(SUCCESS, CANCEL)
    }

    /**
     * Fetches the URL for the nowID registration.
     */
    private fun getRegistrationUrl(): String? {
        // Returns null when the SDK instance is unavailable.
        return getInstance()?.getRegistrationUrl()
    }

    /**
     * Fetches the URL for the user's profile page (Change Password, My Account).
     */
    private fun getProfilePageUrl(): String? {
        // Returns null when the SDK instance is unavailable; only the cancel tag is passed here.
        return getInstance()?.getNowIDProfilePageUrl(CANCEL)
    }

}
