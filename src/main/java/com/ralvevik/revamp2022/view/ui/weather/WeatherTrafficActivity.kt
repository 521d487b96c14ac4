/*
 * Hosts the traffic news list on a plain toolbar screen. onCreate sets up the toolbar with a
 * back-labelled title and places a NewsListFragment for Category.TAB_TRAFFIC into the frame
 * container, and the Up button closes the screen.
 */
package com.ralvevik.revamp2022.view.ui.weather

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SimpleToolbarFrameBinding
import com.ralvevik.revamp2022.view.ui.newslist.NewsListFragment
import com.obmemex.ralvevik.model.Category
import timber.log.Timber

class WeatherTrafficActivity : AppCompatActivity() {

    lateinit var binding: SimpleToolbarFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleToolbarFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.back)
        }

        // Runs only on first creation: after recreation the FragmentManager restores the fragment,
        // and adding another would stack a duplicate. commitNow applies the replace before
        // onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, NewsListFragment.newInstance(Category.TAB_TRAFFIC))
                .commitNow()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("-141, onOptionsItemSelected: %s", item.itemId)
        // Up behaves like Back; every other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
