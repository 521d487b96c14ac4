/*
 * Defines a closed set of navigation destinations, each carrying its route string.
 */
package com.ralvevik.revamp2022.view.ui.navigation

sealed class Screen(val route: String) {
    object NowEye : Screen("now_eye")
    object NowId : Screen("now_id")
    object NowLogin : Screen("now_login")
}
