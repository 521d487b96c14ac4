/*
 * Draws the comment entry row under an article, with the comment count added to the label when
 * there is one, and opens FBCommentActivity with the news item's comment link on tap. The count
 * and news item come from ContentViewHolder setters, which must be called before bindData and
 * before a tap.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.view.activities.FBCommentActivity;

public class CommentViewHolder extends ContentViewHolder implements View.OnClickListener {

    private static final String TAG = "CommentViewHolder";
    private TextView textView;

    public CommentViewHolder(View view) {
        super(view);
        textView = findViewById(R.id.textView);
    }

    @Override
    public void bindData(Object data) {
        setOnClickListener(this);
        // A count of zero or less shows the bare label; a count of 12 shows the label followed by
        // " (12)".
        if (getCommentCount() > 0) {
            textView.setText(String.format("發表回應 (%s)", getCommentCount()));
        } else {
            textView.setText("發表回應");
        }
    }

    @Override
    public void onClick(View v) {
        String link = getNews().getFBCommentLink();
        Log.e("Comment","3" + link);
        TrackerHelper.sendEvent("ui_action", "click", "FB_Bottom");
        FBCommentActivity.start(getContext(),link);
    }

}
