package com.ralvevik.revamp2022.view.ui.compose

/**
 * Private to this file, so only code in this file can create or match these outcomes.
 */
private sealed class LoginEvent {
    object Cancel: LoginEvent()
    object Success: LoginEvent()
}
