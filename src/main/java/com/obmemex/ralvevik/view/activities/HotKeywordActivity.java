package com.obmemex.ralvevik.view.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obmemex.ralvevik.view.fragment.FragmentHotKeyword;

/**
 * The hot keywords screen: hosts FragmentHotKeyword, which attaches only to this activity.
 */
public class HotKeywordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FragmentHotKeyword())
                    .commit();
        }
    }
}
