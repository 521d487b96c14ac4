/*
 * Shows the article header: relative date, a selectable title in the user's font size, and a
 * comment count badge. One click handler serves the badge, comment button, text and share views.
 * The comment views open FBCommentActivity with the article's comment link, and share sends a
 * tracking event and calls Tools.share. Everything is read from the news item set on the holder.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.view.activities.FBCommentActivity;

public class TitleViewHolder extends ContentViewHolder implements View.OnClickListener {

    private static final String TAG = "TitleViewHolder";
    private TextView news_date, news_title, fb_comment_count;

    private boolean loaded;

    public TitleViewHolder(View view) {
        super(view);
        news_date = view.findViewById(R.id.news_date);
        news_title = view.findViewById(R.id.news_title);
        news_title.setTextIsSelectable(true);
        fb_comment_count = view.findViewById(R.id.fb_comment_count);
        fb_comment_count.setOnClickListener(this);
        view.findViewById(R.id.news_text).setOnClickListener(this);
        view.findViewById(R.id.news_share).setOnClickListener(this);
        view.findViewById(R.id.fb_comment_button).setOnClickListener(this);
    }

    @Override
    public void bindData(Object data) {
        // Nothing is drawn until a news item is set. The bound data object itself is not used.
        if (getNews() != null) {
            news_date.setText(getNews().getDiffString());
            news_title.setText(getNews().getTitle());
            news_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, Settings.getInstance().getFontSize(R.dimen.news_details_title_size));
            // A count of zero or less hides the badge; a count of 5 shows "5".
            if (getCommentCount() > 0) {
                fb_comment_count.setText(String.valueOf(getCommentCount()));
                fb_comment_count.setVisibility(View.VISIBLE);
            } else {
                fb_comment_count.setVisibility(View.GONE);
            }
            Log.e("Comment", "1" + String.format("%s/?ids=%s", "https://graph.facebook.com", getNews().webUrl));
        }
    }

    @Override
    public void onClick(View v) {
        // The badge and comment button share one case. news_text has a listener but matches no
        // case, so its clicks do nothing.
        switch (v.getId()) {
            case R.id.fb_comment_button:
            case R.id.fb_comment_count:
                facebook();
                break;
            case R.id.news_share:
                TrackerHelper.sendEvent("ui_action", "Sharing", "SharingDetailPage");
                // The shared link is webUrl with "&refer=Share" appended as is.
                Tools.share(getContext(), getNews().getTitle(), getNews().webUrl + "&refer=Share");
                break;
        }
    }

    /**
     * Follows the same steps as CommentViewHolder.onClick but sends "FB_Upper", so tracking can
     * tell the header entry point from the bottom row.
     */
    private void facebook() {
        String link = getNews().getFBCommentLink();
        Log.d(TAG, "comment url=>" + link);
        TrackerHelper.sendEvent("ui_action", "click", "FB_Upper");
        FBCommentActivity.start(getContext(),link);
    }

}
