/*
 * Lists three weather layout kinds, each with a fixed height, and rearranges a view's horizontal
 * constraints inside a ConstraintLayout according to the kind.
 */
package com.ralvevik.revamp2022.model

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvolin.newsapp.R

enum class WeatherType(val height: Int) {

    TRAFFIC(268),
    WIDGET(150),
    DETAILS(230),
    ;

    /**
     * The view must already carry `ConstraintLayout.LayoutParams`, or the cast throws. The params
     * are assigned back at the end so the view takes the changed constraints.
     */
    fun updateLayout(view: ViewGroup) {
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        when (this) {
            // widget ends before the image; other types start at the parent
            WIDGET -> {
                layoutParams.startToStart = View.NO_ID
                layoutParams.endToStart = R.id.image_view
            }
            else -> {
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToStart = View.NO_ID
            }
        }
        view.layoutParams = layoutParams
    }

}
