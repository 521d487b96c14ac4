/*
 * Lists the states a player screen can be in: singletons for plain phases, and data classes that
 * carry an error cause, live stream data with an optional ad tag, or the login status.
 */
package com.ralvevik.revamp2025.player

import com.ralvevik.data.remote.model.LiveUrlResponse

sealed class PlayerUiState {
    object Idle : PlayerUiState()
    object Loading : PlayerUiState()
    object Playing : PlayerUiState()
    object Paused : PlayerUiState()
    object Stopped : PlayerUiState()
    data class Error(val cause: Throwable?) : PlayerUiState()
    data class LiveAudio(val liveData: LiveUrlResponse) : PlayerUiState()
    data class Playback(val liveData: LiveUrlResponse, val adTagUrl: String? = null) : PlayerUiState()
    data class LoginState(val isLoggedIn: Boolean) : PlayerUiState()
}
