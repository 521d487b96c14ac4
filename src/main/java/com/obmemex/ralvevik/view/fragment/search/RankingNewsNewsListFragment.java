/*
 * Provides a ranking list that reuses the shared news-list fragment. It reconfigures the inherited
 * adapter once the view exists and builds each page's request URL from the page number. It reports
 * the search tab as its category.
 */
package com.obmemex.ralvevik.view.fragment.search;

import android.os.Bundle;
import android.view.View;

import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.view.fragment.news.AbstractNewsListFragment;

public class RankingNewsNewsListFragment extends AbstractNewsListFragment {

    public RankingNewsNewsListFragment() {}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter comes from the base class and may be absent, so each setting is applied only
        // when there is one; the settings run after super so they act on the list the base just
        // set up.
        if (getAdapter() != null) {
            getAdapter().setHasFocusNews(false);
            getAdapter().setIsRanking(true);
            getAdapter().addViewType(0, 24, "熱門瀏覽");
        }
    }

    @Override
    public String getNewListUrl(int pageNo) {
        // The first argument is the page size and the second the page number. Example: pageNo 3
        // gives pageSize=20&pageNo=3, and pageNo 6 gives pageSize=0&pageNo=6.
        return String.format("https://api.content-cdn.example/api/getRankNewsListv2?pageSize=%1$s&pageNo=%2$s", (pageNo > 5) ? 0 : 20, pageNo);
    }

    @Override
    public Category getCategory() {
        return Category.TAB_SEARCH;
    }
}
