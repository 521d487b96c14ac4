/*
 * Shows a contact page with two tappable labels: one opens a WhatsApp link through ACTION_VIEW,
 * and the other drafts an email with a preset subject. The fragment is opened inside
 * FragmentContainerActivity through start, which lets setupToolbar set the title and a close icon
 * that routes to the activity's back dispatcher. The binding is created in onViewCreated before
 * setupView reads it.
 */
package com.ralvevik.revamp2022.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.FragmentNoweyeBinding
import com.ralvevik.revamp2022.view.ui.FragmentContainerActivity

class NowEyeFragment : Fragment(R.layout.fragment_noweye) {

    private var _binding: FragmentNoweyeBinding? = null
    /**
     * This non-null accessor throws if it is read before onViewCreated sets _binding.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNoweyeBinding.bind(view)

        setupToolbar()
        setupView()
    }

    private fun setupToolbar() {
        val activity = requireActivity()
        // The toolbar is only configured when the host is FragmentContainerActivity; any other
        // host keeps its own toolbar.
        if (activity is FragmentContainerActivity) {
            activity.configureToolbar { toolbar, actionBar ->
                actionBar?.title = getString(R.string.cate_noweye)
                toolbar.isVisible = true
                toolbar.setNavigationIcon(R.drawable.baseline_close_white_24)
                toolbar.setNavigationOnClickListener {
                    this@NowEyeFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    private fun setupView() {
        binding.lblWhatsapp.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://wa.me/85200000000")
                )
            )
        }
        binding.lblEmail.setOnClickListener {
            // SENDTO with a mailto URI matches only apps that handle email addresses.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:tips@desk.example")
            intent.putExtra(Intent.EXTRA_SUBJECT, "now 線眼")

            try {
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(requireContext(),
                    "未找到預設郵件應用程式",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            FragmentContainerActivity.start(context, NowEyeFragment::class.java)
        }
    }

}
