/*
 * Launch screen that loads the remote configuration and then routes the user onward. onResume
 * reads the optional reference and scheme extras, starts a timer and requests Config with
 * onResponseHandler. A successful load posts a message through mHandler, and handleMessage then
 * shows the update dialog or moves to the next screen. A failed load shows a retry dialog that
 * repeats the request. startActivity picks the deep-link route, the user guide or MainActivity,
 * then finishes this activity; mHandler is nulled in onDestroy so later successes post nothing.
 */
package com.obmemex.ralvevik.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.helpers.ActivityHelper;
import com.obmemex.ralvevik.helpers.FacebookHelper;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.interfaces.OnResponseHandler;
import com.obmemex.ralvevik.model.Config;
import com.obmemex.ralvevik.model.Reference;
import com.obmemex.ralvevik.utils.IncomingHandler;
import com.obmemex.ralvevik.view.fragment.UserDialogFragment;

public class SplashActivity extends AppCompatActivity implements IncomingHandler.MessageListener {

    protected static final String TAG = "SplashActivity";


    /**
     * Message codes for handleMessage. Any code other than DATA_LOADING and DATA_SHOW_UPDATE,
     * DATA_CONFIG_LOADED included, leads to startActivity.
     */
    private static final int DATA_CONFIG_LOADED = 1;
    private static final int DATA_LOADING = 3;
    private static final int DATA_SHOW_UPDATE = 4;

    /**
     * Delivers messages to this activity's handleMessage; nulled in onDestroy.
     */
    private IncomingHandler mHandler = new IncomingHandler(this);
    private ProgressBar mProgressBar;

    /**
     * Uptime when loading began; startActivity logs the elapsed time from it.
     */
    private long startTimeMillis;
    private Reference mRefer;
    private String mPushScheme;

    public static void start(Context context, String scheme, Reference refer) {
        Intent intent = getIntent(context, scheme, refer);
        context.startActivity(intent);
    }

    /**
     * Returns the intent without starting it, so callers can launch it themselves; start simply
     * launches it.
     */
    public static Intent getIntent(Context context, String scheme, Reference refer) {
        Log.e(TAG, "getIntent=>" + scheme + "ref=>" + refer);
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("com.obmemex.ralvevik.REFER", refer);
        intent.putExtra("com.obmemex.ralvevik.SCHEME", scheme);
        return intent;
    }

    @Override
    public void handleMessage(final Message msg) {
        Log.v(TAG, "-71 , handleMessage :" + msg.what);
        if (msg.what == DATA_LOADING) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (msg.what == DATA_SHOW_UPDATE) {
            showUpdateAlert();
        } else {
            startActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Runs on every creation: the deferred app-link fetch starts and the settings backup is
        // cleared.
        FacebookHelper.fetchDeferredAppLinkData(this);
        Settings.getInstance().clearAppBackup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FacebookHelper.onResume(this);
        final Bundle bundle = getIntent().getExtras();
        // Extras are read on every resume. A failed cast is logged and leaves mRefer and
        // mPushScheme as they were.
        if (bundle != null) {
            try {
                mRefer = (Reference) bundle.getSerializable("com.obmemex.ralvevik.REFER");
                mPushScheme = bundle.getString("com.obmemex.ralvevik.SCHEME");
            } catch (Exception ex) {
                Log.e(TAG, "-100 , onResume :", ex);
            }
        }
        // Each resume restarts the timer, hides the progress bar and requests the configuration
        // again.
        startTimeMillis = SystemClock.uptimeMillis();
        mProgressBar.setVisibility(View.GONE);
        Log.v(TAG, "-105 , onResume =>" + mPushScheme + ", mRefer=>" + mRefer);

        Tools.loadAccessLog(getContext());
        Config.getInstance(getContext(), onResponseHandler);

    }

    private OnResponseHandler<Config> onResponseHandler = new OnResponseHandler<Config>() {
        @Override
        public void onSuccess(Config config) {
            Log.e(TAG, "-140 , onSuccess");
            // A null handler means onDestroy has run, so the result is dropped.
            if (mHandler == null) {
                return;
            }
            // An updated version leads to the update dialog; otherwise the app continues straight
            // to the next screen.
            if (config.isVersionUpdated()) {
                Log.d(TAG, "Update");
                mHandler.sendEmptyMessage(DATA_SHOW_UPDATE);
            } else {
                mHandler.sendEmptyMessage(DATA_CONFIG_LOADED);
            }
        }

        @Override
        public void onFailure() {
            Log.e(TAG, "-153 , onFailure");
            showConnectionAlert();
        }
    };

    private Context getContext() {
        return this;
    }

    /**
     * The dialog cannot be dismissed. A forced update offers only the download button, so the user
     * cannot continue. An optional update, or a null config, adds a cancel button that continues
     * to the next screen.
     */
    private void showUpdateAlert() {
        Config config = Config.getInstance();
        UserDialogFragment dialog = new UserDialogFragment(this);
        dialog.setTitle(R.string.update_hints);
        dialog.setCancelable(false);
        if (config != null && config.isForceUpdate()) {
            dialog.setMessage(R.string.force_message);
        } else {
            dialog.setMessage(R.string.update_message);
            dialog.setNegativeButton(R.string.update_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity();
                }
            });
        }
        dialog.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Tools.startMarket(SplashActivity.this, getPackageName());
            }
        });
        mProgressBar.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Retry shows the progress bar and requests Config again with the same callback, so a success
     * or another failure follows the usual path. Cancel finishes the activity.
     */
    private void showConnectionAlert() {
        UserDialogFragment dialog = new UserDialogFragment(this);
        dialog.setTitle(R.string.error);
        dialog.setCancelable(false);
        dialog.setMessage(R.string.connection_fail_message);
        dialog.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.v(TAG, "Retry");
                mProgressBar.setVisibility(View.VISIBLE);
                Config.getInstance(getContext(), onResponseHandler);
            }
        });
        dialog.setNegativeButton(R.string.update_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.v(TAG, "Abort");
                finish();
            }
        });
        mProgressBar.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Routing order: a push scheme from the extras goes first, then the user guide if Settings
     * asks for it, then MainActivity. finish then closes the splash screen once the next screen
     * has started.
     */
    private void startActivity() {
        TrackerHelper.sendEvent("ui_action", "app_init", "app_init");
        if (mPushScheme != null) {
            ActivityHelper.start(getContext(), mPushScheme, mRefer);
        } else if (Settings.getInstance().showUserGuide()) {
            GuideActivity.start(this);
        } else {
            MainActivity.start(this);
        }
        Log.d(TAG, "-325, Time required:" + (SystemClock.uptimeMillis() - startTimeMillis));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    protected void onPause() {
        FacebookHelper.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The handler is cleared and nulled before super.onDestroy, so a config success arriving
        // later returns in onSuccess instead of posting.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(this);
            mHandler = null;
        }
        super.onDestroy();
    }
}
