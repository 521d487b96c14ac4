/*
 * Gathers static helpers used across the app: width conversion between ASCII and full-width
 * characters, empty-string checks, URL and intent launching, resource lookups that tolerate a null
 * context, date and time values, toasts, sharing and tag-name rewriting. The methods share no
 * state apart from the public date format. Some of them fall back to the application context from
 * ContextProvider when no context is passed or the passed one isn't used.
 */
package com.obmemex.ralvevik;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ralvolin.newsapp.R;
import com.ralvevik.AppConstants;
import com.ralvevik.utils.ContextProvider;
import com.obmemex.ralvevik.helpers.ScreenHelper;
import com.obmemex.ralvevik.utils.SharedStrings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.Random;

public final class Tools {
    protected static final String TAG = "Tools";
    /**
     * Shared pattern that produces 14-digit timestamps, from the year down to the seconds.
     */
    public static SimpleDateFormat FULLDATETIME_NUMBER_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", AppConstants.DEFAULT_LOCALE);
    public static String trimAll(String s){
        return s.trim();
    }

    // Converts half-width characters to their full-width forms.
    public static String ToSBC(String input) {
        // A space becomes the ideographic space, and each printable ASCII character from 33 to 126
        // is shifted by 65248 into the full-width block. For example '!' (33) becomes 65281
        // (U+FF01). Other characters pass through unchanged.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = '\u3000';
            } else if (c[i] > ' ' && c[i] < '\177') {
                c[i] = (char) (c[i] + 65248);

            }
        }
        return new String(c);
    }

    // Converts full-width characters back to their half-width forms.
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Inverse of ToSBC: only U+FF01 to U+FF5E are shifted back, so ToDBC(ToSBC(s)) returns
            // s for any ASCII input.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uff00' && c[i] < '\uff5f') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnString = new String(c);

        return returnString;
    }

    /**
     * The literal texts null and [] also count as empty, so serialized empty values are caught
     * too.
     */
    public static boolean isEmpty(String str) {
        return (str == null || str.equals("") || str.equals("null") || str.equals("[]"));
    }

    public static String getAccessQuery(Context context, String url) {
        if (url == null) {
            Log.e(TAG, "getAccessQuery => url is null");
            return null;
        }
        // Adds brand, model and os parameters to any query the URL already has; a null URL returns
        // null before any parsing.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (context == null) {
            context = Tools.getContext();
        }
        builder.appendQueryParameter("brand", Build.BRAND);
        builder.appendQueryParameter("model", Build.MODEL);
        builder.appendQueryParameter("os", "Android");
        return builder.toString();
    }

    public static void startIntentView(Context context, String url) {
        // Only a missing handler activity is caught. The error toast uses the application context,
        // not the argument.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "-250:" + url);
            Toast.makeText(getContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void startMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        context.startActivity(intent);
    }

    @Deprecated
    public static String getString(int resId) {
        return SharedStrings.getString(resId);
    }

    /**
     * A null context yields 0 here and null in getDrawable, instead of throwing.
     */
    public static int getColor(Context c, int resId) {
        if (c == null) {
            return 0;
        }
        return ContextCompat.getColor(c, resId);
    }

    public static Drawable getDrawable(Context c, int resId) {
        if (c == null) {
            return null;
        }
        return ContextCompat.getDrawable(c, resId);
    }

    public static Context getContext() {
        return ContextProvider.getApplicationContext();
    }

    /**
     * Shifts today by diffInDays before formatting as yyyyMMdd, so 0 gives today and -1 yesterday;
     * a fresh formatter is built on each call.
     */
    public static String getDate( int diffInDays)
    {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat mFormatter = new SimpleDateFormat("yyyyMMdd", AppConstants.DEFAULT_LOCALE);

        now.add(Calendar.DATE, diffInDays);

        return mFormatter.format(now.getTime());
    }

    @Deprecated
    public static int getPX(int value) {
        return ScreenHelper.getPX(value);
    }

    public static void makeText(Context context, String msg) {
        if (context == null) {
            return;
        }
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e(TAG, "Tools.makeText" + e.getMessage());
        }
    }

    public static String getDeviceId() {
        return "";
    }

    /**
     * If the conversion throws, for example with a null context, the value is simply doubled, so
     * 16 dp becomes 32.
     */
    public static float dipToPixels(Context context, float dipValue) {
        try{
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
        }catch(Exception e){
            Log.e(TAG, "-442 " + e.getMessage());
            return dipValue * 2;
        }
    }

    public static long getTime() {
        // Whole seconds since the epoch; the milliseconds are truncated.
        return System.currentTimeMillis() / 1000;
    }

    @Deprecated
    public static void share(Context context, String title, String message) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The shared text is the title, a blank line, the message, a blank line, then a fixed
        // footer.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n\n%s\n\n%s", title, message,
                "Now\u65b0\u805e\u76f4\u64ad\u514d\u8cbb\u7747\u3001\u96a8\u6642\u638c\u63e1\u6700\u65b0\u8cc7\u8a0a\n\u4e00click\u4e0b\u8f09Now\u65b0\u805eApp\nhttps://portal.example/home/app"));
        try {
            context.startActivity(Intent.createChooser(sharingIntent, SharedStrings.getString(R.string.sharing)));
        } catch (Exception e) {
            Log.e(TAG, "-314 , share :" + e.getMessage());
        }
    }

    /**
     * Each map key is used as a case-insensitive regular expression and each value as a
     * replacement string, applied in the map's iteration order. The final step removes one
     * trailing ASCII letter when it directly follows a CJK ideograph in U+4E00 to U+9FA5. A null
     * tagName becomes the text null.
     */
    public static String getTagName(String tagName) {
        String result = String.format("%s", tagName);
        for (Map.Entry item : AppConstants.TAGS.entrySet()) {
            result = result.replaceAll("(?i)" + (String) item.getKey(), (String) item.getValue());
        }
        return result.replaceAll("([\u4E00-\u9FA5])[a-zA-Z]$", "$1");
    }

    /**
     * Returns the text null for a null throwable; the throwable's own message may still be null.
     */
    public static String getMessage(Throwable throwable) {
        if (throwable != null) {
            return throwable.getMessage();
        }
        return "null";
    }

    public static Spanned fromHtml(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Returns a value from 0 to times inclusive, for example 0 to 3 for 3; a negative times makes
     * nextInt throw IllegalArgumentException.
     */
    public static int Range(int times) {
        Random random = new Random();
        return random.nextInt(times + 1);
    }

    @Deprecated
    public static int getVersionCode(Context context) {
        return 6041300;
    }

    public static void loadAccessLog(Context context) {
    }
}
