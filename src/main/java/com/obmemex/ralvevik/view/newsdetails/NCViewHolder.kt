/*
 * Holds a layout inflated from a resource id; binding leaves it untouched.
 */
package com.obmemex.ralvevik.view.newsdetails

import android.view.ViewGroup

class NCViewHolder(resource: Int, parent: ViewGroup) : NewsViewHolder(resource, parent) {

	override fun bindData(item: Any?) {
	}
}
