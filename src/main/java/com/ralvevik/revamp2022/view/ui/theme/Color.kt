/*
 * Holds the fixed ARGB colors that the theme combines into its light and dark Material color
 * schemes, which share one orange primary.
 */
package com.ralvevik.revamp2022.view.ui.theme

import androidx.compose.ui.graphics.Color

val OrangePrimary = Color(0xFFF57C00)

val LightBackground = Color(0xFFFFFFFF)
val LightOnBackground = Color(0xFF000000)
val LightSurfaceVariant = Color(0xFFEEEEEE)

val DarkBackground = Color(0xFF000000)
val DarkOnBackground = Color(0xFFFFFFFF)
val DarkSurfaceVariant = Color(0xFF111111)
