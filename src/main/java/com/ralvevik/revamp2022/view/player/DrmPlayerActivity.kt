/*
 * Shows a layout holding a player view and an ad container, then uses ImaSdkCreator to request the
 * ad tag into them and logs each status string it reports.
 */
package com.ralvevik.revamp2022.view.player

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.ralvolin.newsapp.databinding.ActivityDrmPlayerBinding
import timber.log.Timber

class DrmPlayerActivity : AppCompatActivity() {
    companion object {
        const val ADTAG =
            "https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator="
        const val STREAM_URL = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4"
    }

    private var simpleExoPlayer: ExoPlayer? = null
    lateinit var binding: ActivityDrmPlayerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrmPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The setters must run before requestAds, which reads their lateinit fields; the listener
        // is attached only after the request starts, so it sees only statuses reported after this
        // chain returns.
        ImaSdkCreator(applicationContext)
            .setAdUrl(ADTAG)
            .setAdUiContainer(binding.frameLayout)
            .setPlayerView(binding.playerView)
            .requestAds()
            .setAdEventListener{
                Timber.e("-172 , ImaService/playVideo : %s", it)
            }
    }
}
