/*
 * Lists a news item's tags as tappable chips in a wrapping layout. Each tap opens a tag news list
 * in the current category. Tags are added only on the first bind that has a news item. One fixed
 * tag name is always skipped.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.view.activities.FactoryActivity;
import com.obmemex.ralvevik.view.fragment.TagNewsListFragment;

public class TagsViewHolder extends ContentViewHolder implements View.OnClickListener {

    private static final String TAG = "TagsViewHolder";
    private FlexboxLayout flexboxLayout;

    private boolean loaded;

    public TagsViewHolder(View itemView) {
        super(itemView);
        flexboxLayout = itemView.findViewById(R.id.flexboxLayout);
        loaded = false;
    }

    @Override
    public void bindData(Object object) {
        // Later binds do nothing, which keeps the chips from being added a second time.
        if (loaded) {
            return;
        }
        if (getNews() != null) {
            News news = getNews();
            for (NewsTags tag : news.getTags()) {
                // Tags with this exact name are never shown.
                if (("贊助內容").equals(tag.getTagName())) {
                    continue;
                }
                addView(tag.getTagName());
            }
            Log.e(TAG,"-38 , bindData :"+news.getTags());
            loaded = true;
        }
    }

    public void addView(String tag) {
        // Inflating with no parent means the layout attributes on the item's root view are not
        // applied.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_tagview, null);
        TextView textView = itemView.findViewById(R.id.textView);
        if (textView != null) {
            // The chip shows the text from Tools.getTagName, while the raw tag is stored on the
            // view for onClick.
            textView.setText(Tools.getTagName(tag));
            textView.setTag(tag);
            textView.setOnClickListener(this);
        }
        flexboxLayout.addView(itemView);
    }

    @Override
    public void onClick(View v) {
        // Reads the raw tag stored by addView and passes it with the category to the tag news list
        // screen.
        String tag = (String) v.getTag();
        Bundle param = new Bundle();
        param.putString("com.obmemex.ralvevik.TAG", tag);
        param.putSerializable("com.obmemex.ralvevik.CATEGORY", getCategory());
        FactoryActivity.start(getContext(), TagNewsListFragment.class, param, "返回");
        Log.e(TAG,"-53 , onClick :"+tag);
    }
}
