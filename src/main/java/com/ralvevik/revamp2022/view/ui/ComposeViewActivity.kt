/*
 * Hosts three Compose screens in one activity and picks which one opens from a route string in the
 * launch intent. The companion's start method writes a screen's route into the intent. onCreate
 * reads that route back and passes it to AppNavHost as the navigation start destination. Each
 * screen's back or close action goes through the activity's back dispatcher.
 */
package com.ralvevik.revamp2022.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ralvevik.revamp2022.view.ui.compose.NowEyeScreen
import com.ralvevik.revamp2022.view.ui.compose.NowIdAccountScreen
import com.ralvevik.revamp2022.view.ui.compose.NowIdLoginScreen
import com.ralvevik.revamp2022.view.ui.navigation.Screen
import com.ralvevik.revamp2022.view.ui.theme.RalveVikTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeViewActivity : Hilt_ComposeViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // 从 Intent 获取要显示的页面，默认为 NowEye
        val startDestination = intent.getStringExtra(EXTRA_SCREEN) ?: Screen.NowEye.route

        setContent {
            RalveVikTheme {
                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // rememberNavController keeps the same controller across recompositions, so
                    // the back stack is not rebuilt each time this content recomposes.
                    val navController = rememberNavController()
                    AppNavHost(navController = navController, startDestination = startDestination)
                }
            }
        }
    }

    @Composable
    fun AppNavHost(navController: NavHostController, startDestination: String) {
        // startDestination must match one of the three routes registered below.
        NavHost(
            navController = navController,
            startDestination = startDestination
        ) {
            composable(Screen.NowEye.route) {
                // Back clicks go to the dispatcher instead of being handled here, so they take the
                // same path as the system back button: an enabled registered callback gets the
                // event first, otherwise the activity finishes.
                NowEyeScreen(
                    onBackClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }

            composable(Screen.NowId.route) {
                NowIdAccountScreen(
                    onBackClick = { onBackPressedDispatcher.onBackPressed() }
                )
            }

            composable(Screen.NowLogin.route) {
                NowIdLoginScreen(
                    onClose = { onBackPressedDispatcher.onBackPressed() }
                )
            }
        }
    }

    companion object {
        private const val EXTRA_SCREEN = "extra_screen"

        /**
         * 启动 Compose 页面
         * @param context Context
         * @param screen 要显示的页面 (默认为 NowId)
         */
        fun start(context: Context, screen: Screen = Screen.NowId) {
            // The key written here equals EXTRA_SCREEN, which onCreate reads. Without a screen
            // argument the activity opens NowId, while a missing extra falls back to NowEye.
            val intent = Intent(context, ComposeViewActivity::class.java).apply {
                putExtra("extra_screen", screen.route)
            }
            context.startActivity(intent)
        }
    }
}
