/*
 * Runs a two-page swipeable tutorial in a ViewPager2, with one tab indicator per page. Leaving
 * through the skip button or a page's button marks the user guide as skipped in UserSettings. It
 * then opens MainActivity with a "pageId" extra and finishes. MyAdapter knows only page positions
 * and reports clicks through its block, and setupView maps each position to a page id. binding
 * must be set in onCreate before setupView reads it.
 */
package com.ralvevik.revamp2022.view.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityTutorialBinding
import com.ralvevik.utils.UserSettings
import com.ralvevik.utils.layoutInflater
import com.obmemex.ralvevik.getDensity
import com.obmemex.ralvevik.getHeightPixels
import com.obmemex.ralvevik.screenWidth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity() {

    @Inject
    lateinit var userSettings: UserSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so setupView must run after this assignment, or it throws
        // UninitializedPropertyAccessException.
        binding = ActivityTutorialBinding.inflate(layoutInflater);
        setContentView(binding.root)
        Timber.d(
            "onCreate: %s x %s",
            screenWidth,
            getDensity()
        )
        // Dividing by density converts pixels to dp; for example, 1080 px at density 2.75 logs
        // about 392.7.
        Timber.d(
            "onCreate: %s x %s",
            screenWidth / getDensity(),
            getHeightPixels() / getDensity()
        )
        setupView()

    }

    private fun setupView() {
        binding.skip.setOnClickListener {
            // Skipping passes no pageId, so the "pageId" extra is null.
            mainPage()
        }

        // Each tutorial page opens the main screen on its own page id
        binding.viewPager2.adapter = MyAdapter { position ->
            if (position == 0) {
                // Position 0 gives "15", and every other position gives "25". With two items, only
                // position 1 takes this branch.
                mainPage("15")
            } else {
                mainPage("25")
            }
        }
        // The mediator builds one tab per adapter item, so the adapter must be set before
        // attach().
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.setCustomView(R.layout.tabicon)
            tab.setIcon(R.drawable.tab_icon_selector)
        }.attach()
    }


    /**
     * Marking the guide as skipped comes before the start, and finish() removes the tutorial from
     * the back stack.
     */
    private fun mainPage(pageId: String? = null) {
        Timber.d("pageId==%s", pageId)
        userSettings.skipUserGuide()
        MainActivity.start(this, bundleOf("pageId" to pageId))
        finish()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both page layouts must contain R.id.button, since the lookup result is stored as a
         * non-null Button.
         */
        val button: Button = itemView.findViewById(R.id.button)
    }

    inner class MyAdapter(val block: (position: Int) -> Unit) :
        RecyclerView.Adapter<ViewHolder>() {

        // The view type is the layout resource of the page
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.layoutInflater.inflate(viewType, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The listener keeps the position from bind time, which stays valid because the item
            // count never changes.
            holder.button.setOnClickListener {
                block.invoke(position)
                Timber.d("onBindViewHolder: %s", 1)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> R.layout.item_tutorial_one
                else -> R.layout.item_tutorial_two
            }
        }

        /**
         * Position 0 uses item_tutorial_one and position 1 uses item_tutorial_two.
         */
        override fun getItemCount(): Int = 2
    }

    lateinit var binding: ActivityTutorialBinding

}
