/*
 * Declares the RecyclerView adapter contract over BaseViewHolder: creating a holder for a view
 * type, binding a position, and reporting a position's view type.
 */
package com.obmemex.ralvevik.adapter;

import android.view.ViewGroup;

import com.obmemex.ralvevik.base.BaseViewHolder;

public interface RecyclerFactory {

    BaseViewHolder onCreateViewHolder(ViewGroup container, int viewType);

    void onBindViewHolder(BaseViewHolder holder, int position);

    int getItemViewType(int position);

}
