/*
 * Fallback presenter that shows an item's string form followed by the time of binding in a single
 * text view. It refreshes that text only when the adapter's timer has moved past the holder's last
 * update or a different item is bound, so scrolling back to the same item keeps its first
 * timestamp.
 */
package com.obmemex.ralvevik.presenter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.base.BaseViewHolder;

import java.util.Date;

public class TextPresenter extends Presenter<TextPresenter.ViewHolder> {
    private static final String TAG = "TextPresenter";

    public TextPresenter(PresenterAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_custom_title;
    }

    @Override
    protected ViewHolder createViewHolder(int type, ViewGroup parent) {
        // Here type is the layout id that Presenter.onCreateViewHolder passes in from getLayout.
        return new ViewHolder(type, parent);
    }

    static class ViewHolder extends BaseViewHolder {
        private TextView textView;
        private long lastUpdated = 0;
        /**
         * Compared by reference, so an equal but distinct object still counts as a new item and
         * gets fresh text.
         */
        private Object lastItem;

        public ViewHolder(int layout, ViewGroup parent) {
            super(layout, parent);
            textView = (TextView) findViewById(R.id.textView);
        }

        @Override
        public void onViewRecycled() {

        }

        @Override
        public void bindViewHolder(Object item, int position, PresenterAdapter adapter) {
            Log.e(TAG, "-34 , bindViewHolder :" + item);
            // Text is set only once per adapter reset. Later binds of the same item with the same
            // timer value keep the earlier text.
            if (lastUpdated < adapter.getTimer() || item != lastItem) {
                Date date = new Date();
                textView.setText(item.toString() + "," + date.toString());
                lastUpdated = adapter.getTimer();
                lastItem = item;
            }
        }
    }
}
