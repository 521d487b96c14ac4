/*
 * Shows a content provider's title from a Media object. A tap on it opens the provider's news list
 * in the current category. Objects of any other type leave the text and click handler as they
 * were.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.view.View;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.model.data.Media;
import com.obmemex.ralvevik.view.activities.CPNewsListActivity;

public class CPNameViewHolder extends ContentViewHolder {

    public TextView item_text;

    public CPNameViewHolder(View itemView) {
        super(itemView);
        item_text = findViewById(R.id.item_text);


    }

    @Override
    public void bindData(Object object) {
        if (object instanceof Media) {
            final Media provider = (Media) object;
            item_text.setText(provider.getTitle());
            item_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CPNewsListActivity.start(getContext(), provider, getCategory());
                }
            });
        }

    }

}
