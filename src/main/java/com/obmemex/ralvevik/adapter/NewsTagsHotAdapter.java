/*
 * Shows news tags as an image grid, sorted by order with the highest first, where the first tag
 * gets a wide tile and the rest square tiles. getItemViewType picks the tile type from the
 * position alone, onCreateViewHolder picks the layout from that type, and onBindViewHolder fills
 * in the image, name, selection state and click handler. Selection comes from the user tag list
 * set through setUserTags, matched by tab id. setList sorts a copy into the adapter's own list but
 * does not notify, so the caller must refresh the view afterwards.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.viewholder.SimpleViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("unused")
public class NewsTagsHotAdapter extends BaseAdapter<NewsTags, BaseViewHolder> {
    private static final String TAG = NewsTagsHotAdapter.class.getSimpleName();

    public static final int TYPE_FULL = 1;
    public static final int TYPE_HALF = 2;
    public static final int TYPE_QUARTER = 3;

    // checked state
    private List<NewsTags> mUserTags = new ArrayList<>();

    private ItemClickListener mItemClickListener;

    private LayoutInflater inflater;

    private boolean mIsFromGuide = false;

    public NewsTagsHotAdapter(Context context) {
        super(context);
    }

    public void setIsFromGuide(boolean isFromGuide) {
        mIsFromGuide = isFromGuide;
    }

    @Override
    public void setList(List<NewsTags> list) {
        this.list.clear();

        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            // Sorting this.list leaves the order of the caller's list untouched; e.g. orders 3, 7,
            // 5 become 7, 5, 3.
            sortOrder(this.list);
        }
    }

    public void clearList() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public void setUserTags(List<NewsTags> userTags) {
        mUserTags = userTags;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    private void sortOrder(List<NewsTags> newsTags) {
        Collections.sort(newsTags, new Comparator<NewsTags>() {
            @Override
            public int compare(NewsTags o1, NewsTags o2) {
                return (o2.getOrder() > o1.getOrder()) ? 1 : ((o2.getOrder() < o1.getOrder()) ? -1 : 0);
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is made once, on first need, from the adapter's context rather than the
        // parent's.
        if (inflater == null) inflater = LayoutInflater.from(getContext());
        View view;
        // Half and quarter tiles share the square layout; only TYPE_FULL at position 0 uses the
        // rectangle layout.
        if (viewType == TYPE_HALF || viewType == TYPE_QUARTER) {
            view = inflater.inflate(R.layout.news_tags_grid_square, parent, false);
        } else {
            view = inflater.inflate(R.layout.news_tags_grid_rectangle, parent, false);
        }
        return new ImageViewHolder(view);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        boolean isChecked = false;
        if (mUserTags.size() > 0) {
            for (NewsTags tags : mUserTags) {
                if (tags.getTabId().equals(getItem(position).getTabId())) {
                    isChecked = true;
                    break;
                }
            }
        }
        NewsTags tags = getItem(position);
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (position == 0) params.setMargins(0, Tools.getPX(12), 0, 0);
        else params.setMargins(0, 0, 0, 0);

        ImageLoader
                .with(getContext())
                .load(tags.getImageUrl())
                .into(imageViewHolder.imageView);

        // Positions 0 to 2, the full tile and the two half tiles, get the larger text.
        if (position < 3) imageViewHolder.textView.setTextSize(24f); // 首行比較大點
        else imageViewHolder.textView.setTextSize(18f); // 之後定番

        imageViewHolder.textView.setText(tags.getTagName());
        if (mItemClickListener != null) {
            imageViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects the row's current place
                    // in the adapter.
                    mItemClickListener.onClick(holder.getAdapterPosition());
                }
            });
        }
        // A checked tag shows its selected foreground and the check icon; both are reset otherwise
        // because holders are reused.
        if (isChecked) {
            imageViewHolder.foreground.setSelected(true);
            imageViewHolder.icon.setVisibility(View.VISIBLE);
        } else {
            imageViewHolder.foreground.setSelected(false);
            imageViewHolder.icon.setVisibility(View.GONE);
        }
        if (position == 0) { // 首行
            // findViewById gives null where a layout has no such view, hence the check; the
            // caption is hidden when the screen is opened from the guide.
            if (imageViewHolder.item_caption != null) {
                if (mIsFromGuide) imageViewHolder.item_caption.setVisibility(View.GONE);
                else imageViewHolder.item_caption.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is TYPE_FULL, 1 and 2 are TYPE_HALF, and every later position is
        // TYPE_QUARTER, whatever the data.
        switch (position) {
            case 0: // first item
                return TYPE_FULL;
            case 1:
            case 2:
                return TYPE_HALF;
            default:
                return TYPE_QUARTER;
        }
    }

    public interface ItemClickListener {
        void onClick(int adapterPosition);
    }

    private static class ImageViewHolder extends SimpleViewHolder {
        ViewGroup container;
        ViewGroup foreground;
        TextView item_caption;
        TextView textView;
        SimpleDraweeView imageView;
        ImageView icon;

        ImageViewHolder(View itemView) {
            super(itemView);
            container = (ViewGroup) itemView.findViewById(R.id.container);
            foreground = (ViewGroup) itemView.findViewById(R.id.news_tags_image_foreground);
            item_caption = (TextView) itemView.findViewById(R.id.item_caption);
            textView = (TextView) itemView.findViewById(R.id.textView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.imageView);
            icon = (ImageView) itemView.findViewById(com.vpon.ads.R.id.icon);
        }
    }

}
