/*
 * Loads and shows one interstitial through IMAdEngage for Google Mobile Ads mediation. After
 * construction, loadAd reads the publisher and zone IDs and starts a full-screen load, with this
 * object as both listeners. adReady or adFailed is forwarded to the load callback, and onSuccess
 * returns the callback used later to report closing. showAd publishes the ad through the static
 * interstitialAd field and opens InnityInterstitialActivity, and adDidUnload clears that shared
 * state.
 */
package com.evlerio.imadsdk.custom_event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.util.Log;

import com.evlerio.imadsdk.core.ad.AdUnit;
import com.evlerio.imadsdk.core.sdk.IMAdSdkBuilder;
import com.evlerio.imadsdk.engage.EngageAdConfiguration;
import com.evlerio.imadsdk.engage.IMAdEngage;
import com.evlerio.imadsdk.engage.ad.EngageAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class InnityCustomEventInterstitialLoader extends InnityCustomEventBase implements MediationInterstitialAd {

    private static final String TAG = "[IMAd SDK]";
    private static final String ERROR_DOMAIN = "com.evlerio.imadsdk.CustomEventInterstitial";

    /**
     * Static, so there is a single slot per process: showAd puts the shown ad here and adDidUnload
     * clears it, and a second show overwrites the first.
     */
    public static EngageAd interstitialAd;
    /**
     * A one-shot listener that fires on unload and is then cleared, so each registration is
     * notified at most once.
     */
    public static InterstitialCloseListener interstitialCallback;

    private final MediationInterstitialAdConfiguration configuration;
    private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback;
    /**
     * Returned by onSuccess in adReady; if the load failed it stays null, and then no close is
     * reported.
     */
    private MediationInterstitialAdCallback adCallback;
    private Context hostContext;

    public InnityCustomEventInterstitialLoader(MediationInterstitialAdConfiguration configuration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> loadCallback) {
        this.configuration = configuration;
        this.loadCallback = loadCallback;
        hostContext = configuration.getContext();
    }

    // --------------------------------------------------------------------------
    // Interstitial Close Listener
    // --------------------------------------------------------------------------

    interface InterstitialCloseListener {
        void onInterstitialAdClose();
    }


    // --------------------------------------------------------------------------
    // Ad Callback
    // --------------------------------------------------------------------------

    @Override
    public void adReady(AdUnit adUnit) {
        Log.d("[IMAdSDK]", "Interstitial loaded successfully.");
        // Stored before onSuccess, so the ad unit is already set when mediation later calls
        // showAd.
        this.adUnit = (EngageAd) adUnit;
        adCallback = loadCallback.onSuccess(InnityCustomEventInterstitialLoader.this);
    }

    @Override
    public void adFailed(String s, Exception e) {
        Log.d("[IMAdSDK]", "Interstitial failed to load. " + e.getMessage());
        // Reports error code -1 under this adapter's domain; the engage error string s is not
        // passed on.
        loadCallback.onFailure(new LoadAdError(-1, e.getMessage(), ERROR_DOMAIN, null, null));
    }

    @Override
    public void adWasClicked(EngageAd engageAd) {}

    @Override
    public void adActionWillLeaveApplication(EngageAd engageAd) {}

    @Override
    public void adDidUnload(EngageAd engageAd) {
        // The order is: free the engage ad, notify the close listener once, report closing to
        // mediation, then empty the shared slot.
        if(adUnit != null){
            adUnit.destroy();
        }
        if(interstitialCallback != null) {
            interstitialCallback.onInterstitialAdClose();
            interstitialCallback = null;
        }
        if(adCallback != null){
            adCallback.onAdClosed();
        }
        interstitialAd = null;
    }

    // --------------------------------------------------------------------------
    // MediationInterstitialAd
    // --------------------------------------------------------------------------

    public void loadAd() {
        Log.d("[IMAdSDK]", "Interstitial Loader attempting to load interstitial.");
        // The "parameter" server value must be a JSON string holding publisher_id and zone_id. A
        // missing key throws JSONException, which is logged and reported as a load failure.
        String serverParameters = configuration.getServerParameters().getString("parameter");
        try {
            Context context = hostContext;

            JSONObject jsonObject = new JSONObject(serverParameters);
            String publisherId = jsonObject.getString("publisher_id");
            String zoneId = jsonObject.getString("zone_id");

            Log.d("[IMAdSDK]", "publisher_id: " + publisherId);
            Log.d("[IMAdSDK]", "zone_id: " + zoneId);

            IMAdEngage adEngage = IMAdEngage.with(new IMAdSdkBuilder(context).build(), publisherId);
            // The frame spans the whole screen from the origin, for example 0,0 to 1080x2340 on
            // such a display, so the ad may use all of it.
            RectF frame = new RectF();
            frame.top = 0;
            frame.left = 0;
            frame.bottom = DisplayUtil.Screen.getHeight(context);
            frame.right = DisplayUtil.Screen.getWidth(context);
            EngageAdConfiguration adConfiguration = new EngageAdConfiguration.Builder()
                    .setAvailableArea(frame)
                    .build();
            // The cast requires the host context to be an Activity; otherwise the
            // ClassCastException reaches the generic catch and is reported as a load failure.
            adEngage.load((Activity)context, zoneId, null, this, this, adConfiguration);

        } catch (JSONException jse) {
            Log.e("[IMAd SDK]", "loadAd JSONException: " + jse.getMessage());
            // String.valueOf turns a null message into the text "null", so LoadAdError always gets
            // a non-null string.
            loadCallback.onFailure(new LoadAdError(-1, String.valueOf(jse.getMessage()), ERROR_DOMAIN, null, null));
        } catch (Exception e) {
            Log.e("[IMAd SDK]", "loadAd Exception: " + e.getMessage());
            loadCallback.onFailure(new LoadAdError(-1, String.valueOf(e.getMessage()), ERROR_DOMAIN, null, null));
        }
    }

    @Override
    public void showAd(Context context) {
        Log.d("[IMAdSDK]", "Attempting to show interstitial.");
        // Calls made before adReady find adUnit null and are silently ignored.
        if(adUnit != null) {
            Log.d("[IMAdSDK]", "Showing interstitial.");
            interstitialAd = adUnit;
            // The activity is started before show(); the cast needs an Activity and has no catch
            // around it.
            Intent intent = new Intent(context, InnityInterstitialActivity.class);
            ((Activity) context).startActivity(intent);
            interstitialAd.show();
        }
    }
}
