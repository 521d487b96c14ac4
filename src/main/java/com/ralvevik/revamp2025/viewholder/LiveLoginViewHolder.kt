/*
 * Binds a login button row: the label comes from a ListItem.Text item and falls back to "Login"
 * for any other item or for a null text.
 */
package com.ralvevik.revamp2025.viewholder

import android.view.View
import com.ralvolin.newsapp.databinding.LiveLoginBinding
import com.ralvevik.revamp2022.view.adapter.ListItem
import com.ralvevik.revamp2022.view.viewholder.ArticleViewHolder

class LiveLoginViewHolder(view: View) : ArticleViewHolder(view) {
    val binding = LiveLoginBinding.bind(itemView)
    override fun bind(item: ListItem) {
        val text = ((item as? ListItem.Text)?.text)?:"Login"
        binding.button.text = text
        binding.button.setOnClickListener {
            val noGoogleClient = (text=="Login")
        }
    }

}
