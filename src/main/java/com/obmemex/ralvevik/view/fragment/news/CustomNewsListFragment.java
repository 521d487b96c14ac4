/*
 * News list for a single tag. newInstance stores the tag id and title in the arguments, onCreate
 * reads them back, and getNewListUrl builds the custom-list request from the tag id and page. A
 * request for page 1 also starts a separate fetch of the tag's details, and the first entry of
 * that result is added to the adapter at 0. The view turns off the focus item enabled by the base
 * class and places four cell ads. Each resume reports the listing with its title and tag, then
 * registers the page with EventBusHelper.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.model.data.Banner;
import com.obmemex.ralvevik.utils.NewsApiClient;
import com.obmemex.ralvevik.view.fragment.UserDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class CustomNewsListFragment extends AbstractNewsListFragment implements NewsPageObserver {
    private static final String TAG = "CustomNewsListFragment";

    private String title;

    private String tagId;

    private NewsTags newsTags;

    /**
     * The keys must match the ones read in onCreate: name goes under TITLE and tag goes under TAG.
     */
    public static CustomNewsListFragment newInstance(String tag, String name) {
        Bundle args = new Bundle();
        args.putString("com.obmemex.ralvevik.TITLE", name);
        args.putString("com.obmemex.ralvevik.TAG", tag);
        CustomNewsListFragment fragment = new CustomNewsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and tagId stay null; a missing key gives an empty string
        // instead.
        if (getArguments() != null) {
            title = getArguments().getString("com.obmemex.ralvevik.TITLE", "");
            tagId = getArguments().getString("com.obmemex.ralvevik.TAG", "");
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getAdapter() != null) {
            // Replaces the true set in the base onCreate, so this list has no focus item.
            getAdapter().setHasFocusNews(false);
            // Ads go at first arguments 3, 6, 10 and 15 with codes 12 to 15.
            getAdapter().addViewType(3, 12, getFirstCellAd());
            getAdapter().addViewType(6, 13, getSecondCellAd());
            getAdapter().addViewType(10, 14, getThridCellAd());
            getAdapter().addViewType(15, 15, getFourthCellAd());
        }
    }


    @Override
    public String getNewListUrl(int page) {
        // Every request for page 1 also starts the header fetch; later pages leave the header
        // alone.
        if (page == 1) {
            loadHeaderView();
        }
        String urlPattern = "https://news-api.example/api/getCustomNewsList?tagId=%s&pageSize=20&pageNo=%s";
        // For example, tag t1 and page 2 give ...tagId=t1&pageSize=20&pageNo=2, and a null tagId
        // is formatted as the text null.
        return String.format(urlPattern, tagId, page);
    }

    @Override
    public Category getCategory() {
        return Category.TAB_CUSTOMNEWS;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public AdItem getAdItem() {
        return getCategory().getAdItem(Banner.LISTING);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("CustomNewsListing", title, tagId);
        EventBusHelper.setOnPageChenged(this);
    }

    /**
     * Fetches tag details by tag id and keeps only the first tag, adding it at 0 with code 23. A
     * null or empty result adds nothing, and failures are only logged.
     */
    private void loadHeaderView() {
        NewsApiClient
                .getNewsApi()
                .getCustomNewsTagsByTagIds(tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    if (items != null && items.size() > 0) {
                        newsTags = items.get(0);
                        getAdapter().addViewType(0, 23, newsTags);
                    }

                }, e -> Timber.e(e, "-118 , loadLocalWeather : %s", e.getMessage()));
    }

    private void showAlert() {
        UserDialogFragment dialog = new UserDialogFragment(getContext());
        dialog.setTitle(R.string.hints);
        dialog.setMessage("XXXXXXXXXX");
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
            }
        });
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }

    private void showSnackbar() {
    }
}
