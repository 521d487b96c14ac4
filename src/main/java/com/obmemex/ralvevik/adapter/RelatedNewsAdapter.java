/*
 * Shows related news as a list, one recycled row per News with a title, a description line, a read
 * mark and an optional poster. The category given at construction marks each news as extra or not,
 * and getCategory exposes it to the ImageLoader factory.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.model.core.News;
import com.obmemex.ralvevik.utils.ViewHolder;

/**
 * Related news adapter.
 */
public class RelatedNewsAdapter extends ArrayAdapter<News> implements ImageLoader.ImageFactory{

    private Context context;

    private Category category;

    public RelatedNewsAdapter(Context context, Category category) {
        // Resource id 0 because getView inflates its own layout for every new row.
        super(context, 0);
        this.context = context;
        this.category = category;
    }

    @Override
    public Category getCategory() {
        return this.category;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row; child views are then found through
        // ViewHolder.get.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_related_news, parent, false);
        }

        SimpleDraweeView ivPoster = (SimpleDraweeView) ViewHolder
                .get(convertView, R.id.news_poster);
        CheckedTextView tvTitle = (CheckedTextView) ViewHolder
                .get(convertView, R.id.news_title);
        TextView tvDate = (TextView) ViewHolder.get(convertView,
                R.id.news_date);

        News news = getItem(position);
        if (news != null) {
            news.setIsExtra(category.isExtra());
            tvTitle.setText(news.getTitle());
            tvDate.setText(news.getDescription());
            // Setting the checked state both ways keeps a recycled row from showing the previous
            // item's read mark.
            if(Settings.getInstance().isNewsRead(news.getNewsId())){
                tvTitle.setChecked(true);
            } else
                tvTitle.setChecked(false);
            // Visibility depends on the thumb being present, while the image actually loaded is
            // the poster.
            if (news.getThumb()== null) {
                ivPoster.setVisibility(View.GONE);
            } else {
                ivPoster.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(news.getPoster()).into(ivPoster);
            }
        }
        return convertView;
    }
}
