package com.obmemex.ralvevik.view.activities

import android.content.Context
import com.obmemex.ralvevik.view.fragment.settings.FragmentLiveChat

/**
 * The live chat screen: FragmentLiveChat shown in the fragment container activity.
 */
object LiveChatActivity {
    @JvmStatic
    fun start(context: Context?) {
        FactoryActivity.start(context, FragmentLiveChat::class.java)
    }
}
