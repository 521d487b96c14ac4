/*
 * Lists plain strings in a single text layout, labelling each row with its view type. Rows of type
 * TYPE_ITEM show the string and its type, and every other type shows a banner label.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

public class TextAdapter  extends BaseAdapter<String, SimpleViewHolder>{

    public TextAdapter(Context context) {
        super(context);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type shares this layout, so the type only changes the text written into it.
        return new SimpleViewHolder(R.layout.adapter_related_title, parent);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        String item = getItem(position);

        // A string "abc" at an item row shows "abc==1"; a registered extra row shows "banner =="
        // plus its type code.
        if (itemViewType == TYPE_ITEM) {
            holder.setText(R.id.item_text, item + "==" + itemViewType);
        } else {
            holder.setText(R.id.item_text, "banner ==" + itemViewType);
        }


    }



}
