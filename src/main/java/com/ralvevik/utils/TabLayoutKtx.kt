/*
 * Builds TabLayout tabs, either with the custom icon-and-text view from the tab layout resource or
 * as plain text tabs, and collects the tabs already present.
 */
package com.ralvevik.utils

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ralvolin.newsapp.R
import com.ralvevik.data.remote.model.LiveMenu

/**
 * The title string resource is put both on the custom view's text and on the tab itself, and the
 * given id becomes the tab id.
 */
fun TabLayout.iconTab(id: Int, icon: Int, title: Int): TabLayout.Tab {
    val customView = LayoutInflater.from(context).inflate(R.layout.tablive, null)
    val tv = customView.findViewById<TextView>(R.id.tab_text)
    val tabIcon = customView.findViewById<ImageView>(R.id.tab_icon)
    tv.setText(title)
    tabIcon.setImageResource(icon)
    return newTab().setCustomView(customView).setId(id).setText(title)
}

fun TabLayout.iconTab(menu: LiveMenu): TabLayout.Tab {
    // Only a positive icon resource gets the custom view; zero or below gives a plain text tab. In
    // both branches the menu id goes into the tag, not the tab id.
    if (menu.getTabIcon() > 0) {
        val customView = LayoutInflater.from(context).inflate(R.layout.tablive, null)
        val tv = customView.findViewById<TextView>(R.id.tab_text)
        val tabIcon = customView.findViewById<ImageView>(R.id.tab_icon)
        tv.text = menu.title
        tabIcon.setImageResource(menu.getTabIcon())
        return newTab().setCustomView(customView).setTag(menu.id)
    } else {
        return newTab().setText(menu.title).setTag(menu.id)
    }
}

/**
 * Walks indices 0 until tabCount and drops null getTabAt results, so the list can be shorter than
 * tabCount.
 */
fun TabLayout.tabs() = (0 until tabCount).asSequence().mapNotNull { getTabAt(it) }.toList()
