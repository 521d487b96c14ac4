/*
 * Presenter for the large deluxe news row. Its holder reports LUXE_FOCUS, so the shared luxe
 * binding prefers the second news photo as poster when there is one and uses the deluxe
 * placeholder image.
 */
package com.obmemex.ralvevik.presenter;

import android.view.ViewGroup;

import com.ralvolin.newsapp.R;

public class LuxeLargePresenter extends Presenter<LuxeLargePresenter.ViewHolder> {

    public LuxeLargePresenter(PresenterAdapter adapter) {
        super(adapter);
    }

    @Override
    protected ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        // The layout id, not the incoming viewType, is passed as the holder's first argument.
        return new ViewHolder(getLayout(), parent);
    }

    public static int getId() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.deluxe_large_news;
    }

    static class ViewHolder extends LuxeViewHolder {

        public ViewHolder(int viewType, ViewGroup parent) {
            super(viewType, parent);
        }

        @Override
        public int getNewsType() {
            return LUXE_FOCUS;
        }
    }
}
