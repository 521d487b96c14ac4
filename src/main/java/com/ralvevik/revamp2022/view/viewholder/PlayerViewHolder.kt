/*
 * Lets code reach the ViewModel of any view holder that implements it.
 */
package com.ralvevik.revamp2022.view.viewholder

import androidx.lifecycle.ViewModel

interface PlayerViewHolder {
    val viewModel: ViewModel
}
