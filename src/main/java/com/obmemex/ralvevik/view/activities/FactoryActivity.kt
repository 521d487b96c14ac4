/*
 * Hosts any Fragment chosen at run time by its class name. start stores the class name and the
 * caller's bundle as intent extras. onCreate first builds the toolbar from an optional title
 * extra, then creates the named class by reflection and hands it every extra as its arguments.
 * Without a class name the activity closes at once.
 */
package com.obmemex.ralvevik.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SimpleToolbarFrameBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class FactoryActivity : Hilt_FactoryActivity() {
    lateinit var binding : SimpleToolbarFrameBinding

    companion object {
        @JvmStatic
        fun start(context: Context?, clazz: Class<*>, bundle: Bundle = bundleOf()) {
            val intent = Intent(context, FactoryActivity::class.java)
            intent.putExtra("className", clazz.name)
            // The caller's keys sit beside className in the same extras, so the fragment later
            // receives them as its arguments.
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleToolbarFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar()
        val className = intent.getStringExtra("className")
        if (className != null) {
            try {
                // Needs a Fragment subclass with a public no-argument constructor; any failure is
                // only logged, which leaves the container empty.
                val fragment = Class.forName(className).newInstance() as Fragment
                fragment.arguments = intent.extras
                showFragment(fragment)
            }catch (ex:Exception){
                Timber.e(ex, "-37, onCreate: %s", ex.message)
            }
        } else {
            Timber.d("onCreate: %s",11)

            finish()
        }
    }

    private fun setupActionBar() {
        val title = intent.getStringExtra("com.obmemex.ralvevik.TITLE")
        if (title != null) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.title = title
                // Returning here keeps the toolbar; a missing title or action bar falls through to
                // hide it.
                return
            }
        }
        binding.toolbar.visibility = View.GONE
    }

    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Timber.d("onOptionsItemSelected: %s",1)
            // The up arrow behaves like the back button.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
