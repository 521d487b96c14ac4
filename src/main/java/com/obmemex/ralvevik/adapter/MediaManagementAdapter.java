/*
 * Lists the user's hidden social media providers under one header row and lets them be deleted in
 * edit mode. setList puts a null placeholder at index 0 so adapter positions equal list indices,
 * getItemViewType treats position 0 as the header, and binding reads items by that same position.
 * Callers remove a clicked row with removeRow and store the remaining list with save.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.model.socialnews.FacebookProvider;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

import java.util.List;

@SuppressWarnings("unused")
public class MediaManagementAdapter extends BaseAdapter<FacebookProvider, BaseViewHolder> {
    private static final String TAG = MediaManagementAdapter.class.getSimpleName();

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    // edit mode shows the delete buttons
    private boolean mIsEditMode = false;
    private OnClickDeleteListener mOnClickDeleteListener;

    public MediaManagementAdapter(Context context) {
        super(context);
    }


    @Override
    public void setList(List<FacebookProvider> list, boolean isClear) {
        super.setList(list, isClear);

        // Only a non-empty list gets the placeholder, so an empty list shows no header; e.g.
        // providers [A, B] become [null, A, B] and A binds at position 1.
        if (this.list.size() > 0) {
            this.list.add(0, null);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(R.layout.header, parent);
        } else {
            return new ItemViewHolder(R.layout.setting_item, parent);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (holder instanceof MediaManagementAdapter.HeaderViewHolder) {
            // Position 0 holds null, so the header gets a fixed label and never calls getItem.
            holder.setText(R.id.item_text, "已隱藏的社交媒體");
        } else {
            holder.setText(R.id.item_text, getItem(position).getName());
            if (mIsEditMode) {
                holder.setVisibility(R.id.delete_btn, View.VISIBLE);
                // The listener attaches only if it was set before this bind; setEditMode's full
                // refresh rebinds each row.
                if (mOnClickDeleteListener != null) {
                    holder.setOnClickListener(R.id.delete_btn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Read at click time, so the position stays right after earlier
                            // removals have shifted rows.
                            mOnClickDeleteListener.onClick(holder.getAdapterPosition());
                        }
                    });
                }
            } else {
                holder.setVisibility(R.id.delete_btn, View.GONE);
            }
        }
    }

    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener) {
        mOnClickDeleteListener = onClickDeleteListener;
    }

    public void save() {
        Settings.getInstance().setBlockList(list);
    }

    public void removeRow(int position) {
        // List.remove(Object) drops the first element equal to the item at that position, then
        // only that row is animated out.
        list.remove(getItem(position));
        notifyItemRemoved(position);
    }

    @Override
    public int getItemViewType(int position) {
        // has headers
        return (position == 0) ? TYPE_HEADER : TYPE_ITEM;
    }

    private static class HeaderViewHolder extends SimpleViewHolder {
        HeaderViewHolder(int layoutResource, ViewGroup parent) {
            super(layoutResource, parent);
        }
    }

    private static class ItemViewHolder extends SimpleViewHolder {
        ItemViewHolder(int layoutResource, ViewGroup parent) {
            super(layoutResource, parent);
        }
    }

    public interface OnClickDeleteListener {
        void onClick(int adapterPosition);
    }

}
