/*
 * Base fragment for live video screens. It builds a LiveViewModel for channelId, observes its
 * liveData while the view exists, and passes each successful result to one of the two abstract
 * bindView overloads that subclasses implement. EPG results go through the channelEPG setter, and
 * OTTVideo results are bound directly. The options menu opens a schedule dialog with the current
 * channel and EPG.
 */
package com.obmemex.ralvevik.view.fragment.live

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ralvolin.newsapp.R
import com.obmemex.ralvevik.Settings
import com.obmemex.ralvevik.ViewModelFactory
import com.obmemex.ralvevik.base.BaseFragment
import com.obmemex.ralvevik.isInPictureMode
import com.obmemex.ralvevik.model.OTTVideo
import com.obmemex.ralvevik.model.data.KChannelEPG
import com.obmemex.ralvevik.utils.SharedStrings
import com.obmemex.ralvevik.view.fragment.UserDialogFragment
import com.obmemex.ralvevik.viewmodel.LiveViewModel

import timber.log.Timber

abstract class AbstractVideoFragment(contentLayoutId: Int) : BaseFragment(contentLayoutId) {
    var fromUser: Boolean = false
    var channelId = "333"

    // Null values are ignored so the last bound EPG is kept
    var channelEPG: KChannelEPG? = null
        set(value) {
            if (value != null) {
                field = value
                bindView(value)
            }
        }

    /**
     * The lazy block reads channelId on first access only, so channelId must be set before
     * viewModel is first used, and later changes never reach the view model.
     */
    val viewModel: LiveViewModel by lazy {
        val bundle = Bundle()
        bundle.putString("channelId", channelId)
        ViewModelProvider(
            this,
            ViewModelFactory(

                bundle
            )
        )[LiveViewModel::class.java]
    }
    var mIsAutoPlay = false

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.live_menu, menu)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so no updates arrive after the view is destroyed. A result
        // that is neither an EPG nor a video is only logged.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            it
                .onSuccess {
                    when (it) {
                        is KChannelEPG -> channelEPG = it
                        is OTTVideo -> bindView(it)
                        else -> Timber.e("-59, onViewCreated:%s", 44444)
                    }
                }
                .onFailure { exception ->
                    Timber.d(exception,"-64, onViewCreated:%s", exception?.message)
                }
                .onComplete {
                    Timber.d("-66, onViewCreated:%s", 3)
                }
        })
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Timber.d("-64, onOptionsItemSelected:%s", item.itemId)
        return when (item.itemId) {
            R.id.action_program -> showTimeTable()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on each resume, so a settings change takes effect after returning to the
        // screen. It is always false in picture mode.
        mIsAutoPlay = Settings.getInstance().isAutoPlay && !isInPictureMode
    }


    private fun showTimeTable(): Boolean {
        childFragmentManager.beginTransaction().run {
            // Any earlier dialog with the same tag is removed in this transaction, so two schedule
            // dialogs never stack.
            childFragmentManager.findFragmentByTag("dialog")?.let {
                remove(it)
            }
            addToBackStack(null)
            ScheduleDialogFragment.newInstance(channelId, channelEPG)
                .show(this, "dialog")
        }
        // Returning true marks the menu event as handled.
        return true
    }

    abstract fun bindView(video: OTTVideo)
    abstract fun bindView(epg: KChannelEPG)
    /**
     * The parameter shadows the fromUser property. Nothing is shown unless the caller passes true,
     * and msg is resolved through SharedStrings.
     */
    fun showMessage(fromUser: Boolean, msg: Int) {
        if (fromUser) {
            UserDialogFragment(context).apply {
                setMessage(SharedStrings.getString(msg))
                setPositiveButton("確定", null)
            }.show()
        }
    }
}
