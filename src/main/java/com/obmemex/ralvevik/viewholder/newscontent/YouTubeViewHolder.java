/*
 * Shows a YouTube thumbnail with a play button, and a tap opens the video's watch page through a
 * view intent. bindData takes the video id from the bound link and builds the thumbnail address
 * from it. onClick rebuilds the watch URL from that same stored id.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.helpers.ImageLoader;

public class YouTubeViewHolder extends ContentViewHolder implements View.OnClickListener {
    private static final String TAG = "YouTubeViewHolder";

    private FrameLayout frameLayout;
    private ImageView playButton;
    private SimpleDraweeView draweeView;

    private String videoId;

    public YouTubeViewHolder(View view) {
        super(view);
        frameLayout = findViewById(R.id.youtube_fragment);
        playButton = findViewById(R.id.playButton);
        draweeView = findViewById(R.id.draweeView);

        // Each holder's frame gets a new id. View.generateViewId exists only from API 17, so older
        // devices use the current time in milliseconds cast to an int.
        if (Build.VERSION.SDK_INT >= 17) {
            frameLayout.setId(View.generateViewId());
        } else {
            frameLayout.setId((int) System.currentTimeMillis());
        }
    }

    @Override
    public void bindData(Object data) {

        // Data that is not a String throws inside the try. The thumbnail load and play button
        // setup are then skipped, and the exception is only printed.
        try {
            Uri uri = Uri.parse((String) data);
            // "watch?v=ID" links use the query value. Short links use the last path segment, so
            // "/ID" gives "ID".
            if (uri.getQueryParameter("v") != null) {
                videoId = uri.getQueryParameter("v");
            } else {
                videoId = uri.getLastPathSegment();
            }

            String url = String.format("https://img.youtube.com/vi/%s/hqdefault.jpg", videoId);
            ImageLoader.with(getContext()).load(url).into(draweeView);
            playButton.setOnClickListener(this);
            draweeView.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "-55 , bindData :" + videoId);
    }

    public void refresh() {

    }

    @Override
    public void onClick(View v) {
        Log.e(TAG, "-82 , onClick :" + frameLayout.getId());
        String url = "https://www.youtube.com/watch?v=" + videoId;
        Tools.startIntentView(getContext(), url);
    }


    public void onViewAttached() {
    }

    public void onViewDetached() {
        Log.e(TAG, "-86 , onViewDetached :" + 1);
    }

    @Override
    public void onViewRecycled() {
        Log.e(TAG, "-103 , onViewRecycled :" + 2);
        super.onViewRecycled();
        onViewDetached();
        ImageLoader.unbindDrawables(draweeView);
    }
}
