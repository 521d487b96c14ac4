/*
 * Handles SDK login, link sharing and Graph POST requests for one host Activity or Fragment, held
 * through weak references. Each helper owns a CallbackManager that receives login and share
 * results, so the host must pass its onActivityResult calls to this same helper. shareLink checks
 * for a valid token first and runs Login before showing the dialog when there is none. Static
 * methods start the SDK and fetch deferred app link data, which is only logged.
 */
package com.obmemex.ralvevik.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.obmemex.ralvevik.interfaces.OnResponseHandler;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * @function 分享用
 */
public class FacebookHelper {
    protected static final String TAG = "FacebookHelper";

    private CallbackManager mCallbackManager;
    /**
     * These start as empty references and are replaced in the constructor; get() returns null once
     * the host has been collected.
     */
    private WeakReference<Activity> mActivityRef = new WeakReference<>(null);
    private WeakReference<Fragment> mFragmentRef = new WeakReference<>(null);


    public static void init(final Application application) {
        // The SDK is initialized with the application context before activateApp records the app
        // activation.
        FacebookSdk.sdkInitialize(application.getApplicationContext());
        AppEventsLogger.activateApp(application, "YOUR_FACEBOOK_APP_ID");
    }

    /**
     * 收集记录相关的 deeplink
     * @param mContext
     *
     */
    public static void fetchDeferredAppLinkData(Context mContext) {
        // Record : Grab parameters from Deep Link.
        AppLinkData.fetchDeferredAppLinkData(mContext, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                // The fetched link data is only written to the log, and nothing reads its
                // parameters.
                Log.d (TAG, "Process app link data" + appLinkData );
            }
        });
    }

    /**
     * Does the same fetch as fetchDeferredAppLinkData; a call made with an Application picks
     * init(Application), the more specific overload.
     */
    @Deprecated
    public static void init(final Context mContext) {
        AppLinkData.fetchDeferredAppLinkData(mContext, new AppLinkData.CompletionHandler() {
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                Log.d (TAG, "Process app link data" + appLinkData );
            }
        });


    }

    /**
     * Kept as a no-op, like onResume below.
     */
    @Deprecated
    public static void onPause(final Context mContext) {
    }

    @Deprecated
    public static void onResume(final Context mContext) {
    }

    public FacebookHelper(Fragment fragment) {
        this(null, fragment);
    }

    public FacebookHelper(Activity activity) {
        this(activity, null);
    }

    /**
     * Each public constructor passes exactly one non-null host, and each helper gets its own
     * CallbackManager, so results must reach this same instance.
     */
    private FacebookHelper(Activity activity, Fragment fragment) {
        mActivityRef = new WeakReference<>(activity);
        mFragmentRef = new WeakReference<>(fragment);
        mCallbackManager = CallbackManager.Factory.create();
    }

    private Fragment getFragment() {
        if (mFragmentRef != null) {
            return mFragmentRef.get();
        }
        return null;
    }

    private Activity getActivity() {
        if (mActivityRef != null) {
            return mActivityRef.get();
        }
        return null;
    }


    /**
     * @note 需要使用在
     *            {@code Fragment :}onActivityResult(requestCode, resultCode, data)
     *            {@code Activity :}onActivityResult()
     *
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(TAG, "requestCode:" + requestCode + ", resultCode:" + resultCode + ", Intent" + data);
        // Hands the result to mCallbackManager, which passes it to the login or share callback
        // that Login or shareLink registered.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * AccessToken是否有效
     *
     */
    public boolean isLogged() {
        try {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            Log.e("FacebookHelper", "accessToken => " + accessToken);
            // Logged in means a current token exists and has not expired; any exception is treated
            // as logged out.
            return accessToken != null && !accessToken.isExpired();
        } catch (Exception e) {
            Log.e(TAG, "-85, isLogged:" + e.getMessage());
            return false;
        }


    }

    /**
     * Login
     *
     */
    public void Login(final OnResponseHandler<String> listener) {
        // On success the listener gets null, not the token; cancel and error both lead to
        // onFailure.
        final FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.v(TAG, "accessToken" + loginResult.getAccessToken());

                if (listener != null){
                    listener.onSuccess(null);
                }

            }

            @Override
            public void onCancel() {
                Log.v(TAG, "onCancel");
                if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e(TAG, "FacebookException =>" + exception.getMessage());
                if (listener != null) {
                    listener.onFailure();
                }
            }
        };

        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(mCallbackManager, callback);
        // WEB_ONLY makes the login run as a web flow.
        loginManager.setLoginBehavior(LoginBehavior.WEB_ONLY);

        List<String> permissionNeeds = Arrays.asList("public_profile", "user_friends");

        // The fragment host is used before the activity; if both have been collected, no login
        // starts and the listener is never called.
        if ( getFragment() != null ) {
            loginManager.logInWithReadPermissions(getFragment(), permissionNeeds);
        } else if ( getActivity() != null ) {
            loginManager.logInWithReadPermissions(getActivity(), permissionNeeds);
        }



    }

    public void Logout(final OnResponseHandler<String> listener) {
        // This clears the SDK's current token, so isLogged returns false afterwards.
        LoginManager.getInstance().logOut();
        listener.onSuccess(null);
    }


    /**
     * 简易分享，未登入时先登入再分享
     * @param shareUrl link url
     */
    public void shareLink(final String shareUrl, final OnResponseHandler<String> listener) {
        final ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareUrl))
                .build();

        final ShareDialog shareDialog;

        // Uses the same host order as Login; when no host is left it returns before registering
        // anything, and the listener is never called.
        if (getFragment() != null) {
            shareDialog = new ShareDialog(getFragment());
        } else if (getActivity() != null){
            shareDialog = new ShareDialog(getActivity());
        } else {
            return;
        }
        // The callback is registered before show, so the dialog's result reaches it once
        // onActivityResult forwards that result.
        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result success) {
                Log.v(TAG, "Sharer.Result => onSuccess =>" + success.getPostId());
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }

            @Override
            public void onCancel() {
                Log.v(TAG, "Sharer.Result => onCancel");
                if (listener != null) {
                    listener.onFailure();

                }
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "Sharer.Result => onError" + error.getMessage());
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });


        // Without a valid token Login runs first, and the dialog shows only if login succeeds; a
        // failed login is only logged, so listener hears nothing in that case.
        if (isLogged()) {
            shareDialog.show(content);
        } else {
            Login(new OnResponseHandler<String>() {
                @Override
                public void onSuccess(String result) {
                    // 登入成功分享
                    shareDialog.show(content);
                }

                @Override
                public void onFailure() {
                    Log.e(TAG, "onFailure");
                    return;
                }
            });
        }


    }


    public void Request(String path, Bundle params, final OnResponseHandler<GraphResponse> listener) {
        // Posts to the given Graph path using the current token, which is null when no one is
        // logged in.
        GraphRequest request = new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                path,
                params,
                HttpMethod.POST, new GraphRequest.Callback() {
            public void onCompleted(GraphResponse response) {
                // Called for every completed response, including ones that carry an error, so the
                // listener must check response.getError().
                listener.onSuccess(response);
            }
        });

        request.executeAsync();
    }
}
