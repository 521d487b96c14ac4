/*
 * RecyclerView adapter that always shows 100 rows from the platform single-line layout. Each
 * holder is built through the assisted MyViewHolder.Factory with a fixed label.
 */
package com.ralvevik.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvevik.data.repository.NewsServiceRepository
import javax.inject.Inject
import timber.log.Timber

class MyAdapter @Inject constructor(
  private val nowService: NewsServiceRepository
) : RecyclerView.Adapter<MyViewHolder>() {

  /**
   * Dagger fills this field after construction. An adapter created by hand throws on its first
   * onCreateViewHolder.
   */
  @Inject
  lateinit var myViewHolderFactory : MyViewHolder.Factory

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    Timber.d("onCreateViewHolder : %s", nowService)
    val itemView =
      LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    return myViewHolderFactory.create("kelvin", itemView)
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    holder.bind(position)
  }

  override fun getItemCount() = 100
}
