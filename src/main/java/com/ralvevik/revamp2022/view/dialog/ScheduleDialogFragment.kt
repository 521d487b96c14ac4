/*
 * Shows a frameless, full-screen dialog that lists one channel's programme schedule. newInstance
 * packs the channel id and the programmes into arguments, and onCreate reads them back.
 * onCreateView sets the window animation and a transparent background. onViewCreated fills a
 * vertical ScheduleAdapter, sets the channel title, wires the close button and logs a page-view
 * event.
 */
package com.ralvevik.revamp2022.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentTimeTableBinding
import com.obmemex.ralvevik.adapter.ScheduleAdapter
import com.obmemex.ralvevik.helpers.Analytics
import com.obmemex.ralvevik.model.data.KChannelPrograms

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class ScheduleDialogFragment: Hilt_ScheduleDialogFragment()  {
    companion object{
        fun newInstance(channelId: String?,list: List<KChannelPrograms>): ScheduleDialogFragment {
            Timber.d("newInstance:%s==%s",channelId,1234)
            val instance = ScheduleDialogFragment()
            instance.arguments = bundleOf(
                "channelId" to channelId,
                "channelEPG" to list.toTypedArray()
            )
            return instance
        }
    }

    @Inject lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or the frameless theme does
        // not apply.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialogTheme)
        // A missing or null id falls back to "332", so newInstance(null, list) shows that
        // channel's title and logs "332".
        channelId = arguments?.getString("channelId") ?: "332"
        arguments?.getParcelableArray("channelEPG")?.let {
            // The list is read back as a Parcelable array, and filterIsInstance drops any other
            // element. Without that entry, channelEPG stays empty.
            channelEPG = it.filterIsInstance<KChannelPrograms>()
            Timber.d("onCreate: %s",channelEPG)
        }
    }
    private lateinit var binding: FragmentTimeTableBinding
    private var channelId = ""
    private var channelEPG = emptyList<KChannelPrograms>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The dialog is null when the fragment is not shown as a dialog, and then the window setup
        // is skipped. Reassigning the attributes makes the window apply the animation.
        dialog?.window?.let {
            val param = it.attributes
            param.windowAnimations  = R.style.MyDialogFragmentAnimation
            it.attributes = param
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return inflater.inflate(R.layout.fragment_time_table, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTimeTableBinding.bind(view)
        val adapter = ScheduleAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ScheduleDialogFragment.context,RecyclerView.VERTICAL,false)
            this.adapter = adapter
        }

        // Known channel ids get fixed labels, and any other id gets a generic schedule title.
        binding.channelName.text = when (channelId) {
            "331" -> "331 直播台"
            "630" -> "630 Sports Prime"
            "332" -> "332 新聞台"
            else -> "節目表"
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The event fires on every view creation, so a recreated view logs it again.
        analytics.logEvent(
            eventName = "now_page_view",
            v1 = "live",
            v2 = channelId,
            v3 = "epg"
        )
        adapter.setList(channelEPG)
    }
}
