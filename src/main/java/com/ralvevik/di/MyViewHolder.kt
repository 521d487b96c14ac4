/*
 * List row holder whose label string and row view come from the caller through Factory.create,
 * while Hilt supplies NewsServiceRepository. bind writes the row position into text1 and logs
 * both.
 */
package com.ralvevik.di

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvevik.data.repository.NewsServiceRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import timber.log.Timber

class MyViewHolder @AssistedInject constructor(
  @Assisted private val item: String,
  private val nowService: NewsServiceRepository,
  @Assisted itemView: View
) : RecyclerView.ViewHolder(itemView) {

  /**
   * The row layout must contain android.R.id.text1, or construction throws a NullPointerException.
   */
  val textView: TextView = itemView.findViewById(android.R.id.text1)

  fun bind(position: Int) {
    textView.text = "item===${position}"
    Timber.e("bind : %s == %s", nowService, item)
  }

  @AssistedFactory
  interface Factory {
    fun create(item: String, itemView: View): MyViewHolder
  }
}
