/*
 * Full-screen dialog listing a channel's programme schedule. newInstance packs the channel id and
 * programme list into arguments, and onCreate reads them back into fields. onCreateView styles the
 * dialog window and inflates the layout. onViewCreated binds that layout, picks the channel name
 * and icon, reports the view to GoogleTracker and hands the list to the adapter.
 */
package com.ralvevik.revamp2022.view.ui.live

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentTimeTableBinding
import com.ralvevik.utils.GoogleTracker
import com.obmemex.ralvevik.adapter.ScheduleAdapter
import com.obmemex.ralvevik.model.data.KChannelPrograms
import timber.log.Timber

class ScheduleDialogFragment : DialogFragment() {

    companion object {

        fun newInstance(
            channelId: String?,
            list: List<KChannelPrograms>
        ): ScheduleDialogFragment {
            Timber.d("-86, %s:%s==%s", "newInstance", channelId, 1234)
            val args = Bundle()
            args.putString("channelId", channelId)
            // The list travels as a parcelable array and is turned back into a list with
            // filterIsInstance in onCreate.
            args.putParcelableArray(
                "channelEPG",
                list.toTypedArray()
            )
            val fragment = ScheduleDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentTimeTableBinding
    private var channelId: String = ""
    private var channelEPG: List<KChannelPrograms> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the frame style and theme only apply to a dialog that has not
        // yet been created.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenDialogTheme)
        // A missing id becomes "XXX", which matches no branch in onViewCreated, so the name and
        // icon views keep their layout values while tracking still runs.
        channelId = arguments?.getString("channelId") ?: "XXX"
        arguments?.getParcelableArray("channelEPG")?.filterIsInstance<KChannelPrograms>()
            ?.let {
                channelEPG = it
                Timber.d("-33, %s: %s", "onCreate", channelEPG)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window animation and a transparent background are applied before inflating; when there
        // is no dialog window, this step is skipped.
        dialog?.window?.also { window ->
            val wmLP: WindowManager.LayoutParams? = window.attributes
            wmLP?.windowAnimations = R.style.MyDialogFragmentAnimation
            window.attributes = wmLP
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.fragment_time_table, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is only assigned here, so touching it earlier throws.
        binding = FragmentTimeTableBinding.bind(view)
        val scheduleAdapter = ScheduleAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ScheduleDialogFragment.context, RecyclerView.VERTICAL, false)
            adapter = scheduleAdapter
        }
        binding.closeButton.setOnClickListener { dismiss() }

        when (channelId) {
            "331" -> {
                binding.channelName.text = getString(R.string.channel_331)
                binding.channelIcon.setImageResource(R.drawable.icon_tv)
            }
            "332" -> {
                binding.channelName.text = getString(R.string.channel_332)
                binding.channelIcon.setImageResource(R.drawable.icon_tv)
            }
            "332a" -> {
                binding.channelName.text = getString(R.string.channel_332)
                binding.channelIcon.setImageResource(R.drawable.icon_radio)
            }
        }
        GoogleTracker.send("live", channelId, "epg")
        // An empty or missing list gives the adapter an empty list.
        scheduleAdapter.setList(channelEPG)
    }
}
