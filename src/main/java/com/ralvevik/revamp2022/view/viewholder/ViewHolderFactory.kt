/*
 * Declares one factory function that takes the parent, an integer layout id as the view type, a
 * MainViewModel and a LifecycleOwner. As written, it inflates the given layout and the promo slot
 * layout into parent, then throws IllegalArgumentException for every input.
 */
package com.ralvevik.revamp2022.view.viewholder

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.AdapterPromoSlotBinding
import com.ralvevik.revamp2022.viewmodel.MainViewModel
import com.ralvevik.utils.inflate

object ViewHolderFactory {

  fun create(parent: ViewGroup, viewType: Int, viewModel: MainViewModel,
      lifecycleOwner: LifecycleOwner): BaseViewHolder {
    parent.inflate(viewType)
    parent.inflate<AdapterPromoSlotBinding>(R.layout.adapter_promo_slot, parent)
    throw IllegalArgumentException("Invalid view type")
  }

}
