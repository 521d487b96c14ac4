/*
 * Shows a breaking-news slot in an article list. When a text item carries BreakingNews data, the
 * container is made visible and a tap on the slot opens the breaking news screen; otherwise an
 * ACTION_BREAKING_WIDGET event is sent to the list view model. The view model is looked up lazily,
 * so it is only read, and cast, when that event has to be sent.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.AdapterBreakingNewsBinding
import com.ralvevik.revamp2022.model.UiModel
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.ui.MainActivity.Companion.ACTION_BREAKING_WIDGET
import com.ralvevik.revamp2022.viewmodel.ListViewModel
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.BreakingNews
import com.obmemex.ralvevik.view.activities.BreakingNewsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class BreakingNewsViewHolder(view: View) : ArticleViewHolder(view) {
    val binding = AdapterBreakingNewsBinding.bind(itemView)

    val viewModel: ListViewModel by lazy {
        // Throws on first access if the binding view model is not a ListViewModel.
        getBindingViewModel() as ListViewModel
    }

    override fun bind(item: ListItem) {
        if (item is ListItem.Text){
            if (item.data is BreakingNews){
                bindData()
            }else{
                viewModel.emitEvent(ACTION_BREAKING_WIDGET)
            }

            Timber.v("bind: %s", item.data)

        }
    }

    fun bindData() {
        // Nothing here hides the container again, so a reused holder stays visible once shown.
        binding.container.visibility=View.VISIBLE
        binding.promoslotTyphoon.setOnClickListener{
            BreakingNewsActivity.start(viewContext)
        }
    }




    /**
     * This overload is not part of ArticleViewHolder; it only sets the tap handler and leaves the
     * container's visibility unchanged.
     */
    fun bind(uiModel: UiModel) {

        Timber.d("bindView : %s", 1)

        binding.promoslotTyphoon.setOnClickListener {
            Timber.d("bindView: %s", 11113)
            BreakingNewsActivity.start(viewContext)
        }


        CoroutineScope(Dispatchers.Main).launch {
        }
    }


}
