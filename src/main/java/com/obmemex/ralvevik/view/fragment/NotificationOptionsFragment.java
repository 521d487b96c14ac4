/*
 * Shows notification topic options as a one-page list: a header row for each group, followed by
 * one row per AWSTopic. onCreate reads the guide flag and creates the adapter; outside guide mode
 * it also calls FirebaseInstanceId.updateToken. onViewCreated installs the toolbar as the action
 * bar, and in guide mode hides it and makes the backgrounds transparent. onActivityCreated turns
 * off pull-to-refresh, sets the maximum page count to 1 and calls loadDataFromURL(1). That call
 * builds the rows from AWSTopic.values() and a title string array and hands them to the adapter,
 * which BaseTFragment reaches through getAdapter.
 */
package com.obmemex.ralvevik.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralvolin.newsapp.R;
import com.ralvevik.utils.FirebaseInstanceId;
import com.obmemex.ralvevik.AWSTopic;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.adapter.NotificationAdapter;
import com.obmemex.ralvevik.base.BaseAdapter;
import com.obmemex.ralvevik.base.BaseTFragment;
import com.obmemex.ralvevik.base.BaseViewHolder;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.model.AWSTopicItems;
import com.obmemex.ralvevik.utils.Logger;
import com.obmemex.ralvevik.view.CheckBoxPreference;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NotificationOptionsFragment extends BaseTFragment {
    private static final String TAG = Logger.makeTag("push");

    private static final String FLAG_IS_FROM_GUIDE = "isFromGuide";

    private NotificationAdapter mAdapter;
    private Settings mSettings;
    private boolean  mIsFromGuide;

    public static NotificationOptionsFragment newInstance(boolean isFromGuide) {
        Bundle args = new Bundle();
        args.putBoolean(FLAG_IS_FROM_GUIDE, isFromGuide);
        NotificationOptionsFragment fragment = new NotificationOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments or a missing flag both mean false.
        mIsFromGuide = bundle != null && bundle.getBoolean(FLAG_IS_FROM_GUIDE, false);
        mAdapter     = new NotificationAdapter(getContext(), mIsFromGuide);
        mSettings    = Settings.getInstance();

        if (!mIsFromGuide) {
            FirebaseInstanceId.updateToken(requireContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_options, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // In guide mode the title is still set, but the bar is hidden right after.
                actionBar.setTitle("新聞提示");
                actionBar.setDisplayHomeAsUpEnabled(true);
                if (mIsFromGuide) {
                    actionBar.hide();
                }
            }
        }

        Timber.d("-97, onViewCreated: %s", mIsFromGuide);

        if (mIsFromGuide) {
            ViewGroup container = view.findViewById(R.id.container);
            container.setBackgroundColor(Color.TRANSPARENT);
            // Both the container and the root view are made transparent in guide mode.
            if (getView() != null) {
                getView().setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFromGuide) {
            // The screen view is reported only outside guide mode.
            TrackerHelper.sendView("SettingPush");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getSwipeRefreshLayout().setEnabled(false);
        setMaxPageNum(1);
        loadDataFromURL(1);
    }

    @Override
    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void loadDataFromURL(int page) {
        super.loadDataFromURL(page);
        Log.e(TAG, "-111 , loadDataFromURL :1");

        List<AWSTopic> itemSet1 = new ArrayList<>();
        List<AWSTopic> itemSet2 = new ArrayList<>();
        List<AWSTopic> itemSet3 = new ArrayList<>();
        List<List<AWSTopic>>   itemSetArray = new ArrayList<>();
        List<AWSTopicItems>         items   = new ArrayList<>();

        String titles[] = getResources().getStringArray(R.array.notify_option_titles);

        // The first topic forms group one and every other topic goes to group two. For example,
        // topics [T1, T2, T3] give [T1] and [T2, T3].
        for (AWSTopic t : AWSTopic.values()) {
            if (itemSet1.size() == 0) {
                itemSet1.add(t);
            } else {
                itemSet2.add(t);
            }
        }

        itemSetArray.add(itemSet1);
        itemSetArray.add(itemSet2);

        // Group i gets titles[i] as its header, so the string array needs at least two entries.
        // The flag marks the last topic of each group. For the example above, the rows are
        // header0, T1(true), header1, T2(false), T3(true).
        for (int i = 0; i < itemSetArray.size(); i++) {
            items.add(new AWSTopicItems(titles[i]));
            List<AWSTopic> tSet = itemSetArray.get(i);
            for (int j = 0; j < tSet.size(); j++) {
                AWSTopic t = tSet.get(j);
                items.add(new AWSTopicItems(t, tSet.size() - 1 == j));
            }
        }

        Log.e(TAG, "-146 , loadDataFromURL :" + items);
        mAdapter.setItems(items);
    }

    /**
     * Holds a group header row, whose title goes into R.id.item_text.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        public TextView caption;

        public HeaderViewHolder(View view) {
            super(view);
            caption = view.findViewById(R.id.item_text);
        }

        public void setCaption(String text) {
            caption.setText(text);
        }

        @Override
        public void onViewRecycled() { }
    }

    /**
     * Holds one topic row, built around a CheckBoxPreference.
     */
    public static class TopicViewHolder extends BaseViewHolder {
        public CheckBoxPreference checkbox;

        public TopicViewHolder(View view) {
            super(view);
            checkbox = view.findViewById(R.id.pref_checkbox);
        }

        @Override
        public void onViewRecycled() { }
    }
}
