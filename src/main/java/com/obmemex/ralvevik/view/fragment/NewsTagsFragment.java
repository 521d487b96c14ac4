/*
 * Lets the user choose news tags from a server list, shown either as a grid (TYPE_HOT) or as
 * sections with sticky headers (TYPE_CAT), and stores the choice in Settings. onActivityCreated
 * shows the progress bar, binds the views and starts loadData. On success, loadData replaces
 * mData, reloads the saved tags into mUserTags and calls onReady. selectType builds the adapter
 * for the chosen mode from whatever mData and mUserTags hold at that moment. Taps go through
 * clickItem, which toggles a tag in mUserTags. The host then calls save to persist the selection
 * or cancel to restore the stored one; both end the edit session.
 */
package com.obmemex.ralvevik.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.adapter.NewsTagsCatAdapter;
import com.obmemex.ralvevik.adapter.NewsTagsHotAdapter;
import com.obmemex.ralvevik.helpers.ScreenHelper;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.utils.NewsApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import timber.log.Timber;

public class NewsTagsFragment extends Fragment {
    private static final String TAG = "NewsTagsFragment";
    private static final String FLAG_IS_FROM_GUIDE = "isFromGuide";

    public static final int TYPE_HOT    = 1;
    public static final int TYPE_CAT    = 2;
    /**
     * Starts at 0, which matches neither type, so the first selectType call with TYPE_HOT or
     * TYPE_CAT never returns early.
     */
    private int  mCurrentType           = 0;

    private ProgressBar mProgressBar;
    private ViewGroup mWrapper;
    private RecyclerView mRecyclerView;

    private NewsTagsHotAdapter mHotAdapter;
    private NewsTagsCatAdapter mCatAdapter;
    /**
     * The working selection that clickItem edits and the adapters display. The saved copy lives in
     * Settings until save writes this one back.
     */
    private List<NewsTags> mUserTags    = new ArrayList<>();
    private List<NewsTags> mData        = new ArrayList<>();
    private Settings       preferences;

    /**
     * Set by the first tap and cleared by save or cancel. It limits onSelectedItem to one call per
     * edit session.
     */
    private boolean        mIsEditMode  = false;
    private OnFragmentEventListener mOnFragmentEventListener;
    private boolean        mIsFromGuide = false;

