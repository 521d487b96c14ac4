/*
 * Reuses the video holder's binding and adjusts it for the inline player. It sets the
 * exit-fullscreen icon, hides the share button, and shows the control row, preview image and play
 * button.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.View
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.model.KRalveVik

class WatchPlayerViewHolder(itemView: View) : WatchVideoViewHolder(itemView) {

  override fun bind(news: KRalveVik, isSelected: Boolean) {
    // Runs first so the overrides below win over whatever the parent sets.
    super.bind(news, isSelected)
    control.run {
      screenButton.setImageResource(R.drawable.ic_baseline_fullscreen_exit_24)
      shareButton.visibility = View.GONE
      linearLayout.visibility = View.VISIBLE
    }
    binding.run {
      imageView.visibility = View.VISIBLE
      playButton.visibility = View.VISIBLE
    }
  }

}
