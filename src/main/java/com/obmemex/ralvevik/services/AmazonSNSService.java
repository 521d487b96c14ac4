/*
 * Registers the device's push token as a platform endpoint with Amazon SNS, keeps that endpoint in
 * step with the token, and subscribes it to topics. onCreate loads the stored token and endpoint
 * ARN from Settings and builds an SNS client from Cognito credentials. Each queued intent then
 * runs registerWithSNS on the IntentService worker thread, but only when a token exists.
 * registerWithSNS creates the endpoint when needed, checks its attributes, recreates or updates it
 * as required, and saves the ARN back to Settings. Each successful subscription stores the topic
 * ARN under the topic's id, and a stored "DENY" value blocks subscribing to that topic.
 */
package com.obmemex.ralvevik.services;

import com.ralvevik.AppConstantsKt;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.NotFoundException;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.obmemex.ralvevik.AWSTopic;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmazonSNSService extends IntentService {

    private static final String TAG = "AmazonSNSService";

    /**
     * Push token read from Settings in onCreate; while it is null, onHandleIntent does nothing.
     */
    private String registrationId;
    /**
     * Null until an endpoint is created or found; registerWithSNS writes whatever it holds back to
     * Settings at the end of each run.
     */
    private String endpointArn;

    private AmazonSNSClient client;

    private Settings mSettings;

    /**
     * Each call queues one intent, so repeated calls run registerWithSNS one after another on the
     * worker thread.
     */
    public static void start(Context context) {
        Log.d(TAG, "start: ");
        context.startService(new Intent(context, AmazonSNSService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mSettings = Settings.getInstance();
        registrationId = mSettings.getGoogleToken();
        endpointArn = mSettings.getEndPointArn();
        Log.d(TAG, "-58, onCreate: registrationId =>" + registrationId + ", endpointArn =>" + endpointArn);


        // The credentials and the client both use the same region, so the endpoint and topic calls
        // below go to that region.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                getApplicationContext(), // get the context for the application
                "YOUR_IDENTITY_POOL_ID",    // Identity Pool ID
                Regions.AP_SOUTHEAST_1           // Region
        );
        client = new AmazonSNSClient(credentialsProvider);
        client.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        Log.e(TAG, "-239 , onCreate : client => " + client);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: ");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * IntentService needs this name for its worker thread.
     */
    public AmazonSNSService() {
        super("AmazonSNSService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "-260 , onHandleIntent :" + intent);
        // Without a token there is nothing to register, so the stored endpoint is left as it is.
        if (this.registrationId != null) {
            registerWithSNS();
        }
    }

    /**
     * Decides among create, recreate and update. Example: a stored ARN whose endpoint reports
     * Token equal to registrationId and Enabled "true" sets neither flag, so only the ARN is saved
     * again. A different token or Enabled "false" leads to updateEndpoint. A NotFoundException
     * means the endpoint is created again and every topic is subscribed again.
     */
    private void registerWithSNS() {

        boolean createNeeded = (endpointArn == null);
        boolean updateNeeded = false;
        if (createNeeded) {
            createEndpoint();
            subscribeAllTopics();
            // Reset so the second create block runs only if the lookup below reports the endpoint
            // as missing.
            createNeeded = false;
        }

        try {
            // Any failure other than NotFoundException, including a missing Token or Enabled
            // attribute, is only logged and leaves both flags false.
            GetEndpointAttributesRequest getEndpointAttributesRequest = new GetEndpointAttributesRequest().withEndpointArn(endpointArn);
            GetEndpointAttributesResult getEndpointAttributesResult = client.getEndpointAttributes(getEndpointAttributesRequest);
            Map<String, String> attributesMap = getEndpointAttributesResult.getAttributes();
            Log.i(TAG, "-131 , getEndpointAttributes :" + attributesMap);

            String endpointToken = attributesMap.get("Token");
            String endpointEnabled = attributesMap.get("Enabled");
            // If the endpoint is out of synch with the push service, update it
            if (!endpointToken.equals(registrationId) || !endpointEnabled.equalsIgnoreCase("true")) {
                // A token mismatch or a disabled endpoint is fixed by rewriting both attributes,
                // not by creating a new endpoint.
                updateNeeded = true;
            }
        } catch (NotFoundException e) {
            // We had a stored arn, but the endpoint associated with it disappeared. Recreate it.
            createNeeded = true;
        } catch (Exception e) {
            Log.e(TAG, "-110 , registerWithSNS :", e);
        }

        if (createNeeded) {
            createEndpoint();
            subscribeAllTopics();
        }
        if (updateNeeded) {
            updateEndpoint();
        }
        Log.d(TAG, "registerWithSNS => createNeeded: " + createNeeded);
        Log.d(TAG, "registerWithSNS => updateNeeded: " + updateNeeded);
        Log.d(TAG, "registerWithSNS => endpointArn: " + endpointArn);

        // Persisted so that the next start skips creation when an endpoint already exists.
        mSettings.setEndPointArn(endpointArn);
    }

    /**
     * Writes the current token and Enabled=true onto the existing endpoint. A failure is logged
     * and not retried in this run.
     */
    private void updateEndpoint() {
        Map<String, String> attribs = new HashMap<>();
        attribs.put("Token", registrationId);
        attribs.put("Enabled", "true");
        SetEndpointAttributesRequest setEndpointAttributesRequest = new SetEndpointAttributesRequest();
        setEndpointAttributesRequest.withEndpointArn(endpointArn);
        setEndpointAttributesRequest.withAttributes(attribs);

        try {
            client.setEndpointAttributes(setEndpointAttributesRequest);
        } catch (Exception e) {
            Logger.e(TAG, "-149, updateEndpoint:", e);
        }
        Log.v(TAG, "-166, updateEndpoint: " + registrationId + ", endpointArn=>" + endpointArn);
    }

    /**
     * On success the ARN comes from the result. If SNS rejects the call because an endpoint with
     * this token already exists, that endpoint's ARN is taken from the error text instead.
     */
    private void createEndpoint() {
        try {
            CreatePlatformEndpointRequest platformEndpointRequest = new CreatePlatformEndpointRequest();
            platformEndpointRequest.setToken(registrationId);
            platformEndpointRequest.setPlatformApplicationArn("arn:aws:sns:ap-southeast-1:000000000000:app/GCM/YOUR_PLATFORM_APPLICATION");
            CreatePlatformEndpointResult result = client.createPlatformEndpoint(platformEndpointRequest);
            endpointArn = result.getEndpointArn();
        } catch (InvalidParameterException e) {
            String msg = e.getErrorMessage();
            Log.e(TAG, "\uff0d224, Exception message: " + msg);
            // The group captures everything from "arn:aws:sns" up to the next space, which is the
            // existing endpoint's ARN.
            Pattern p = Pattern.compile(".*Endpoint (arn:aws:sns[^ ]+) already exists with the same Token.*");
            Matcher m = p.matcher(msg);
            if (m.matches()) {
                // The existing platform endpoint arn is the first matched group.
                endpointArn = m.group(1);
            } else {
                // unable to create endpoint
                Log.e(TAG, "-237 , createEndpoint :" + e.getMessage());
            }
        } catch (Exception e) {
            // Other failures leave endpointArn unchanged, which can still be null.
            Log.e(TAG, "Exception message: " + e.getMessage());
        }

        Log.v(TAG, "206, createEndpoint: " + registrationId + ", endpointArn=>" + endpointArn);
    }

    /**
     * Goes through every AWSTopic constant. subscribe skips each one if there is no endpoint or if
     * it is marked DENY.
     */
    private void subscribeAllTopics() {
        Log.i(TAG, "subscribe all topics");
        AWSTopic[] topics = AWSTopic.values();
        for (AWSTopic topic : topics) {
            subscribe(topic);
        }
    }

    /**
     * Any non-null value stored under the topic's id counts as subscribed, whatever that value is.
     */
    public boolean isSubscribed(AWSTopic anyCountTopic) {
        String value = mSettings.getString(AppConstantsKt.getId(anyCountTopic), null);
        final boolean isSubscribe = value != null;
        Log.d(TAG, anyCountTopic.getTitle() + "=>" + value);
        return isSubscribe;
    }

    public void subscribe(AWSTopic topic) {
        Log.d(TAG, "subscribe => " + topic.getTitle());
        // Subscribing needs an endpoint to attach to, so nothing is sent before createEndpoint has
        // succeeded.
        if (endpointArn == null) {
            Log.e(TAG, "-79, endpointArn is null");
            return;
        }

        // A stored "DENY" records that the user opted out, so automatic subscription must not
        // override it.
        if ("DENY".equals(mSettings.getString(AppConstantsKt.getId(topic)))) {
            Log.e(TAG, "-67 , subscribe :" + AppConstantsKt.getId(topic));
            return;
        }

        try {
            SubscribeResult result = client.subscribe(topic.getTopicArn(), "application", endpointArn);
            String subscriptionArn = result.getSubscriptionArn();
            Log.d(TAG, "-65 , putString :" + AppConstantsKt.getId(topic) + "=>" + topic.getTopicArn() + ",  subscriptionArn = " + subscriptionArn);
            // Written only after the subscribe call returns, so a failed call leaves the stored
            // value unchanged.
            mSettings.putString(AppConstantsKt.getId(topic), topic.getTopicArn());
        } catch (Exception ex) {
            Logger.e(TAG, "-70, subscribe:", ex);
        }
    }

    @Deprecated
    public static void stop(Context context) {

    }
}
