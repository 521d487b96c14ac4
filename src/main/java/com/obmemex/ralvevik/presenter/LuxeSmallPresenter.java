/*
 * Presenter for the regular deluxe news row. Its holder reports LUXE_NORMAL, so binding shows
 * tags, uses the news's own poster and falls back to the entertainment placeholder.
 */
package com.obmemex.ralvevik.presenter;

import android.view.ViewGroup;

import com.ralvolin.newsapp.R;

public class LuxeSmallPresenter extends Presenter<LuxeSmallPresenter.ViewHolder> {

    public LuxeSmallPresenter(PresenterAdapter adapter) {
        super(adapter);
    }

    @Override
    protected ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(viewType, parent);
    }

    @Override
    protected int getLayout() {
        return R.layout.deluxe_small_news;
    }

    static class ViewHolder extends LuxeViewHolder {

        public ViewHolder(int viewType, ViewGroup parent) {
            super(viewType, parent);
        }

        @Override
        public int getNewsType() {
            return LUXE_NORMAL;
        }
    }
}
