/*
 * Shows a link inside news content, either as a preview card with a title and picture fetched over
 * the network, or as plain blue text. bindData picks the path from the bound string. YouTube and
 * Facebook video links are fetched on an IO thread, and the result is posted through the
 * IncomingHandler as message 1, or as message 2 when the Facebook response fails to parse.
 * handleMessage turns message 1 into a preview and falls back to plain text otherwise. Links
 * written as "label::target" show the label as text and keep the target for the click, which opens
 * PDFs through a view intent and every other link in the in-app web view.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.YouTube;
import com.obmemex.ralvevik.utils.IncomingHandler;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.ralvevik.revamp2022.view.ui.WebViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class URLViewHolder extends ContentViewHolder implements IncomingHandler.MessageListener, View.OnClickListener {
    private static final String TAG = "URLViewHolder";

    /**
     * Both network loaders post their results here, so handleMessage runs with this holder as
     * listener.
     */
    private IncomingHandler handler = new IncomingHandler(this);
    private View container;
    private ProgressBar progressBar;
    private TextView title;
    private SimpleDraweeView image;
    private TextView item_text;
    private String url;
    private boolean loaded;
    private CardView cardView;

    public URLViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.container);
        progressBar = view.findViewById(R.id.progressBar);
        title = view.findViewById(R.id.title);
        image = view.findViewById(R.id.draweeView);
        item_text = view.findViewById(R.id.item_text);
        cardView = view.findViewById(R.id.cardView);
    }


    @Override
    public void bindData(Object data) {
        Log.e(TAG, "-55 , bindData :" + data);
        // Only String data is handled; any other type leaves the views as they are and sets no
        // click listener.
        if (!loaded && data instanceof String) {
            url = (String) data;
            if (isYouTube()) {
                Log.e(TAG, "-59 , bindData :" + 1);
                loadDataFromYoutube();
            } else if (url.contains("facebook.com/video")) {
                Log.e(TAG, "-61 , bindData :" + 2);
                loadDataFromFacebook();
            } else if (url.contains("::")) {
                Log.e(TAG, "-65 , bindData :" + 3);
                String[] split = url.split("::");
                if (split.length == 2) {
                    url = split[1];
                    loadData(split[0]);
                }
            } else {
                loadData(url);
            }
            // Set on every branch, so a tap works whether a preview or plain text is shown.
            setOnClickListener(this);
        }

    }

    private void loadDataFromYoutube() {
        // The YouTube result is repacked as JSON under "description" and "picture", the same keys
        // handleMessage reads for Facebook, so both sources share one display path. A failed
        // request is only logged and posts no message.
        NewsApiClient.getNewsApi().getYoutubeVideoInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        star -> {
                            try {
                                YouTube youTube = star;
                                JSONObject json = new JSONObject();
                                json.put("description", youTube.getTitle());
                                json.put("picture", youTube.getThumbnail());
                                handler.sendMessage(1, json);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        },
                        e -> {
                            Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                        }
                );
    }

    private void loadDataFromFacebook() {

        Uri uri = Uri.parse(url);
        // The Graph request gets the link's "v" query value, or null when the link has none.
        String v = uri.getQueryParameter("v");
        NewsApiClient.getNewsApi().getFacebookGraph(v)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        star -> {
                            try {
                                // A body that is not valid JSON posts message 2, which makes
                                // handleMessage fall back to plain text.
                                JSONObject json = new JSONObject(star);
                                handler.sendMessage(1, json);

                            } catch (JSONException e) {
                                handler.sendEmptyMessage(2);
                            }
                        },
                        e -> {
                            Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                        }
                );
    }

    /**
     * Plain-text mode: the given text is shown as a blue link, the preview container and spinner
     * are hidden, and the card loses its shadow.
     */
    private void loadData(String text) {
        item_text.setText(text);
        item_text.setVisibility(View.VISIBLE);
        item_text.setTextColor(Tools.getColor(getContext(), R.color.blue));
        container.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= 21) {
            cardView.setElevation(0);
        } else {
            // View.setElevation is only available from API 21
            ViewCompat.setElevation(cardView, 0.0f);
        }
    }

    private boolean isYouTube() {
        boolean youtube = false;
        // A labeled "label::target" string is never treated as YouTube, even when the target is a
        // YouTube link, so labeled links always take the text path.
        if (url.contains("::")) {
            return false;
        }
        if (url.contains("youtu.be") || url.contains("youtube.com")) {
            youtube = true;
        }
        return youtube;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.e(TAG, "-151 , handleMessage :" + image);
        // Message 1 carries the JSON built by a loader. A missing "description" or "picture" key
        // throws, and the catch falls back to showing the url as text. Any other message value
        // falls back the same way.
        if (msg.what == 1) {
            try {
                JSONObject json = (JSONObject) msg.obj;
                title.setText(json.getString("description"));
                ImageLoader.with(getContext()).load(json.getString("picture")).into(image);
                item_text.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.e(TAG, "-141 , handleMessage :" + e.getMessage());
                loadData(url);
            }

        } else {
            loadData(url);
        }
        // The spinner is hidden on every message, whether a preview or text ends up shown.
        progressBar.setVisibility(View.GONE);
        Log.e(TAG, "-60 , handleMessage :" + msg.what);
    }


    @Override
    public void onClick(View v) {
        if (null == url)
            return;

        // The check ignores case, so "Doc.PDF" also goes to the external view intent.
        if (url.toLowerCase().endsWith(".pdf")) {
            Tools.startIntentView(getContext(), url);
        }else{
            WebViewActivity.Companion.start(getContext(), url, null);
        }
    }
}
