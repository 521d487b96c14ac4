/*
 * Places a Google Ad Manager banner, created in code, inside the item. The container is shown and
 * an optional callback runs when an ad loads. The container is hidden when loading fails. Each
 * bind sends a fresh ad request.
 */
package com.obmemex.ralvevik.viewholder.newscontent;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.utils.AppInfo;

public class RelatedDFPHolder extends ContentViewHolder {

    private static final String TAG = "RelatedDFPHolder";
    private PublisherAdView adView;
    /**
     * Read when an ad loads rather than when it is set, so a callback set before the load
     * completes still runs.
     */
    private Runnable listener;
    private View container;

    public RelatedDFPHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        adView = new PublisherAdView(getContext());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container's visibility follows the latest load result only.
                container.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.run();
                }
                Log.v(TAG,"-34 , onAdLoaded :"+1);
            }

            @Override
            public void onAdFailedToLoad(int p1) {
                super.onAdFailedToLoad(p1);
                container.setVisibility(View.GONE);
                Log.e(TAG,"-41 , onAdFailedToLoad :"+2);
            }
        });


        if (AppInfo.isDebug()) {
            adView.setAdSizes(new AdSize(320, 99));
            adView.setAdUnitId(AdItem.RELATED_NATIVE.getUnitId());
        } else {
            // Both branches set the same size and ad unit.
            adView.setAdSizes(new AdSize(320, 99));
            adView.setAdUnitId(AdItem.RELATED_NATIVE.getUnitId());
        }

        RelativeLayout AdWrap = findViewById(R.id.adwrap);
        RelativeLayout.LayoutParams AdParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        AdParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Clears the wrapper first so that it holds only this holder's ad view.
        AdWrap.removeAllViews();
        AdWrap.addView(adView);
    }

    @Override
    public void bindData(Object object) {
        // A new request is built on every bind, so rebinding the holder loads a new ad.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void setCallback(Runnable listener) {
        this.listener = listener;
    }
}
