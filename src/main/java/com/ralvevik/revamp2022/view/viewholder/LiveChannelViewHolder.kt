/*
 * Binds the live channel row: a LiveChannel item shows its first entry's image and becomes
 * clickable, otherwise the ListViewModel emits ACTION_LIVE_CHANNEL. A click stops the audio player
 * service, then opens the live player for channelId.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.AdapterLiveChannelBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.ui.MainActivity
import com.ralvevik.revamp2022.viewmodel.ListViewModel
import com.ralvevik.revamp2025.player.AudioPlayerService
import com.ralvevik.revamp2025.player.LivePlayerActivity
import com.ralvevik.utils.load
import com.ralvevik.utils.viewContext
import com.obmemex.ralvevik.model.LiveChannel
import timber.log.Timber

class LiveChannelViewHolder(view: View) : ArticleViewHolder(view), View.OnClickListener {
    val binding = AdapterLiveChannelBinding.bind(itemView)
    /**
     * Cast on first use; throws ClassCastException if the binding view model is not a
     * ListViewModel.
     */
    val viewModel by lazy { getBindingViewModel() as ListViewModel }
    private var channelId = "331"
    private var isPrepared = false

    override fun bind(item: ListItem) {
        // bindData returns Unit, so the event is emitted only when data is not a LiveChannel.
        when (item) {
            is ListItem.Text -> {
                (item.data as? LiveChannel)?.let { data ->
                    bindData(data)
                } ?: viewModel.emitEvent(MainActivity.ACTION_LIVE_CHANNEL)

                Timber.d("bind: %s", item)
            }
            else -> Unit
        }
    }

    fun bindData(data: LiveChannel) {
        // Without a first entry or image URL nothing changes here: no visibility change and no
        // click listener.
        data.item.firstOrNull()?.imageUrl?.let { url ->
            binding.apply {
                constraintLayout.visibility = View.VISIBLE
                simpleDraweeView.load(url)
            }
            itemView.setOnClickListener(this)
        }
    }

    fun bindView() {
    }

    override fun onClick(v: View) {
        Timber.d("onClick: %s", v)
        firstTime = false
        AudioPlayerService.stop(viewContext)
        LivePlayerActivity.start(viewContext, channelId)
    }

    fun stopPlayer() {
    }
}
