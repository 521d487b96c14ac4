/*
 * Shows one caption link in a news detail list and, on tap, sends a tracking event and opens the
 * caption's URL in WebViewActivity. bindData sets the text and the click listener. getCPName takes
 * the tracking label from the news item given to the holder through setNews.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.view.View;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.ralvevik.revamp2022.model.KUrlCaptions;
import com.ralvevik.revamp2022.view.ui.WebViewActivity;

public class CPCaptionsViewHolder extends ContentViewHolder {

    private TextView item_text;

    public CPCaptionsViewHolder(View view) {
        super(view);
        item_text = findViewById(R.id.item_text);
    }

    @Override
    public void bindData(Object data) {
        // Binding anything other than KUrlCaptions leaves the text and any earlier click listener
        // untouched.
        if (data instanceof KUrlCaptions) {
            KUrlCaptions caption = (KUrlCaptions) data;
            item_text.setText(caption.getCaption());
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getCPName runs at click time, so the source label comes from whatever news
                    // item the holder has when tapped, while the caption is the one captured at
                    // bind.
                    TrackerHelper.sendEvent("MoreCPNews", getCPName(), caption.getCaption());
                    WebViewActivity.Companion.start( getContext(), caption.getUrl(), null);
                }
            });
        }
    }

    /**
     * Returns "Other" when no news item or no media is set, so the click path does not dereference
     * null there.
     */
    private String getCPName(){
        return getNews() != null && getNews().getMedia() != null ? getNews().getMedia().getTitle() : "Other";
    }
}
