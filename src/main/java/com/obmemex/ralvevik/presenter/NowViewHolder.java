/*
 * A presenter that renders any item into the platform's built-in two-line list layout, writing the
 * item's string form into both lines with different prefixes. PresenterAdapter builds it by
 * reflection with itself as the sole argument. It then calls onCreateViewHolder, which passes
 * getLayout's resource id through createViewHolder to the holder.
 */
package com.obmemex.ralvevik.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obmemex.ralvevik.base.BaseViewHolder;

public class NowViewHolder extends Presenter<NowViewHolder.ViewHolder> {
    public NowViewHolder(PresenterAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getLayout() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    protected ViewHolder createViewHolder(int type, ViewGroup parent) {
        return new ViewHolder(getLayout(), parent);
    }

    static class ViewHolder extends BaseViewHolder {
        private TextView textView1;
        private TextView textView2;

        public ViewHolder(int layout, ViewGroup parent) {
            super(layout, parent);
            textView1 = itemView.findViewById(android.R.id.text1);
            textView2 = itemView.findViewById(android.R.id.text2);
        }

        @Override
        public void onViewRecycled() {

        }

        @Override
        public void bindViewHolder(Object item, int position, PresenterAdapter adapter) {
            // String concatenation means a null item prints as "null" instead of failing.
            textView1.setText("item1=>" + item);
            textView2.setText("item2=>" + item);
        }
    }
}
