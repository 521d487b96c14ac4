/*
 * Shows one category's paged news list in a swipe-to-refresh layout, picking a NewsViewModel
 * subclass from the arguments that the companion factories set. Once the view exists, a coroutine
 * tied to the view lifecycle collects paging data from the view model and passes it through the
 * model's separator step. It then submits the result to UiModelAdapter, whose refresh state drives
 * the progress bar, swipe spinner and error button. While the fragment is resumed, an app-local
 * broadcast receiver can open the district manager or switch the traffic district; the manager's
 * result comes back through the activity-result launcher and refreshes the list or one row.
 */
package com.ralvevik.revamp2022.view.ui.newslist

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.SwipeRefreshLayoutBinding
import com.ralvevik.revamp2022.view.ui.DistrictManageActivity
import com.ralvevik.revamp2022.viewmodel.CustomNewsViewModel
import com.ralvevik.revamp2022.viewmodel.EditorNewsViewModel
import com.ralvevik.revamp2022.viewmodel.EngNewsViewModel
import com.ralvevik.revamp2022.viewmodel.EnterNewsViewModel
import com.ralvevik.revamp2022.viewmodel.FinanceNewsViewModel
import com.ralvevik.revamp2022.viewmodel.InterNewsViewModel
import com.ralvevik.revamp2022.viewmodel.LifeTechNewsViewModel
import com.ralvevik.revamp2022.viewmodel.LocalNewsViewModel
import com.ralvevik.revamp2022.viewmodel.NewsViewModel
import com.ralvevik.revamp2022.viewmodel.RalveVikViewModel
import com.ralvevik.revamp2022.viewmodel.ProgramNewsViewModel
import com.ralvevik.revamp2022.viewmodel.RankingNewsViewModel
import com.ralvevik.revamp2022.viewmodel.SportsNewsViewModel
import com.ralvevik.revamp2022.viewmodel.TagNewsViewModel
import com.ralvevik.revamp2022.viewmodel.TopicNewsViewModel
import com.ralvevik.revamp2022.viewmodel.TrafficNewsViewModel
import com.ralvevik.utils.GoogleTracker
import com.ralvevik.utils.postDelayed
import com.obmemex.ralvevik.ViewModelFactory
import com.obmemex.ralvevik.banner.SplashAd
import com.obmemex.ralvevik.helpers.TrackerHelper
import com.obmemex.ralvevik.model.Category
import com.obmemex.ralvevik.model.traffic.District
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.abs

/**
 * Passing the layout to the Fragment constructor lets the default onCreateView inflate it, so
 * onViewCreated only binds to the view that already exists.
 */
class NewsListFragment : Fragment(com.ralvolin.newsapp.R.layout.swipe_refresh_layout) {

    /**
     * Nulled in onDestroyView so the fragment, which can outlive its view, keeps no reference to a
     * destroyed view hierarchy.
     */
    private var _binding: SwipeRefreshLayoutBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    // UI
    private lateinit var searchAdapter: UiModelAdapter

    // job - cancel before lifecycle end
    private var job1: Job? = null

    /**
     * Picks the ViewModel class from the category argument. A missing or unlisted category falls
     * back to RalveVikViewModel. The fragment's arguments go to the factory, and the provider is
     * scoped to this fragment, so the same instance is returned while the fragment lives.
     */
    private val viewModel : NewsViewModel by lazy {
        // Without arguments an empty bundle goes to the factory, and the category lookup yields
        // null, which selects the fallback model.
        val args = arguments ?: bundleOf()
        val category = getCategory()
        val model = when (category) {
            Category.NEWS_RANKING -> RankingNewsViewModel::class.java
            Category.TAB_CUSTOMNEWS -> CustomNewsViewModel::class.java
            Category.TAB_TRAFFIC ->  TrafficNewsViewModel::class.java
            Category.NEWS_EDITOR -> EditorNewsViewModel::class.java
            Category.NEWS_LOCAL -> LocalNewsViewModel::class.java
            Category.NEWS_INTER -> InterNewsViewModel::class.java
            Category.NEWS_ENGLISH -> EngNewsViewModel::class.java
            Category.NEWS_FINANCE -> FinanceNewsViewModel::class.java
            Category.TAB_LIFETECH -> LifeTechNewsViewModel::class.java
            Category.NEWS_ENTERTAINMENT -> EnterNewsViewModel::class.java
            Category.NEWS_SPORTS -> SportsNewsViewModel::class.java
            // Three topic categories share one model class, so anything that tells them apart must
            // come from the bundle handed to the factory.
            Category.TOPIC_TRACKER, Category.TOPIC_FEATURE, Category.TOPIC_OPINION -> TopicNewsViewModel::class.java
            Category.TAB_PROGRAM -> ProgramNewsViewModel::class.java
            Category.TAB_NEWSTAG -> TagNewsViewModel::class.java
            else -> RalveVikViewModel::class.java
        }
        ViewModelProvider(this, ViewModelFactory(args)).get(model)
    }

