/*
 * Hosts one fragment chosen at runtime by its class name. start packs the name and the caller's
 * arguments into an intent; onCreate reads the name back, and loadFragment creates that class
 * through the fragment factory and places it in the container. A missing name, a class that is not
 * a Fragment, or a failure while creating it is logged and finishes the activity. Back first pops
 * the fragment back stack, and otherwise lets an ExitConfirmable fragment stop the activity from
 * closing.
 */
package com.ralvevik.revamp2022.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.SimpleToolbarFrameBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class FragmentContainerActivity : Hilt_FragmentContainerActivity() {

    private val binding by lazy { SimpleToolbarFrameBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        intent.getStringExtra("className")?.let {
            // The whole extras bundle becomes the fragment's arguments, so it also carries the
            // "className" entry alongside the caller's keys.
            loadFragment(it, intent.extras)
        } ?: run {
            Timber.e("No fragment class name provided")
            finish()
        }
    }

    private fun loadFragment(className: String, args: Bundle?) = try {
        val fragmentClass = Class.forName(className)
        // Checked before calling the factory, so a class that exists but is not a Fragment ends
        // the activity instead of being created.
        if (Fragment::class.java.isAssignableFrom(fragmentClass)) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, className)
            fragment.arguments = args

            supportFragmentManager.commit {
                // There is no addToBackStack, so the hosted fragment is not itself a back stack
                // entry.
                replace(R.id.fragment_container, fragment)
            }
        } else {
            Timber.e("Class %s is not a Fragment", className)
            finish()
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to load fragment: %s", className)
        finish()
    }

    override fun activityOnBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            // A fragment that does not implement ExitConfirmable never blocks closing.
            val canGoBack = (fragment as? ExitConfirmable)?.canBack() ?: true
            if (canGoBack) {
                finish()
            }
        }
    }

    /**
     * Meant for use after onCreate, because supportActionBar is only set there and is passed as
     * null before that.
     */
    fun configureToolbar(config: (Toolbar, ActionBar?) -> Unit) {
        binding.toolbar.let { toolbar ->
            config(toolbar, supportActionBar)
        }
    }

    companion object {
        fun start(
            context: Context?,
            fragmentClass: Class<out Fragment>,
            args: Bundle = Bundle(),
        ) {
            val intent = Intent(context, FragmentContainerActivity::class.java).apply {
                putExtra("className", fragmentClass.name)
                // The args are merged flat after the name, so a "className" key inside args would
                // overwrite the fragment class name.
                putExtras(args)
            }
            context?.startActivity(intent)
        }
    }
}
