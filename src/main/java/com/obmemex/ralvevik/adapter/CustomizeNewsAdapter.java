/*
 * Backs a reorderable, editable list of news tags shown under a single title row. The constructor
 * puts a null placeholder at position 0, and that row is drawn as the header. Every other position
 * maps directly to a NewsTags entry in mData. The drag library asks onCheckCanStartDrag,
 * onGetItemDraggableRange and onMoveItem to keep the header fixed while tags are reordered.
 * setEditMode shows or hides the drag handles and delete buttons. The delete listener reports a
 * row's position back to the caller, who is expected to call removeRow.
 */
package com.obmemex.ralvevik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.NewsTags;

import java.util.ArrayList;
import java.util.List;

public class CustomizeNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DraggableItemAdapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CustomizeNewsAdapter";

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Index 0 holds the null header placeholder whenever the list is non-empty, so tag positions
     * here equal adapter positions.
     */
    private List<NewsTags> mData = new ArrayList<NewsTags>();
    /**
     * Read at bind time, so changing it only takes effect through the full rebind in setEditMode.
     */
    private boolean mIsEditMode = false;
    private OnClickDeleteListener mOnClickDeleteListener;


    public static class ItemViewHolder extends AbstractDraggableItemViewHolder {

        public ImageView mDragHandle;
        public TextView mTextView;
        public ViewGroup mContainer;
        public ImageButton mDeleteBtn;

        public ItemViewHolder(View v) {
            super(v);

            mContainer = (ViewGroup) v.findViewById(R.id.container);
            mDragHandle = (ImageView) v.findViewById(R.id.drag);
            mTextView = (TextView) v.findViewById(R.id.item_text);
            mDeleteBtn = (ImageButton) v.findViewById(R.id.delete_btn);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.item_text);

        }
    }

    private interface Draggable extends DraggableItemConstants {
    }

    /**
     * The header is inserted into the caller's own list object rather than a copy, so that list
     * gains a leading null. With an empty list nothing is inserted and mData stays a fresh empty
     * list, so the adapter shows no rows, not even the header.
     */
    public CustomizeNewsAdapter(List<NewsTags> list) {
        if(list.size() > 0){
            mData = list;
            NewsTags nt = null;
            mData.add(0, nt);
        }
        // Stable ids let the drag library follow rows while they move.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The header slot holds null, so it gets a fixed id instead of dereferencing it.
        if (getItemViewType(position) == TYPE_HEADER){
            return -1;
        }
        return Integer.valueOf(mData.get(position).getTabId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.setting_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder itemHolder = (HeaderViewHolder) holder;

            itemHolder.title.setText("自訂新聞順序");
        } else {

            NewsTags item = mData.get(position);

            final ItemViewHolder  itemHolder = (ItemViewHolder) holder;

            itemHolder.mTextView.setText(item.getTagName());


            // The last row has its border background removed; every other row draws the border.
            // For example, with a header and three tags, position 3 is unbordered.
            if (position == getItemCount() - 1) {
                ((ViewGroup)itemHolder.mTextView.getParent()).setBackgroundResource(0);
            }
            else {
                ((ViewGroup)itemHolder.mTextView.getParent()).setBackgroundResource(R.drawable.border_item);
            }

            // Both controls are toggled in each bind, because recycled holders may carry the state
            // of the previous mode.
            if(mIsEditMode){
                itemHolder.mDragHandle.setVisibility(View.VISIBLE);
                itemHolder.mDeleteBtn.setVisibility(View.VISIBLE);
                if (mOnClickDeleteListener != null) {
                    itemHolder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens rather than captured at
                            // bind time, so it stays correct after rows have moved.
                            mOnClickDeleteListener.onClick(itemHolder.getAdapterPosition());
                        }
                    });
                }
            }else {
                itemHolder.mDragHandle.setVisibility(View.GONE);
                itemHolder.mDeleteBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; this works only because TYPE_HEADER happens to equal 0.
        if (position ==  TYPE_HEADER) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Remove then insert shifts the rows in between by one, which matches the move that
        // notifyItemMoved announces.
        NewsTags item = mData.remove(fromPosition);

        mData.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        // The header row can never be picked up.
        if (getItemViewType(position)==0){
            return false;
        }
        // extra touch area to the right of the drag handle
        int fixExtraWidth = 40;

        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        View swipeableContainerView = itemHolder.mDragHandle;
        // Handle translation is added so the hit box follows the handle while it is offset.
        int offsetX = (int) ViewCompat.getTranslationX(swipeableContainerView);
        int offsetY = (int) ViewCompat.getTranslationY(swipeableContainerView);

        // x,y --- relative from the itemView's top-left
        final View containerView = itemHolder.mDragHandle;
        final int tx = containerView.getLeft() + offsetX;
        final int ty = containerView.getTop() + offsetY;

        // check X-axis
        boolean canContinue = (x >= tx) && (x <= containerView.getRight() + offsetX + fixExtraWidth);

        // check Y-axis
        canContinue = canContinue && (y >= ty) && (y <= containerView.getBottom() + offsetY);

        return canContinue;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return  true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
        // Dragging is limited to positions 1..count-1, so no tag can be dropped above the header.
        // With a header and four tags the range is 1–4.
        final int start = 1;
        final int end = getItemCount()-1 ;

        return new ItemDraggableRange(start, end);
    }

    public interface OnClickDeleteListener {
        void onClick(int position);
    }

    public void setEditMode(boolean b){
        mIsEditMode = b;
        // A full rebind is needed, since every visible row changes its handle and delete button
        // visibility.
        notifyDataSetChanged();
    }

    public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener){
        this.mOnClickDeleteListener = onClickDeleteListener;
    }

    public NewsTags getItem(int position){
        return mData.get(position);
    }

    public void refresh(){
        // Clears mData only when nothing but the header placeholder (or nothing at all) is left,
        // so an emptied list shows no header.
        if(mData.size()<=1){
            mData.clear();
        }
    }
    public void removeRow(int position){
        // The element is looked up by position and then removed by object, which removes the first
        // equal entry. notifyItemRemoved then reports the given position.
        NewsTags ni = getItem(position);
        mData.remove(ni);
        notifyItemRemoved(position);
    }
}
