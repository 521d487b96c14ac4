/*
 * Hosts a NotifyCentreFragment in the frameLayout container and offers two buttons that switch
 * immersive fullscreen. button1 hides the status and navigation bars and lets the sensor choose
 * the orientation. button2 restores the bars and locks portrait. start opens this activity from
 * any context, and Back launches MainActivity.
 */
package com.ralvevik.revamp2022.view.ui.watch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityWatchBinding
import com.ralvevik.revamp2022.view.fragment.NotifyCentreFragment
import com.ralvevik.revamp2022.view.ui.MainActivity

class WatchActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WatchActivity::class.java))
        }
    }

    lateinit var binding: ActivityWatchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A new fragment is committed on every onCreate, including recreation, and it replaces
        // whatever the container holds.
        val fragment = NotifyCentreFragment()

        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction()
            .replace(R.id.frameLayout, fragment)
            .commit()

        val activity = this
        binding.button1.setOnClickListener {
            activity.hideSystemUi(activity)
        }

        binding.button2.setOnClickListener {
            activity.showSystemUi(activity)
        }
    }

    fun hideSystemUi(activity: Activity) {
        val rootView = activity.window.decorView
        rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                // IMMERSIVE_STICKY lets a swipe show the bars for a moment without clearing these
                // flags.
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    fun showSystemUi(activity: Activity) {
        val rootView = activity.window.decorView
        rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * super is not called, so this activity is not finished and stays below the new MainActivity.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, MainActivity::class.java))
    }
}
