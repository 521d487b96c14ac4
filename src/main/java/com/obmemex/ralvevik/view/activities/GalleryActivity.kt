/*
 * Shows a full-screen, swipeable gallery of images backed by PhotoGalleryViewModel. On creation it
 * sets up the toolbar with a close icon and gives the view model's list items to a NewsListAdapter
 * on a ViewPager2. It then jumps to the view model's starting position. Every page change updates
 * the caption below the image and a "current/total" toolbar title. The companion start functions
 * put a title, starting index and image list into intent extras and launch the activity from a
 * view's context, while the share action sends the view model's title and share URL.
 */
package com.obmemex.ralvevik.view.activities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityGalleryBinding
import com.ralvevik.revamp2022.model.KImage
import com.ralvevik.revamp2022.view.adapter.NewsListAdapter
import com.ralvevik.revamp2022.viewmodel.PhotoGalleryViewModel
import com.ralvevik.utils.isSDK23
import com.ralvevik.utils.shareText
import com.obmemex.ralvevik.helpers.ScreenHelper
import com.obmemex.ralvevik.model.core.NewsPhoto
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    private val binding by lazy { ActivityGalleryBinding.inflate(layoutInflater) }
    private val viewModel: PhotoGalleryViewModel by viewModels()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.share_menu, menu)
        menu.findItem(R.id.action_picture)?.isVisible = isSDK23()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button shows the close icon set in initView, and tapping it finishes the
            // activity.
            android.R.id.home -> { finish(); return true }
            R.id.action_share -> {
                shareText(viewModel.newsTitle, viewModel.shareUrl)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.getRoot())

        initView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only once in onCreate, so the system UI is hidden again
        // each time the activity comes back to the foreground.
        ScreenHelper.hideSystemUi(this)
    }

    override fun onPause() {
        super.onPause()
    }


    private fun initView() {
        setSupportActionBar(binding.toolbar)
        binding.appbarLayout.outlineProvider = null // remove shadow
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }

        // This list is read once here, and its size drives the page counter in the title, while
        // the pages themselves come from listItems.
        val imageList = viewModel.imageList
        val adapter = NewsListAdapter()
        adapter.submitList(viewModel.listItems)

        binding.viewPager2.run {
            this.adapter = adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // A null caption sets the description to GONE so it takes no space; any other
                    // value is shown as the text.
                    viewModel.getCaption(position).let {
                        binding.description.text = it
                        binding.description.visibility = if (it != null) View.VISIBLE else View.GONE
                    }
                    supportActionBar?.run {
                        // With 5 images, position 0 gives the title "1/5". With a single image the
                        // title is blank, so no counter appears.
                        title = when (imageList.size > 1){
                            true -> "${position + 1}/${imageList.size}"
                            else -> ""
                        }
                    }
                }
            })
            // Passing false jumps straight to the starting page without a scroll animation.
            setCurrentItem(viewModel.position, false)
        }

    }

    companion object {
        /**
         * Deprecated; does nothing.
         */
        @JvmStatic
        @Deprecated("")
        fun start(context: Context?, view: View, news: Any?, imageUrl: String?, imageList: List<NewsPhoto?>?) {
        }

        /**
         * Deprecated; does nothing.
         */
        @JvmStatic
        @Deprecated("")
        fun start(context: Context?, imageUrl: String, imageList: List<KImage>, view: View? = null) {
        }

        @JvmStatic
        fun start(view: View, title: String?, imageList: List<KImage>) {
            Timber.d("start: %s", view)

            Timber.d("start: %s", title)
            Timber.d("start: %s", imageList)

            // This overload always opens at index 0 and turns a null title into an empty string.
            // It copies the image list into an ArrayList, a type a Bundle can hold.
            start(view, bundleOf(
                "url" to "http://news.example",
                "com.obmemex.ralvevik.TITLE" to (title ?: ""),
                "com.obmemex.ralvevik.POSITION" to 0,
                "com.obmemex.ralvevik.NEWSLIST" to ArrayList(imageList)
            ))
        }

        /**
         * Entry point of [GalleryActivity]
         *
         * @param view Activity view
         * @param bundle Extras
         */
        @JvmStatic
        fun start(view: View, bundle: Bundle) {
            val context = view.context

            // This resolves the Activity wrapped by the view's context when there is one, but the
            // launch below uses the view's own context in both branches.
            val resultIntentActivity: Activity? = (context as? ContextWrapper)
                ?.baseContext
                ?.let { it as? Activity }

            Intent(context, GalleryActivity::class.java)
                .apply {
                    // Every extra in the given bundle is copied into the intent unchanged.
                    putExtras(bundle)
                }
                .also { intent ->
                    resultIntentActivity?.run {
                        context.startActivity(intent)
                    } ?: run {
                        context.startActivity(intent)
                    }
                }
        }
    }
}
