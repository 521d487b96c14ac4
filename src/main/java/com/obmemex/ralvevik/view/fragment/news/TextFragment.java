/*
 * Builds a fixed list. A TextAdapter created in onCreate gets two view types carrying the
 * NEWS_LOCAL first-cell ad, then onActivityCreated fills it with eight generated strings. The
 * fragment has no title or ad of its own and only registers itself with EventBusHelper on resume.
 */
package com.obmemex.ralvevik.view.fragment.news;

import android.os.Bundle;

import com.obmemex.ralvevik.adapter.TextAdapter;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.base.BaseTFragment;
import com.obmemex.ralvevik.helpers.EventBusHelper;
import com.obmemex.ralvevik.interfaces.NewsPageObserver;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.banner.AdType;

import java.util.ArrayList;
import java.util.List;

public class TextFragment extends BaseTFragment implements NewsPageObserver {
    private static final String TAG = "TextFragment";
    private TextAdapter mAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the addViewType calls below, because getAdapter() just returns this
        // field.
        mAdapter = new TextAdapter(getContext());
        AdItem adItem = Category.NEWS_LOCAL.getAdItem(AdType.FIRST_CELL);
        getAdapter().addViewType(5, 11, adItem);

        // The same ad item is registered a second time, under 999 with type 6.
        getAdapter().addViewType(999, 6, adItem);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        List stringList = new ArrayList();
        // The loop yields ITEM0 through ITEM7, which go to setList with true as the second
        // argument.
        for (int i = 0; i < 8; i ++) {
            stringList.add("ITEM" + i);
        }
        getAdapter().setList(stringList, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.setOnPageChenged(this);
    }

    public TextAdapter getAdapter() {
        return mAdapter;
    }



    @Override
    public AdItem getAdItem() {
        // Both overrides return null, so this page supplies neither an ad nor a title.
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
