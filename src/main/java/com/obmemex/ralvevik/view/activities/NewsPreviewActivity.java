package com.obmemex.ralvevik.view.activities;

import androidx.fragment.app.FragmentActivity;

/**
 * Plain FragmentActivity that adds no behaviour of its own.
 */
public class NewsPreviewActivity extends FragmentActivity {
}
