/*
 * Common parent for the app's activities. It wraps the base context through UIUtils and wires a
 * toolbar as the action bar each time a content view is set. The Up button goes back when
 * MainActivity is open and otherwise launches MainActivity and finishes. Lifecycle callbacks are
 * logged, and onPause stores the activity's simple class name in Storage.DATA_FROM_ACTIVITY.
 * onDestroy hands the activity to DestoryHelper before the platform teardown.
 */
package com.obmemex.ralvevik.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.view.ui.MainActivity;
import com.obmemex.ralvevik.Storage;
import com.obmemex.ralvevik.helpers.DestoryHelper;
import com.obmemex.ralvevik.utils.Logger;
import com.obmemex.ralvevik.utils.UIUtils;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    protected static final String TAG = Logger.makeTag("BaseActivity");

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(UIUtils.getBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.v(TAG, "onCreate =>" + getCurrTag());
    }

    /**
     * The action bar is set up after the layout is attached, because the toolbar can only be found
     * once the views exist.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupActionBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupActionBar();
    }

    /**
     * Layouts without an R.id.toolbar view get no support action bar; otherwise the bar shows the
     * "back" string with the Up arrow enabled.
     */
    public void setupActionBar() {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.back);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
        }
    }

    /**
     * Mirrors the title onto the toolbar, which the plain Activity title does not reach once a
     * support action bar is set.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showSplashAd();
        Logger.d(TAG, "onResume =>" + getCurrTag());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.v(TAG, "onPause =>" + getCurrTag());
        // Records which screen was left last, as the simple class name; the next screen can read
        // this shared static.
        Storage.DATA_FROM_ACTIVITY = getCurrTag();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.v(TAG, "-78, onStart:" + getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.v(TAG, "onStop =>" + getCurrTag());
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the helper still sees the activity before the platform
        // tears it down.
        DestoryHelper.destory(this);
        super.onDestroy();
    }


    @Subscribe
    public void onEvent(String event){

    }

    /**
     * Up goes back normally only if MainActivity is open; otherwise it starts MainActivity and
     * finishes this one, so the user lands on the main screen instead of leaving the app.
     */
    public void onHomePressed() {
        Log.v(TAG, "onBackPressed => MainActivity.isOpened()" + MainActivity.isOpened());
        if (MainActivity.isOpened()) {
            super.onBackPressed();
        } else {
            MainActivity.start(this);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up button is handled here; other menu items go to the platform default.
        if (item.getItemId() == android.R.id.home) {
            onHomePressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Goes through getCurrentActivity, so a subclass that overrides it changes the tag used in
     * logs and in Storage.
     */
    public String getCurrTag() {
        return getCurrentActivity().getClass().getSimpleName();
    }


    private void showSplashAd() {
    }


    public Context getContext() {
        return this;
    }

    public Activity getCurrentActivity() {
        return this;
    }

}
