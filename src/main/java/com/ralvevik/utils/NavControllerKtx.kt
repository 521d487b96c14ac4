/*
 * Navigation helpers: one navigates after popping back to the news menu destination, the other
 * finds the id that marks a destination's section.
 */
package com.ralvevik.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import com.ralvolin.newsapp.R

fun NavController.popUpToNews(resId: Int, bundle: Bundle) {
    // Pops back to menu_news without removing it and saves the popped entries' state, then
    // navigates to resId.
    val options = NavOptions.Builder()
        .setPopUpTo(R.id.menu_news, false, saveState = true)
        .build()

    navigate(
        resId,
        bundle,
        options
    )
}

val NavDestination.parentId: Int?
    get() = when {
        parent?.id == R.id.nav_graph_main -> id
        parent != null -> parent?.id
        else -> null
    }