    public static NewsTagsFragment newInstance(boolean isFromGuide) {
        Bundle args = new Bundle();
        args.putBoolean(FLAG_IS_FROM_GUIDE, isFromGuide);
        NewsTagsFragment fragment = new NewsTagsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mIsFromGuide = getArguments().getBoolean(FLAG_IS_FROM_GUIDE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_tags, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // Detaches the click listeners and adapters before the fragment is torn down.
        clearAdapter();
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        preferences = Settings.getInstance();
        showLoading(true);
        initView();
        loadData();
    }

    /**
     * The activity must implement OnFragmentEventListener, or the cast throws ClassCastException.
     * Passing null removes the listener.
     */
    public void setOnFragmentEventListener(Activity activity) {
        if (activity == null) {
            mOnFragmentEventListener = null;
        } else {
            mOnFragmentEventListener = (OnFragmentEventListener) activity;
        }
    }

    public void setOnFragmentEventListener(Fragment fragment) {
        if (fragment == null) {
            mOnFragmentEventListener = null;
        } else {
            // Same rule as the Activity overload: the fragment must implement
            // OnFragmentEventListener.
            mOnFragmentEventListener = (OnFragmentEventListener) fragment;
        }
    }

    public void cancel() {
        // Discards unsaved taps by reloading the stored tags and pushing them to whichever adapter
        // exists. The category adapter refreshes all of its sections.
        mUserTags = preferences.getUserTags();

        if (mHotAdapter != null) {
            mHotAdapter.setUserTags(mUserTags);
            mHotAdapter.notifyDataSetChanged();
        }

        if (mCatAdapter != null) {
            mCatAdapter.setUserTags(mUserTags);
            mCatAdapter.notifyAllSectionsDataSetChanged();
        }

        mIsEditMode = false;
    }

    /**
     * Merges the working selection with the stored tags. Stored tags that are still selected keep
     * their stored order, and new picks follow in tap order. For example, stored [A, B, C] and
     * selection [C, D, A] give [A, C, D]. B is dropped and D is appended.
     */
    public void save() {
        List<NewsTags> list = new ArrayList<>();

        if (mUserTags.size() > 0) {
            List<NewsTags> selected = new ArrayList<>(mUserTags);
            List<NewsTags> userTags = preferences.getUserTags();
            if (userTags.size() > 0) {
                for (NewsTags tag1 : userTags) {
                    boolean isExisted = false;
                    for (NewsTags tag2 : selected) {
                        if (tag1.getTabId().equals(tag2.getTabId())) {
                            isExisted = true;
                            // Matched entries are removed from selected, a copy of mUserTags, so
                            // afterwards it holds only tags that were not already saved. The break
                            // right after remove is required, because continuing the for-each would
                            // throw ConcurrentModificationException.
                            selected.remove(tag2);
                            break;
                        }
                    }
                    if (isExisted) { // keep saved tags that are still selected, in their saved order
                        list.add(tag1);
                    }
                }
            }
            if (selected.size() > 0) { // add user added item.
                for (NewsTags tag : selected) {
                    list.add(tag);
                }
            }
        }

        // An empty selection stores an empty list, which clears the saved tags.
        preferences.setUserTags(list);
        mIsEditMode = false;
    }

    /**
     * Choosing the current type again does nothing. Otherwise the old adapter is released before
     * the new one is built.
     */
    public void selectType(int type) {
        if (mCurrentType == type) {
            return;
        }

        clearAdapter();
        mCurrentType = type;

        if (type == TYPE_HOT) {
            // The hot grid gets side padding of getPX(13); the category list below gets none.
            mWrapper.setPadding(Tools.getPX(13), 0, Tools.getPX(13), 0);

            mHotAdapter = new NewsTagsHotAdapter(getContext());
            mHotAdapter.setIsFromGuide(mIsFromGuide);
            mHotAdapter.setList(mData);
            mHotAdapter.setUserTags(mUserTags);
            mHotAdapter.setItemClickListener(new NewsTagsHotAdapter.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    // After the toggle, the adapter receives the selection again and only the
                    // tapped position is redrawn.
                    clickItem((NewsTags) mHotAdapter.getItem(position));
                    mHotAdapter.setUserTags(mUserTags);
                    mHotAdapter.notifyItemChanged(position);
                }
            });

            // With six columns, view type 2 takes 3 spans (two per row), type 3 takes 2 spans
            // (three per row), and every other type fills the whole row.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (mHotAdapter.getItemViewType(position)) {
                        case 2:
                            return 3;
                        case 3:
                            return 2;
                    }
                    return 6;
                }
            });
            mRecyclerView.setAdapter(mHotAdapter);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            mWrapper.setPadding(0, 0, 0, 0);

            mCatAdapter = new NewsTagsCatAdapter();
            mCatAdapter.setList(mData);
            mCatAdapter.setUserTags(mUserTags);
            mCatAdapter.setItemClickListener(new NewsTagsCatAdapter.ItemClickListener() {
                @Override
                public void onClick(int viewType, int position) {
                    // The tapped tag is looked up by section view type and position within that
                    // section.
                    clickItem(mCatAdapter.getItem(viewType, position));
                    mCatAdapter.setUserTags(mUserTags);
                }
            });

            mRecyclerView.setAdapter(mCatAdapter);
            mRecyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        }
    }

    /**
     * Listeners are nulled, lists cleared and references dropped. The RecyclerView check covers
     * the case where initView returned before binding it.
     */
    private void clearAdapter() {
        if (mHotAdapter != null) {
            mHotAdapter.setItemClickListener(null);
            mHotAdapter.clearList();
            mHotAdapter = null;
        }

        if (mCatAdapter != null) {
            mCatAdapter.setItemClickListener(null);
            mCatAdapter.clearList();
            mCatAdapter = null;
        }

        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(null);
            mRecyclerView.setAdapter(null);
        }
    }

    private void initView() {
        // Without a view, mWrapper and mRecyclerView stay null.
        if (getView() == null) {
            return;
        }
        mWrapper      = getView().findViewById(R.id.list_wrapper);
        mRecyclerView = getView().findViewById(R.id.data_list);
        if (mIsFromGuide) {
            // In guide mode the list gets top and bottom padding. clipToPadding false lets items
            // scroll through that padding instead of being cut off at it.
            int padding = ScreenHelper.getPX(10);
            mRecyclerView.setPadding(0, padding, 0, padding);
            mRecyclerView.setClipToPadding(false);
        }
    }

    private void loadData() {
        // Uses getView() without a null check, so this must run while the view exists. The empty
        // text is captured for the callback.
        TextView emptyText = getView().findViewById(R.id.empty_view);

        NewsApiClient.getNewsApi().getCustomNewsTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A null or empty response shows the empty text and keeps the progress bar
                    // visible, and mData stays unchanged. A failure is only logged.
                    if (resp != null && resp.size() > 0) {
                        mData = resp;
                        // Reloading the saved tags here replaces any taps made before the data
                        // arrived.
                        mUserTags = preferences.getUserTags();
                        showLoading(false);
                        if (mOnFragmentEventListener != null) {
                            mOnFragmentEventListener.onReady();
                        }
                        emptyText.setVisibility(View.GONE);
                    } else {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                }, e -> {
                    Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage());
                });
    }

    /**
     * Toggles by tab id. A matching entry is removed, and the break stops iteration right after
     * the removal. Otherwise the tag is appended. For example, [A, B] with B tapped becomes [A];
     * tapping C then gives [A, C].
     */
    private void clickItem(NewsTags tag) {
        boolean isSelected = false;
        if (mUserTags.size() > 0) {
            for (NewsTags userTag : mUserTags) {
                if (userTag.getTabId().equals(tag.getTabId())) {
                    isSelected = true;
                    mUserTags.remove(userTag);
                    break;
                }
            }
        }
        if (!isSelected) {
            mUserTags.add(tag);
        }

        // Only the first tap after save, cancel or fragment creation notifies the listener.
        if (mOnFragmentEventListener != null && !mIsEditMode) {
            mIsEditMode = true;
            mOnFragmentEventListener.onSelectedItem();
        }
    }

    private void showLoading(boolean visibility) {
        if (getView() == null) {
            return;
        }

        // Looked up once and then reused on later calls.
        if (mProgressBar == null) {
            mProgressBar = getView().findViewById(R.id.progress_bar);
        }

        mProgressBar.setVisibility(visibility? View.VISIBLE : View.GONE);
    }

    /**
     * onReady fires after a non-empty tag list has loaded. onSelectedItem fires on the first tap
     * of an edit session.
     */
    public interface OnFragmentEventListener {
        void onReady();
        void onSelectedItem();
    }
}
