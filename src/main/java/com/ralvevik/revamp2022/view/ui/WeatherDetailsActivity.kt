/*
 * Hosts WeatherDetailsFragment in a single container. The Intent extras are passed on unchanged as
 * the fragment's arguments. start builds that Intent with the Location stored as an extra, so the
 * fragment receives it through its arguments.
 */
package com.ralvevik.revamp2022.view.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.view.fragment.WeatherDetailsFragment
import com.ralvevik.revamp2022.viewmodel.WeatherViewModel
import com.obmemex.ralvevik.model.traffic.Location
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherDetailsActivity : Hilt_WeatherDetailsActivity() {

    private val viewModel: WeatherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This layout must provide fragment_container, which the transaction below fills.
        setContentView(R.layout.koala_frame_layout)

        onCreateV2()

    }

    private fun onCreateV2() {
        val fragment: Fragment = WeatherDetailsFragment()
        // Passes every Intent extra, including the location under "com.obmemex.ralvevik.DISTRICT", to
        // the fragment; null when started without extras.
        fragment.arguments = intent.extras
        // This runs on every onCreate, including recreation. replace swaps any restored fragment
        // in the container for the new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        /**
         * Starts the weather details screen for the given location.
         */
        @JvmStatic
        fun start(context: Context?, location: Location) {
            val intent = Intent(context, WeatherDetailsActivity::class.java)
            intent.putExtra("com.obmemex.ralvevik.DISTRICT",
                location)
            // With a null context the Intent is built, but no screen is started.
            context?.startActivity(intent)
        }

    }
}
