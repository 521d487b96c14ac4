/*
 * Plays one of two live channels full screen: a channel id and page id arrive as intent extras,
 * the stream URL is fetched from the news API, and the player view plays it while its listener
 * callbacks toggle a progress bar. The companion's channelId and the fields pageId and adaptiveUrl
 * are shared state, read later by the analytics, sharing and floating-player paths. A timer
 * started in onCreate drives analytics events: a start event, 3-second and one-minute view events,
 * and a watch-time event. Picture mode hands adaptiveUrl to FloatingPlayerService after an overlay
 * permission check and closes this screen. All Rx work sits in one CompositeDisposable that onStop
 * clears.
 */
package com.obmemex.ralvevik.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityLiveBinding
import com.obmemex.ralvevik.TimeUtils
import com.obmemex.ralvevik.Tools
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.helpers.ScreenHelper
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.services.FloatingPlayerService
import com.obmemex.ralvevik.show
import com.obmemex.ralvevik.utils.NewsApiClient
import com.obmemex.ralvevik.view.fragment.UserDialogFragment
import com.poktsun.junoplayer.JunoPlayerListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class LivePlayerActivity : AppCompatActivity() {

    companion object {
        var instance: Activity? = null

        /**
         * 331 (直播台), 332 (新聞台)
         */
        var channelId = "332"

        /**
         * 開始播放直播
         *
         * @param context 上下文
         * @param channelId ID: 331, 332
         * @param pageId 主頁ID
         */
        @JvmStatic
        fun start(context: Context?, channelId: String, pageId: Int) {
            Timber.e("-193, start:channelId=%s, pageId=%s", channelId, pageId)
            if (null != context) {
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; with a
                // null context no launch happens.
                val intent = Intent(context, LivePlayerActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("channelId",channelId)
                intent.putExtra("pageId",pageId)
                context.startActivity(intent)
            }
            // Runs on every call, after the launch request and even when context is null.
            FloatingPlayerService.stop(context)
        }
    }


    private lateinit var binding: ActivityLiveBinding

    /**
     * Holds the stream request and the delayed analytics timers; clearing it in onStop cancels any
     * of them not yet finished.
     */
    private val disposables = CompositeDisposable()

    /**
     * 倒數、跑時間
     */
    private val timer by lazy { TimeUtils() }

    /**
     * 主頁ID
     */
    private var pageId = 21

    /**
     * Set only from a successful API response and empty until then; it is the stream URL passed to
     * FloatingPlayerService.
     */
    private var adaptiveUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        /**
         * 331 (直播台), 332 (新聞台)
         */
        intent.extras?.let {
            // Missing keys fall back to 332 and 21. When extras is null, let yields null but also
            // still runs, so the title comes from whatever channelId already holds, and that
            // companion value survives between launches.
            channelId = it.getString("channelId", "332")
            pageId = it.getInt("pageId", 21)
        }.also {
            title = if (channelId == "331") "331直播台" else "332新聞台"
        }

        findViewById<View>(R.id.screen_button).setOnClickListener { onBackPressed() }

        // 控制列隱藏時一併隱藏ActionBar, 顯示時一併顯示
        binding.livePlayer.setControllerVisibilityListener { visibility: Int ->
            when (visibility) {
                // Any value other than GONE, including INVISIBLE, shows the action bar.
                View.GONE -> {
                    supportActionBar?.hide()
                    Timber.d("-50, setControllerVisibilityListener:%s", 1111)
                }
                else -> {
                    supportActionBar?.show()
                    Timber.d("-53, setControllerVisibilityListener:%s", 2222)
                }
            }
        }

        binding.livePlayer.setListener(object : JunoPlayerListener{
            override fun onEnded() {
                super.onEnded()
            }

            /**
             * 緩衝中
             */
            override fun onBuffering() {
                Timber.d("-235, onBuffering:%s", 111)
                // The progress bar shows only while buffering and hides on pause or play; errors
                // leave it as it is.
                binding.progressBar.show(true)
            }

            override fun onError(error: Throwable?) {
                Timber.d("-239, onError:%s", error?.message)
            }

            /**
             * 暫停
             */
            override fun onPause(){
                Timber.d("-276, onPause:%s", 1)
                binding.progressBar.show(false)
            }

            /**
             * 播放
             */
            override fun onPlay() {
                Timber.d("-281, onPlay:%s", 2)
                binding.progressBar.show(false)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdCompleted() {
                super.onAdCompleted()
            }
        })

        /**
         * 331 (直播台), 332 (新聞台)
         */
        when (channelId) {
            "331" -> {
                TrackerHelper.sendView("LivePlayer331")
                playVideoStream("331")
            }
            "332" -> {
                TrackerHelper.sendView("LivePlayer332")
                playVideoStream("332")
            }
            else -> {
                // An unknown channel id makes no stream request; only the toast appears.
                Toast.makeText(this, "-103", Toast.LENGTH_LONG).show()
            }
        }

        // The value from timer.start() is sent as the time of Live_start, and this call also
        // schedules the 3-second and one-minute events.
        logEvent("Live_start", timer.start())
    }

    override fun onResume() {
        super.onResume()
        // Reapplies system UI visibility for the current orientation, which may have changed while
        // the screen was not in front.
        resources.configuration?.let { onConfigurationChanged(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.live_player, menu)
        // The picture option needs Settings.canDrawOverlays, available from API 23 (M), so it is
        // hidden below that; enterPictureMode also returns early there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val item = menu.findItem(R.id.action_picture)
            item?.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_picture -> enterPictureMode()
            R.id.action_share ->{ onSharePressed()
                super.onOptionsItemSelected(item)}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1925 matches the request code of the overlay settings launch in enterPictureMode.
        // Permission is checked again because the user can return without granting it; on refusal
        // the player is set to play when ready.
        if (requestCode == 1925 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                FloatingPlayerService.start(this, adaptiveUrl, pageId, channelId)
                finish()
            } else {
                Toast.makeText(this, "請允許Now新聞在其他程式上顯示畫中畫功能", Toast.LENGTH_SHORT).show()
                binding.livePlayer.player.playWhenReady = true
            }
        }
        Timber.d("-151 , onActivityResult : requestCode=%s, resultCode=%s, data=%s",
                requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Portrait shows the system bars; any other orientation hides them for full-screen video.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            ScreenHelper.showSystemUi(this)
        }else {
            ScreenHelper.hideSystemUi(this)
        }
    }

    private fun onSharePressed(): Boolean {
        TrackerHelper.sendEvent("ui_action", "Sharing", "SharingLiveCast")
        Tools.share(this, "Now新聞台", "https://news.example/home/live")
        return true
    }

    private fun enterPictureMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        if (Settings.canDrawOverlays(this)) {
            // Starts the floating player, then finish runs through apply; the function returns
            // Unit either way.
            return FloatingPlayerService.start(this, adaptiveUrl, pageId, channelId)
                    .apply { finish() }
        }
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
        UserDialogFragment(this).apply {
            setTitle(R.string.permission_request)
            setMessage(R.string.always_top_statment)
            setPositiveButton(R.string.ok) { _, _ -> this@LivePlayerActivity.startActivityForResult(intent, 1925) }
            setNegativeButton(R.string.cancel, null)
        }.show()
    }

    private fun logEvent(name: String) {
        // Live_3s_views waits 3 seconds and any other name 60 seconds, then calls logEvent(name,
        // -1L). That name is never Live_start, so no further timers start. Example: if the screen
        // stops after 10 seconds, onStop clears the pending timer, so only Live_3s_views has been
        // sent.
        val disposable = Observable.timer(if (name == "Live_3s_views") 3L else 60L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ logEvent(name, -1L) }) { Timber.d("-151, zoomIn:%s", 9999) }
        disposables.add(disposable)
    }

    private fun logEvent(name: String, time: Long) {
        if (name == "Live_start") {
            logEvent("Live_3s_views")
            logEvent("Live_1min_views")
        }
        // Known page ids 21, 4 and 5 map to tab labels and any other id to "na"; the default 21
        // gives the first label.
        val tab = when (pageId) {
            21 -> "要聞"
            4 -> "港聞"
            5 -> "兩岸國際"
            else -> "na"
        }
        // Any channelId other than 331 is reported with the 332 labels.
        Analytics.sendEvent(name, "LiveStream", name,
                if (channelId == "331") "Live331_player_full" else "Live332_player_full",
                "Live",
                if (channelId == "331") "Live331" else "Live332",
                null,
                null,
                null,
                null,
                tab,
                time)
    }

    override fun onStop() {
        // The watch-time event is sent before clear runs, so it is unaffected; clear cancels any
        // pending 3-second or one-minute event.
        logEvent("Live_watch_time", timer.duration())
        disposables.clear()
        super.onStop()
    }

    /**
     * 回到主頁
     */
    private fun mainPage() {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity forward rather than
        // creating another, and pageId tells it which page to show.
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra("pageId", pageId)
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Timber.d("-155, onBackPressed:%s",11)
    }



    /**
     * 取得直播影片串流
     */
    private fun playVideoStream(channelNo: String) {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are touched.
        val disposable = NewsApiClient.getNewsApi().getLiveURL(channelNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ video ->
                    if (video.isSuccess) {
                        adaptiveUrl = video.adaptiveUrl
                        binding.livePlayer.play(adaptiveUrl)
                    } else {
                        // A failed response only shows its description; nothing plays and
                        // adaptiveUrl stays as before, while stream errors are only logged.
                        Toast.makeText(applicationContext, video.description, Toast.LENGTH_LONG).show()
                    }
                }){ e ->

                    Timber.e(e, "-140 , onError : %s", e.message)
                }
        disposables.add(disposable)

    }
}
