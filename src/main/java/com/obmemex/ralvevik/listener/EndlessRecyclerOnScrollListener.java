/*
 * Requests the next page from scroll events on a LinearLayoutManager list. loading starts true and
 * stays true until the item count grows past previousTotal, which means the last page has arrived.
 * Reaching the last item then increments the page and calls onLoadMore once.
 */
package com.obmemex.ralvevik.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when the list is scrolled down to its last item;
 * refresh starts again from page 1.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLayoutManager;
    private int previousTotal = 0;
    private boolean loading = true;
    private int current_page = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // An upward scroll or a zero dy returns early, so only downward scrolls request pages.
        if (dy <= 0) {
            return;
        }
        int totalItemCount = mLayoutManager.getItemCount();
        // For example, the list grows from 0 to 20 items, so previousTotal becomes 20. When item
        // 19 is visible, 19 ≥ 19 asks for page 2. If that load adds nothing, loading stays true
        // and no further page is requested.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && mLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            current_page++;
            loading = true;
            onLoadMore(current_page);
        }
    }

    /**
     * Call this before reloading from the first page, or a shorter new list never clears loading.
     */
    public void refresh() {
        previousTotal = 0;
        loading = true;
        current_page = 1;
    }

    public abstract void onLoadMore(int current_page);
}
