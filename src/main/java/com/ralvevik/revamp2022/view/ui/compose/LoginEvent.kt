package com.ralvevik.revamp2022.view.ui.compose

/**
 * Outcomes of the login web view, created and matched by NowIdLoginScreen.
 */
sealed class LoginEvent {
    object Cancel: LoginEvent()
    object Success: LoginEvent()
}
