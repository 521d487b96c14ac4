package com.obmemex.ralvevik.interfaces

import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout listener for callers that only handle selection.
 */
interface OnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
