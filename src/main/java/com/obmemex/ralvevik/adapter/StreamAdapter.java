/*
 * Displays a feed of Stream items as rows whose layout depends on each item's social type.
 * Facebook post rows are wired to open either the provider page or the post in WebViewActivity.
 * Each post also has a "more" dialog that either hides every post from that provider, by filtering
 * the list through removeList, or reports the post by mail. The list and context come from
 * BaseAdapter, and getItemViewType reads the social type that onCreateViewHolder switches on.
 */
package com.obmemex.ralvevik.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.socialnews.FacebookPost;
import com.obmemex.ralvevik.model.socialnews.FacebookProvider;
import com.obmemex.ralvevik.model.socialnews.Stream;
import com.obmemex.ralvevik.view.activities.WebViewActivity;
import com.obmemex.ralvevik.view.fragment.UserDialogFragment;
import com.obmemex.ralvevik.viewholder.HeaderViewHolder;
import com.obmemex.ralvevik.viewholder.facebook.BlogViewHolder;
import com.obmemex.ralvevik.viewholder.facebook.EventViewHolder;
import com.obmemex.ralvevik.viewholder.facebook.ForwardViewHolder;
import com.obmemex.ralvevik.viewholder.facebook.StreamViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StreamAdapter extends BaseAdapter<Stream, StreamViewHolder> {

    private LayoutInflater inflater;
    private final static String TAG = "StreamAdapter";
    private View headerView;

    public StreamAdapter(Context c) {
        super(c);
    }




    /**
     * When an option 'Hide this Facebook page's content' is selected, the latest fetched data should be refresh
     * @param providerId
     */
    public void removeList(String providerId) {

        Log.e(TAG, "providerId:" + providerId);
        List<Stream> list = new ArrayList<>();

        // Builds a new list instead of removing entries in place, then swaps it in with setList.
        for (Stream stream : this.list) {

            // keep all events
            if (stream.isExtraEvent()) {
                list.add(stream);
                continue;
            }

            // Every non-event stream is assumed to hold a FacebookPost, and any other social type
            // makes this cast throw. Streams with no post are dropped along with the hidden
            // provider's posts.
            FacebookPost post = (FacebookPost) stream.getSocial();
            if (post != null && !post.getProviderId().equals(providerId)) {
                list.add(stream);
            } else {
                Log.e(TAG, "is event:" + providerId);
            }
        }

        // updated list
        setList(list, true);
    }

    public void setHeaderView(View view) {
        // A null view throws here on getId.
        Log.e(TAG, "setHeaderView=>" + view.getId());
        this.headerView = view;
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }

        // Type 3 gives an event row, 1 a forward row and 2 a blog row; any other type falls back
        // to the error layout.
        switch (viewType) {
            case 3:
                return new EventViewHolder(R.layout.viewholder_social_event, parent);
            case 1:
                return new ForwardViewHolder(R.layout.viewholder_social_forward, parent);
            case 2:
                BlogViewHolder holder = new BlogViewHolder(R.layout.viewholder_social_row, parent);
                return holder;
            default:
                return new StreamViewHolder(R.layout.viewholder_social_error, parent);
        }
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        Stream stream = getItem(position);
        // Stays null for non-Facebook socials; in that case no image or click listeners are set
        // and only bindData runs.
        FacebookPost post = null;
        if (stream.getSocial() instanceof FacebookPost) {
            post = (FacebookPost) stream.getSocial();
        }

        if (holder instanceof HeaderViewHolder) {
        }
        if (holder instanceof ForwardViewHolder) {
        }

        if (post != null) {
            // The provider image is loaded only when present, with a default placeholder shown
            // while it loads.
            if (post.getProviderImage() != null) {
                ImageLoader.with(getContext())
                        .load(post.getProviderImage())
                        .setPlaceHolder(R.drawable.img_default)
                        .into(holder.news_author_image);
            }
            holder.setOnMoreClickListener(getMoreClickListener(post));

            // A final copy so the anonymous listeners below can capture it.
            final FacebookPost news = post;
            holder.setOnAuthorClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(v.getContext(), news.getProviderLink(), "PROVIDER");
                }
            });
            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.start(getContext(), news.getLink(), "POST");
                }
            });
        }

        // Runs for every row, Facebook or not, after the Facebook-specific wiring.
        holder.bindData(stream);
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getSocialType();
    }

    /**
     * Builds the per-post "more" listener, which shows a dialog whose item index picks the action.
     */
    private View.OnClickListener getMoreClickListener(final FacebookPost news) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                UserDialogFragment dialog = new UserDialogFragment(getContext());
                dialog.setTitle(R.string.more);
                dialog.setItems(new CharSequence[]{
                                Tools.getString(R.string.hide_provider_news2),
                                Tools.getString(R.string.report_title)
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                switch (which) {
                                    // Hide filters this provider's posts out of the current list,
                                    // then passes the provider to FacebookProvider.add.
                                    case 0: {
                                        removeList(news.getProviderId());
                                        FacebookProvider.add(news.getProvider());
                                        break;
                                    }
                                    // Report sends the post's subject and report text through
                                    // sendMail.
                                    case 1: {
                                        sendMail(news.getSubject(), news.getReport());
                                        break;
                                    }
                                    default: {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });

                dialog.show();
            }
        };
    }

    // send mail function
    private void sendMail(String news, String report) {
        /* Create the Intent */
        String to = "?subject=" + news + "&body=" + report + "&to=support@mail.example";
        try {
            // Opens the mailto URI, carrying subject, body and recipient as query fields, with any
            // app that views it; the values are joined in exactly as given.
            Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + to));

            context.startActivity(emailIntent);

        } catch (ActivityNotFoundException e) {
            // cannot send email for some reason
            Uri uri = Uri.parse("mailto:" + to);
            // When no app handles ACTION_VIEW for mailto, retries with ACTION_SENDTO through a
            // chooser titled "Send email".
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setData(uri);
            context.startActivity(Intent.createChooser(sendIntent, "Send email"));
        }
    }
}
