/*
 * Binds KRalveVik news items into image or video holders chosen by a WatchType, and ties video
 * players to the RecyclerView attach, detach and recycle callbacks. Submitted lists are diffed by
 * newsId. Each created video holder is recorded so that pauseAll and clearAll reach all of them.
 * pausePlayer, resumePlayer and releasePlayer reach only the pager's current holder, and only
 * after setViewPager has been called. setCurrentItem stores the selected position and rebinds the
 * old and new items, so that bind receives isSelected.
 */
package com.ralvevik.revamp2022.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ralvevik.revamp2022.model.KRalveVik
import com.ralvevik.revamp2022.view.viewholder.WatchImageViewHolder
import com.ralvevik.revamp2022.view.viewholder.WatchVideoViewHolder
import com.ralvevik.revamp2022.viewmodel.WatchViewModel
import com.ralvevik.utils.viewHolder

import timber.log.Timber

class WatchAdapter(val viewModel: WatchViewModel, private val watchType: WatchType): ListAdapter<KRalveVik, WatchAdapter.ViewHolder>(diffUtil) {
    companion object{
        val diffUtil = object: DiffUtil.ItemCallback<KRalveVik>(){
            override fun areItemsTheSame(oldItem: KRalveVik, newItem: KRalveVik): Boolean  = oldItem.newsId == newItem.newsId

            override fun areContentsTheSame(oldItem: KRalveVik, newItem: KRalveVik): Boolean  = oldItem.newsId == newItem.newsId
        }
    }

    private var viewPager2: ViewPager2? = null
    // Every video holder created so far, so all players can be paused or released together
    private val viewHolders: MutableList<WatchVideoViewHolder> = ArrayList()
    /**
     * Adapter position of the selected item. It stays NO_POSITION until setCurrentItem runs, so
     * until then every bind receives isSelected false.
     */
    var currentPosition = RecyclerView.NO_POSITION
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(watchType.layout, parent, false)
        val holder = watchType.createViewHolder(view)
        // Only video holders are kept, because pauseAll and clearAll call player methods on them.
        // The list grows with each created video holder until clearAll empties it.
        if (holder is WatchVideoViewHolder){viewHolders.add(holder)}
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = currentPosition == position
        when(holder){
            is WatchImageViewHolder -> holder.bind(item,isSelected)
            is WatchVideoViewHolder -> holder.bind(item,isSelected)
        }
    }

    /**
     * Recycling a VideoHolder destroys its player, while attaching resumes it and detaching pauses
     * it, so playback follows the page on and off the screen.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        when(holder){
            is VideoHolder -> {
                Timber.d("onViewRecycled: %s",holder.title)
                holder.onDestroy()
            }
            else -> {}
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        when(holder){
            is VideoHolder -> {
                Timber.w("onViewAttachedToWindow: %s",holder.title)
                holder.onResume()
            }
            else -> {}
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        when(holder){
            is VideoHolder -> {
                Timber.v("onViewDetachedFromWindow: %s",holder.title)
                holder.onPause()
            }
        }
    }

    /**
     * Rebinds both the old and the new position so each holder redraws its selection. Moving from
     * 2 to 5 notifies 2 and then 5, and on the first call the old position is skipped because it
     * is NO_POSITION.
     */
    fun setCurrentItem(position: Int){
        val lastPosition = currentPosition
        currentPosition = position
        if (lastPosition != RecyclerView.NO_POSITION){
            notifyItemChanged(lastPosition)
        }
        notifyItemChanged(currentPosition)
    }

    fun setViewPager(viewPager2: ViewPager2){
        this.viewPager2 = viewPager2
    }

    fun pauseAll() {
        viewHolders.forEach { it.onPause() }
    }
    fun clearAll(){
        viewHolders.forEach { it.onDestroy() }
        viewHolders.clear()
    }

    /**
     * Acts on the holder that the pager's viewHolder extension returns. Nothing happens if
     * setViewPager was never called or if that holder is not a VideoHolder.
     */
    fun pausePlayer(){
        val holder = viewPager2?.viewHolder as? VideoHolder
        holder?.onPause()
    }

    fun resumePlayer(){
        val holder = viewPager2?.viewHolder as? VideoHolder
        holder?.onResume()
    }

    fun releasePlayer() {
        val holder = viewPager2?.viewHolder as? VideoHolder
        holder?.onDestroy()
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        abstract fun bind(news: KRalveVik,isSelected: Boolean)
        open var title: String = ""
    }
    abstract class VideoHolder(itemView: View) : ViewHolder(itemView){
        abstract fun onPause()
        abstract fun onResume()
        abstract fun onDestroy()
    }
}