    private fun getCategory() : Category? {
        // The safe cast returns null both when the key is absent and when the stored value is not
        // a Category.
        return arguments?.getSerializable("com.obmemex.ralvevik.CATEGORY") as? Category
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = SwipeRefreshLayoutBinding.bind(view)
        // Created before the refresh, retry and load-state listeners below, since each of them
        // calls into the adapter.
        searchAdapter = UiModelAdapter(this, viewModel.getCategory())
        // Attaching the adapter is deferred by 180 ms; the null-safe access makes the call do
        // nothing if the view was destroyed in the meantime, instead of throwing through binding.
        postDelayed({
            _binding?.recyclerView?.adapter = searchAdapter
        }, 180L)
        binding.recyclerView.addOnScrollListener(onScrollListener)

        // The spinner a pull shows is turned off by setupLoadStates once refresh reaches
        // NotLoading or Error.
        binding.swipeRefreshLayout.setOnRefreshListener { searchAdapter.refresh() }

        // The progress bar shows and the button hides at once; the next refresh state then decides
        // what stays visible.
        binding.errorButton.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            binding.errorButton.visibility = View.GONE
            searchAdapter.retry()
        }
        searchAdapter.addLoadStateListener(::setupLoadStates)

        Timber.d("-146, onViewCreated == %s", getCategory())

        // Using the view lifecycle's scope stops collection when the view is destroyed, and a
        // recreated view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            loadData()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Registered here and unregistered in onPause, so broadcasts are handled only while
        // resumed; RECEIVER_NOT_EXPORTED limits delivery to broadcasts from within the app.
        activity?.let { act ->
            ContextCompat.registerReceiver(act, broadcastReceiver, IntentFilter().apply {
                // This action has no branch in onReceive, so it reaches only the trailing log
                // line.
                addAction("com.obmemex.ralvevik.action.ACTION_LOCATION_CHANGED")
                addAction("com.obmemex.ralvevik.action.ACTION_DISTRICT_MANAGER")
                addAction("com.obmemex.ralvevik.action.ACTION_DISTRICT_CHANGED")
                addAction("com.obmemex.ralvevik.action.ACTION_FULLSCREEN_PLAYER")
            }, ContextCompat.RECEIVER_NOT_EXPORTED)
        }

