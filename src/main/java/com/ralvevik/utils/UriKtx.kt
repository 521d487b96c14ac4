/*
 * Turns a link Uri into a Bundle of string extras for page, category and query values.
 */
package com.ralvevik.utils

import android.net.Uri
import android.os.Bundle
import com.obmemex.ralvevik.model.Category

fun Uri.toBundle() = Bundle().apply {
    val categories = Category.values()
    // The first Category in values() order whose web_cat prefixes the path wins, so a shorter
    // prefix listed earlier beats a longer one.
    val category = categories.firstOrNull {
        path.toString().startsWith(it.web_cat.toString())
    }
    if (category != null) {
        putString("pageId", category.pageId)
        putString("newsType", category.id)
    }
    // Query parameters are written after the category keys, so a parameter named pageId or
    // newsType replaces the value from the category.
    queryParameterNames.forEach {
        this.putString(it, getQueryParameter(it))
    }
    putString("appLink", toString())
}
