/*
 * Wraps composable content in a Material 3 theme whose dark or light color scheme comes from the
 * stored pref_theme_mode preference. DAY and NIGHT force a scheme. AUTO, a missing key or any
 * other value follows the system night mode. After each successful composition it also paints the
 * hosting Activity's status bar black with light icons.
 */
package com.ralvevik.revamp2022.view.ui.theme

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.preference.PreferenceManager

private val DarkColorScheme = darkColorScheme(
    primary = OrangePrimary,
    background = DarkBackground,
    onBackground = DarkOnBackground,
    surface = DarkBackground,
    onSurface = DarkOnBackground,
    surfaceVariant = DarkSurfaceVariant
)

private val LightColorScheme = lightColorScheme(
    primary = OrangePrimary,
    background = LightBackground,
    onBackground = LightOnBackground,
    surface = LightBackground,
    onSurface = LightOnBackground,
    surfaceVariant = LightSurfaceVariant
)

@Composable
fun RalveVikTheme(content: @Composable() () -> Unit) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The mode is read again only when the configuration object changes. A preference edit alone
    // does not re-theme until then, or until this composable re-enters composition.
    val isDarkMode = remember(configuration) {
        val mode : String? = PreferenceManager.getDefaultSharedPreferences(
            context).getString("pref_theme_mode", "AUTO")
        when (mode) {
            "DAY" -> false
            "NIGHT" -> true
            else -> { // "AUTO": follow the system night mode
                (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            }
        }
    }

    val colors =
        if (isDarkMode) DarkColorScheme
        else LightColorScheme

    val view = LocalView.current
    // Skipped in edit mode (layout previews), where the Activity cast below need not hold.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = Color.Black.toArgb()
            // false asks for light status bar icons, which stand out against the black bar set
            // above.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
        }
    }

    MaterialTheme(
        colorScheme = colors,
        content = content
    )
}
