package com.obmemex.ralvevik.view

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceCategory

/**
 * The "other" category of the settings screen (key pref_version); it shows the company name
 * under its title.
 */
class OthersSettingPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : PreferenceCategory(context, attrs) {

    var companyName: String = ""
        set(value) {
            field = value
            summary = value
        }
}
