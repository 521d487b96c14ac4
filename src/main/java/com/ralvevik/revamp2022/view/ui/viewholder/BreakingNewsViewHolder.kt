/*
 * Binds a breaking-news row. A tap on the promo slot starts BreakingNewsActivity. Each bind also
 * launches a main-thread coroutine that fetches the latest item off the main thread and shows the
 * container only if an item came back. Each call to bindView sets a new click listener in place of
 * the old one.
 */
package com.ralvevik.revamp2022.view.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.databinding.AdapterBreakingNewsBinding
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.apiClient
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class BreakingNewsViewHolder constructor(
  itemView: View) : RecyclerView.ViewHolder(itemView)
{
  val binding = AdapterBreakingNewsBinding.bind(itemView)

  fun bindView() {

    binding.promoslotTyphoon.setOnClickListener {
      Timber.d("-33, bindView: %s", 11113)
      BreakingNewsActivity.start(viewContext)
    }

    CoroutineScope(Dispatchers.Main).launch {

      val latestBKNews = getLatestBKNews()
      Timber.d("-37, bindView: %s", latestBKNews)
      // A null result sets the container to GONE so it takes no space. Any non-null item makes it
      // visible, whatever it contains.
      binding.container.visibility = if (latestBKNews == null) View.GONE else View.VISIBLE
    }
  }

  /**
   * Runs the apiClient call on the IO dispatcher, and the caller resumes on Main with its result.
   */
  private suspend fun getLatestBKNews(): BreakingNews? = withContext(Dispatchers.IO) {
    apiClient.getLatestBKNews()
  }

}
