/*
 * Test screen that shows one ad at a time in a single FrameLayout container. Three buttons pick
 * the ad source. onClick empties the container and then runs the matching loader, and onCreate
 * runs the DFP loader once at start. Of the loaders, only loadPMAD adds a view: it builds an
 * AdControl whose listener logs each callback. Back opens MainActivity through its start method.
 */
package com.obmemex.ralvevik.view.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.ralvolin.newsapp.R;
import com.ralvevik.revamp2022.view.ui.MainActivity;
import com.obmemex.ralvevik.base.BaseActivity;
import com.pixelad.AdControl;

import java.util.ArrayList;

public class AdTestActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AdTestActivity";

    /**
     * Static list filled once when the class loads and shared by every instance. Entries keep
     * their insertion order.
     */
    private static ArrayList<AdSize> adsizes = new ArrayList<>();
    static {
        adsizes.add(new AdSize(320, 50));
        adsizes.add(new AdSize(320, 48));
        adsizes.add(new AdSize(320, 100));
        adsizes.add(new AdSize(320, 160));
        adsizes.add(new AdSize(300, 250));

        adsizes.add(new AdSize(320, 250));
        adsizes.add(new AdSize(320, 280));
        adsizes.add(AdSize.MEDIUM_RECTANGLE);
        adsizes.add(new AdSize(320, 410));
        adsizes.add(new AdSize(320, 460));

        adsizes.add(new AdSize(320, 495));
        adsizes.add(new AdSize(320, 508));
        adsizes.add(new AdSize(320, 548));
    }

    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adtest);

        container = findViewById(R.id.container);
        findViewById(R.id.dfp).setOnClickListener(this);
        findViewById(R.id.admob).setOnClickListener(this);
        findViewById(R.id.pmad).setOnClickListener(this);

        loadDFP();
    }

    private void loadDFP() {
    }

    private void loadAdmob() {
    }

    /**
     * Copies the shared list into a new array of the same order and size, so the caller gets its
     * own array.
     */
    private AdSize[] getAdSizes() {

        return adsizes.toArray(new AdSize[adsizes.size()]);
    }

    private void loadPMAD() {
        // Each call builds a fresh AdControl. The container was emptied just before, so only this
        // one is shown.
        AdControl pmad = new AdControl(this);
        pmad.setSID("YOUR_PMAD_SID");
        // Every callback only logs. A failure logs its exception message at error level, and
        // nothing is retried.
        pmad.setOnPMAdListener(new AdControl.OnPMAdListener() {
            @Override
            public void onFeedCompleted() {
                Log.v("AdTestActivity" ,"onFeedCompleted");
            }

            @Override
            public void onAdLoadCompleted() {
                Log.v("AdTestActivity" ,"onAdLoadCompleted");
            }

            @Override
            public void onBrowserClosed() {
                Log.v("AdTestActivity" ,"onBrowserClosed");
            }

            @Override
            public void onFailedToLoad(Exception e) {
                Log.e("AdTestActivity" ,"onFailedToLoad" + e.getMessage());
            }
        });
        // The ad view becomes visible only once it is added to the container here.
        container.addView(pmad);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving goes through MainActivity.start instead of
        // the default finish.
        MainActivity.start(this);
    }

    @Override
    public void onClick(View v) {
        // Clearing first drops the previous ad even when the chosen loader adds nothing.
        container.removeAllViews();
        if (v.getId() == R.id.dfp) {
            loadDFP();
        } else if (v.getId() == R.id.admob) {
            loadAdmob();
        } else {
            loadPMAD();
        }
    }
}
