package com.obmemex.ralvevik.view.activities;

import androidx.fragment.app.FragmentActivity;

/**
 * The host FragmentHotKeyword attaches to. Its callers use only the type, so it adds no behaviour
 * of its own.
 */
public class HotKeywordActivity extends FragmentActivity {
}
