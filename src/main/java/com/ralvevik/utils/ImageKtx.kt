/*
 * Extension functions that start a Fresco image load only when the URL text begins with "http".
 * They use a default drawable chosen by category as both the placeholder and the failure image,
 * and the view is hidden when no load was started.
 */
package com.ralvevik.utils

import android.net.Uri
import android.view.View
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.model.Category

fun SimpleDraweeView.load(url: String?, category: Category = Category.NEWS_LOCAL): Boolean {
    // A null url becomes the text "null" here, so it fails the check and the function returns
    // false.
    if (url.toString().startsWith("http")) {
        val uri = Uri.parse(url)

        val imageRes = when (category) {
            Category.NEWS_LIFE -> R.drawable.life_default
            Category.NEWS_TECH -> R.drawable.tech_default
            Category.NEWS_ENTERTAINMENT -> R.drawable.entertainment_default
            Category.NEWS_SPORTS -> R.drawable.sports_default
            else -> R.drawable.news_default
        }
        hierarchy.setFailureImage(imageRes, ScalingUtils.ScaleType.CENTER_CROP)
        hierarchy.setPlaceholderImage(imageRes, ScalingUtils.ScaleType.CENTER_CROP)

        this.setImageURI(uri, context.applicationContext)
        return true
    } else {
        return false
    }
}

fun SimpleDraweeView.loadOrGone(url: String?, category: Category = Category.NEWS_LOCAL) {
    this.visibility = if (this.load(url, category)) View.VISIBLE else View.GONE
}
