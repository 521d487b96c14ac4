/*
 * Shows a list of notification topics as header rows and checkbox topic rows, choosing the row
 * type from each item's viewType. Tapping a topic row opens the system notification settings
 * screen for the channel whose id is that topic's ARN. When the adapter is built for the guide
 * flow, header rows get a different background and text colour. Rows are created in
 * onCreateViewHolder, filled in onBindViewHolder, and the data comes from setItems.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.AWSTopic;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.PreferencesHelper;
import com.obmemex.ralvevik.model.AWSTopicItems;
import com.obmemex.ralvevik.view.fragment.NotificationOptionsFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NotificationAdapter extends BaseAdapter<AWSTopicItems, BaseViewHolder> {

    private static final String PERMISSION_DENIED = "DENY";
    private LayoutInflater inflater;

    /**
     * Starts as an empty list so getItemCount and getItemViewType work before setItems is ever
     * called.
     */
    private List<AWSTopicItems> items = new ArrayList<>();

    private final static String TAG = "NotificationAdapter";
    /**
     * When true, header rows are restyled both when they are created and each time they are bound.
     */
    private boolean fromGuide;
    private PreferencesHelper preferencesHelper;


    public NotificationAdapter(Context context, boolean fromGuide) {
        super(context);
        this.fromGuide = fromGuide;
        preferencesHelper = PreferencesHelper.getInstance(context);

        Timber.d("-38 , NotificationAdapter : %s", fromGuide);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up on
     * the next redraw; passing null makes getItemCount throw.
     */
    public void setItems(List<AWSTopicItems> items) {
        this.items = items;
        notifyDataSetChanged();

        Log.e(TAG, "-43 , setItems :" + "3");
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Created lazily from the adapter's context on the first row and reused for every later
        // row.
        if (inflater == null)
            inflater = LayoutInflater.from(getContext());

        // The view type comes from the item's viewType field through getItemViewType; 1 gives a
        // header row and any other value gives a checkbox topic row.
        if (viewType == 1) {
            NotificationOptionsFragment.HeaderViewHolder holder = new NotificationOptionsFragment.HeaderViewHolder(
                    inflater.inflate(R.layout.header, parent, false));

            if(fromGuide){
                // Padding is read before the background change and written back after it, because
                // setting a background drawable can replace the view's padding with the drawable's
                // own.
                int paddingBottom = holder.caption.getPaddingBottom();
                int paddingTop = holder.caption.getPaddingTop();
                int paddingRight  = holder.caption.getPaddingRight();
                int paddingLeft = holder.caption.getPaddingLeft();
                holder.caption.setBackgroundResource(R.drawable.border_bottom_gray_transparent);
                holder.caption.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }

            return holder;
        } else {
            return new NotificationOptionsFragment.TopicViewHolder(inflater.inflate(R.layout.adapter_pref_checkbox, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // This local name shadows the field and holds only the item at this position.
        AWSTopicItems items = this.items.get(position);

        if (holder instanceof NotificationOptionsFragment.HeaderViewHolder) {
            NotificationOptionsFragment.HeaderViewHolder h = (NotificationOptionsFragment.HeaderViewHolder) holder;
            h.setCaption(items.getCaption());

            if(fromGuide) {
                //change to black font color
                h.caption.setTextColor(Color.parseColor("#000000"));
                // This also replaces the caption's background with a flat colour, covering the
                // drawable set in onCreateViewHolder.
                h.caption.setBackgroundColor(Color.parseColor("#eeeeee"));
            }

        } else if (holder instanceof NotificationOptionsFragment.TopicViewHolder) {

            NotificationOptionsFragment.TopicViewHolder h = (NotificationOptionsFragment.TopicViewHolder) holder;
            final AWSTopic topic = items.topic;

            h.checkbox.setCaption(items.getCaption());


            // The listener is set again on every bind so it captures this row's topic; the topic
            // ARN is used as the notification channel id.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Timber.d("-92 ,  : %s / %s", topic.getTopicArn(), topic.getTopicArn());
                    appNotificationSettings(topic.getTopicArn());

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }



    /**
     * Opens this app's settings screen for the channel with the given id; below API level 26 (O),
     * where notification channels do not exist, the click does nothing.
     */
    private void appNotificationSettings(String channelId){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
            getContext().startActivity(intent);
        }
    }
}
