package com.obmemex.ralvevik.view.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.obmemex.ralvevik.model.NewsTags;

/**
 * Plain FragmentActivity that adds no behaviour of its own.
 */
public class NewsPreviewActivity extends FragmentActivity {

    /** Opens the preview of a recommended tag, which travels as the "com.obmemex.ralvevik.TAG" extra. */
    public static void start(Context context, NewsTags tags) {
        Intent intent = new Intent(context, NewsPreviewActivity.class);
        intent.putExtra("com.obmemex.ralvevik.TAG", tags);
        context.startActivity(intent);
    }
}
