/*
 * Presenter for list rows that hold an ad. Its view holder finds the ad control in the row layout
 * and, on bind, loads the ad item carried by a CellAd. Binding is throttled by the adapter's
 * timer, so a holder reloads its ad only when that timer has moved past the value it last
 * recorded.
 */
package com.obmemex.ralvevik.presenter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.banner.AdControlView;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.base.BaseViewHolder;

public class AdControlPresenter extends Presenter<AdControlPresenter.ViewHolder> {

    private static final String TAG = "AdControlPresenter";

    public AdControlPresenter(PresenterAdapter adapter) {
        super(adapter);
    }

    @Override
    protected ViewHolder createViewHolder(int viewType, ViewGroup parent) {
        return new ViewHolder(viewType, parent);
    }

    @Override
    protected int getLayout() {
        return R.layout.viewholder_adcontrol;
    }

    static class ViewHolder extends BaseViewHolder {

        public AdControlView adControl;
        private View top;
        private View bottom;
        private View line;
        private TextView adText;
        /**
         * Adapter timer value at the last reload; starting at 0, the first bind loads as long as
         * the timer is positive.
         */
        private long lastUpdated = 0;

        public ViewHolder(int viewType, ViewGroup parent) {
            super(viewType, parent);
            this.adControl = findViewById(R.id.adControl);
            this.top = findViewById(com.facebook.R.id.top);
            this.bottom = findViewById(com.facebook.R.id.bottom);
            this.line = findViewById(R.id.line);
        }

        @Override
        public void bindViewHolder(Object obj, int position, PresenterAdapter adapter) {
            Log.e(TAG, "-34 , bindViewHolder :" + obj);
            // Example: with the timer at 5 and lastUpdated at 5, a rebind does nothing; once the
            // timer reads 6 the next bind reloads. Items that are not CellAd still advance
            // lastUpdated.
            if (lastUpdated < adapter.getTimer()) {
                if (obj instanceof CellAd) {
                    CellAd cellAd = (CellAd) obj;
                    bindData(cellAd.getAdItem());
                }
                lastUpdated = adapter.getTimer();
            }
        }

        private void bindData(AdItem adItem) {
            adControl.loadAd(adItem);
        }

        @Override
        public void onViewRecycled() {
        }
    }
}
