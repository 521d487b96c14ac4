/*
 * Hosts a NewsTagsFragment. After setting its layout, the activity creates a new fragment and puts
 * it into the window's root content container with a replace transaction.
 */
package com.obmemex.ralvevik.view.activities

import android.os.Bundle
import android.view.MenuItem
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.fragment.NewsTagsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewsTagsActivity : Hilt_NewsTagsActivity() {
    private var mFragment: NewsTagsFragment? = null

    private var mSaveMenu: MenuItem? = null
    private var mListMenu:MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_tags)
        initView()
    }

    private fun initView(){
        supportFragmentManager
                .beginTransaction().also {
                    // Replacing into android.R.id.content makes the fragment fill the window's
                    // root content view.
                    it.replace(android.R.id.content, NewsTagsFragment())
                }.commit()
    }
}
