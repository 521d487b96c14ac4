/*
 * Wraps any item view in a plain RecyclerView holder.
 */
package com.ralvevik.utils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
