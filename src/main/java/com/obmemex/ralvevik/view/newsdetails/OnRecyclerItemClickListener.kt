/*
 * Callback for a row click, with the clicked view and its adapter position.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.view.View

interface OnRecyclerItemClickListener {
    fun onItemClicked(view: View?, position: Int)
}