        // The analytics label depends on the view model type, checked in this order, with the
        // category id as the last case.
        TrackerHelper.sendView(viewModel.screenName)
        if (viewModel is CustomNewsViewModel) {
            GoogleTracker.send("custom", (viewModel as CustomNewsViewModel).getTagName())
        } else if (viewModel is TagNewsViewModel) {
            GoogleTracker.send("tag", (viewModel as TagNewsViewModel).getKeyword())
        } else if (viewModel is TrafficNewsViewModel) {
            // Reads the district held on TrafficNewsViewModel's companion, which the receiver's
            // district-changed branch updates.
            GoogleTracker.send("weather_traffic", TrafficNewsViewModel.getCurrentDistrict().locality)
        } else {
            // When the arguments hold no category, the label falls back to "local".
            GoogleTracker.send(getCategory()?.getGaId() ?: "local")
        }
    }

    override fun onPause() {
        activity?.unregisterReceiver(broadcastReceiver)

        Timber.d("-159, onPause: %s", getCategory())
        job1?.cancel()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("-129, onStart: %s", getCategory())
    }

    override fun onStop() {
        super.onStop()
        Timber.d("-129, onStop: %s", getCategory())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        searchAdapter.removeLoadStateListener(::setupLoadStates)
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        // Detaching the adapter and scroll listeners drops the view's hold on them; the adapter
        // field itself is replaced in the next onViewCreated.
        binding.recyclerView.adapter = null
        binding.recyclerView.clearOnScrollListeners()
        _binding = null
    }

    private suspend fun loadData() {
        // collectLatest cancels an in-progress submitData when a new PagingData arrives, so only
        // the newest stream feeds the adapter; this suspends until the view scope is cancelled.
        viewModel.getLiveData().collectLatest { pagingData ->
            searchAdapter.submitData(viewModel.insertSeparators(pagingData))
        }
    }

    /**
     * Follows only the refresh state. The swipe spinner is cleared on NotLoading and on an error.
     * The error button hides itself and retries when tapped, and hides on NotLoading.
     */
    private fun setupLoadStates(loadStates: CombinedLoadStates) {
        // Only refresh is inspected, so loading or errors at either end of the list leave the
        // progress bar and error button unchanged.
        when (val refresh = loadStates.refresh) {
            is LoadState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            is LoadState.NotLoading -> {
                binding.progressBar.visibility = View.GONE
                binding.errorButton.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is LoadState.Error -> {
                Timber.e(refresh.error, "-56, onViewCreated: %s", 1)
                binding.progressBar.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.errorButton.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment reaches the created state; data is the returned
     * ActivityResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { data->
        val position = data.data?.extras?.getInt("com.obmemex.ralvevik.POSITION") ?: 0
        // The refer value is stored whatever the result code is, and becomes empty when absent.
        searchAdapter.setRefer(data.data?.extras?.getString("com.obmemex.ralvevik.REFER") ?: "")
        Timber.d("-25 , NewsListFragment : resultCode=%s, position=%s, tag=%s", data.resultCode, position, searchAdapter.getRefer())
        if (data.resultCode == Activity.RESULT_OK) {
            // Position 0 reloads the whole list; any other value redraws one row, e.g. 5 calls
            // notifyItemChanged(5) without refetching.
            if (position == 0) {
                searchAdapter.refresh()
            } else {
                searchAdapter.notifyItemChanged(position)
            }
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Uses the absolute vertical delta of a single callback, so scrolling up 25 px (dy =
            // -25) clears the flag while a 20 px scroll does not.
            if (SplashAd.isShowing() && abs(dy) > 20) {
                SplashAd.setShowing(false)
            }
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "com.obmemex.ralvevik.action.ACTION_DISTRICT_MANAGER" -> {
                    // The broadcast's extras are copied onto the activity intent, and launching
                    // through resultLauncher routes its result to the callback above.
                    val intentLocal = Intent(this@NewsListFragment.context, DistrictManageActivity::class.java)
                    intent.extras?.let { intentLocal.putExtras(it) }
                    resultLauncher.launch(intentLocal)
                }
                "com.obmemex.ralvevik.action.ACTION_DISTRICT_CHANGED" -> {
                    (intent.getParcelableExtra<Parcelable>("com.obmemex.ralvevik.DISTRICT") as? District)?.let { district ->
                        GoogleTracker.send("weather_traffic", district.locality)
                        // Stored on the TrafficNewsViewModel class rather than this fragment, so
                        // onResume's tracking reads it back; a missing extra, or one that is not a
                        // District, skips this whole branch.
                        TrafficNewsViewModel.setCurrentDistrict(district)
                        searchAdapter.refresh()
                    }
                }
                "com.obmemex.ralvevik.action.ACTION_FULLSCREEN_PLAYER" -> {
                    Timber.d("-89, onReceive: %s", 11)
                }
            }
            // Runs for every action, including those without a district extra, where the logged
            // value is null.
            Timber.d("-44, onReceive: %s == %s", intent?.getParcelableExtra<Parcelable>("com.obmemex.ralvevik.DISTRICT"), intent?.action)
        }
    }

    companion object {
        /**
         * Sets only the category, so the view model factory sees no query, title or tag.
         */
        fun newInstance(category: Category) = NewsListFragment().apply {
            arguments = bundleOf("com.obmemex.ralvevik.CATEGORY" to category)
        }

        /**
         * Stores the search keyword under the query key beside the category.
         */
        fun newInstance(keyword: String, category: Category): NewsListFragment {
            val args = Bundle()
            args.putSerializable("com.obmemex.ralvevik.CATEGORY", category)
            args.putString("com.obmemex.ralvevik.QUERY", keyword)

            val fragment = NewsListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Exposed as a static method for Java callers; unlike the other overloads it fixes the
         * category to TAB_CUSTOMNEWS, which selects CustomNewsViewModel, and passes a title and
         * tag id.
         */
        @JvmStatic
        fun newInstance(tagId: String, title: String): NewsListFragment {
            val args = Bundle()
            args.putSerializable("com.obmemex.ralvevik.CATEGORY", Category.TAB_CUSTOMNEWS)
            args.putString("com.obmemex.ralvevik.TITLE", title)
            args.putString("com.obmemex.ralvevik.TAG", tagId)

            val fragment = NewsListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
