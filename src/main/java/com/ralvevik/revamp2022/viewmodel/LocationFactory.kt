/*
 * Requires implementers to supply the user settings object.
 */
package com.ralvevik.revamp2022.viewmodel

import com.ralvevik.utils.UserSettings

interface LocationFactory {
    val userSettings: UserSettings
}
