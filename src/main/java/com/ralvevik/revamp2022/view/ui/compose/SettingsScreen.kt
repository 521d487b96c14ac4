/*
 * Builds a static settings screen in Compose: SettingsScreen puts a top bar and a bottom
 * navigation bar in a Scaffold, then fills a LazyColumn with CategoryHeader titles, each followed
 * by SettingsItem or SettingsSwitchItem rows, and ends with VersionFooter. Every helper draws its
 * colours from the constants declared below. Text comes partly from string resources and partly
 * from literals. Only the switch rows hold state, and each keeps it inside its own composition; no
 * value shown here is read from or written to storage.
 */
package com.ralvevik.revamp2022.view.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvevik.revamp2022.R

/**
 * Colour constants used by the composables below; changing one recolours every place that
 * references it.
 */
val DarkBackground = Color(0xFF121212)
val SurfaceVariant = Color(0xFF1E1E1E)
val PrimaryOrange = Color(0xFFFF8C00)
val TextGray = Color(0xFFB0B0B0)

@Composable
fun SettingsScreen() {
    // The padding values passed to the content lambda reserve room for the top and bottom bars.
    // Applying them to the LazyColumn keeps the first header and the footer from sitting under
    // those bars.
    Scaffold(
        topBar = { SettingsTopAppBar() },
        bottomBar = { BottomNavigationBar() },
        containerColor = DarkBackground
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // 1. Live Streaming Settings Section
            item { CategoryHeader(title = stringResource(R.string.live_streaming_settings)) }
            // The false here only sets the switch's starting position; SettingsSwitchItem keeps
            // its own state after the first composition.
            item { 
                SettingsSwitchItem(
                    title = stringResource(R.string.background_audio_toggle),
                    checked = false
                )
            }

            // 2. Notifications Section
            item { CategoryHeader(title = stringResource(R.string.notifications)) }
            item {
                SettingsItem(
                    title = stringResource(R.string.news_breaking_news_push_notifications),
                    subtitle = "Current provider: Firebase"
                )
            }

            // 3. Remote Notifications Section
            item { CategoryHeader(title = "Remote Notifications") }
            item {
                SettingsItem(
                    title = "FCM Dashboard",
                    subtitle = "YOUR_FCM_SENDER_ID (Production)"
                )
            }

            // 4. News API Section
            item { CategoryHeader(title = "News API") }
            item {
                SettingsItem(title = "Current news API version: v8")
            }

            // 5. Live Station Section
            item { CategoryHeader(title = "Live Station") }
            item {
                SettingsItem(
                    title = "Current Live station: OTT (Dynamic Domain)",
                    subtitle = "24 Hour live Latency 15 seconds"
                )
            }
            item {
                SettingsItem(
                    title = "Override live station: OTT",
                    subtitle = "live.stream.example"
                )
            }

            // 6. Provider Code Section
            item { CategoryHeader(title = "Provider Code") }
            item {
                SettingsItem(
                    title = "Current providerCode: NOWNB",
                    subtitle = "Provider ID: Google Play (Default)"
                )
            }

            // 7. Buildup Section
            item { CategoryHeader(title = "Buildup") }
            item {
                SettingsSwitchItem(
                    title = "Show Debug dialog",
                    checked = false
                )
            }

            // The footer is the last list item, so it scrolls with the settings rather than
            // staying pinned to the screen.
            item { VersionFooter() }
        }
    }
}

// The screen's title bar, in the screen's dark colours.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopAppBar() {
    TopAppBar(
        title = { Text(text = stringResource(R.string.tab_settings), color = Color.White) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black)
    )
}

@Composable
fun CategoryHeader(title: String) {
    // Headers are plain text with no click handling; they only group the rows that follow them.
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = PrimaryOrange,
        fontSize = 14.sp
    )
}

@Composable
fun SettingsItem(title: String, subtitle: String? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, color = Color.White, fontSize = 16.sp)
        // Subtitle defaults to null, so a call with only a title gives a one-line row, as with the
        // news API version entry.
        if (subtitle != null) {
            Text(text = subtitle, color = TextGray, fontSize = 14.sp)
        }
    }
}

@Composable
fun SettingsSwitchItem(title: String, checked: Boolean) {
    // Remember keeps isChecked across recompositions of this row, but with no key the checked
    // argument is read only once, so a later different value from the caller does not move the
    // switch. Inside a LazyColumn, an item scrolled far enough off screen can lose this state and
    // start again from checked.
    var isChecked by remember { mutableStateOf(checked) }
    // SpaceBetween pushes the title to the start and the switch to the end of the full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = Color.White, fontSize = 16.sp)
        // Each toggle writes the new value to isChecked, which recomposes the row; nothing outside
        // this row is told of the change.
        Switch(
            checked = isChecked,
            onCheckedChange = { isChecked = it },
            colors = SwitchDefaults.colors(
                checkedThumbColor = PrimaryOrange,
                checkedTrackColor = PrimaryOrange.copy(alpha = 0.5f)
            )
        )
    }
}

@Composable
fun VersionFooter() {
    // spacedBy puts 4 dp between the two text blocks, and each block breaks its own lines with a
    // newline, centred by TextAlign.Center.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = "Copyright© 2026 Example Media Co.\nAll Rights Reserved.",
            color = TextGray,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Ver 6.4.9-SNAPSHOT Build:26041511\nPRODUCTION - values-nodpi-1920x1080",
            color = TextGray,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun BottomNavigationBar() {
    NavigationBar(containerColor = Color.Black) {
        // Each pair's second value serves both as the shown label and as the value the selection
        // test below compares against.
        val items = listOf(
            Icons.Default.Person to "ME",
            Icons.Default.Home to "NEWS",
            Icons.Default.Tv to "LIVE",
            Icons.Default.Star to "VIP"
        )
        
        // Selection is fixed by label: only the NEWS item gets the indicator colour with white
        // icon and text, while the other three are drawn gray.
        items.forEach { (icon, label) ->
            NavigationBarItem(
                selected = label == "NEWS",
                onClick = { },
                icon = { Icon(icon, contentDescription = null) },
                label = { Text(label) },
                colors = NavigationBarItemDefaults.colors(
                    indicatorColor = PrimaryOrange,
                    selectedIconColor = Color.White,
                    selectedTextColor = Color.White,
                    unselectedIconColor = Color.Gray,
                    unselectedTextColor = Color.Gray
                )
            )
        }
    }
}
