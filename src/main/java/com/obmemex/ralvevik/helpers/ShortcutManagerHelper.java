/*
 * Builds four launcher shortcuts in its constructor and publishes them as dynamic shortcuts only
 * when AppInfo.isDebug() is true. Three of them open app deep links through ACTION_VIEW with a
 * pageId query, and the fourth starts a plain-text ACTION_SEND. The platform shortcut classes it
 * uses exist from API level 25.
 */
package com.obmemex.ralvevik.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.annotation.StringRes;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.utils.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class ShortcutManagerHelper {

    /**
     * Filled in the order live, search, social, share, but display order comes from each setRank:
     * share has the lowest rank (1) and live the highest (4).
     */
    private List<ShortcutInfo> list;

    private Context context;

    public ShortcutManagerHelper(final Context context) {
        this.list = new ArrayList<>();
        this.context = context;

        ShortcutManager mShortcutManager = context.getSystemService(ShortcutManager.class);

        list.add(live());
        list.add(search());
        list.add(facebook());

        // 分享
        list.add(share());

        // 仅在 debug 版本设定动态捷径
        if (AppInfo.isDebug()) {
            // setDynamicShortcuts replaces the app's whole dynamic set with these four; in other
            // builds nothing is called, so any set already published stays as it is.
            mShortcutManager.setDynamicShortcuts(list);
        }
    }

    /**
     * Runs the constructor for its side effect and discards the instance, which nothing keeps.
     */
    public static void newInstance(final Context context) {
        new ShortcutManagerHelper(context);
    }


    /**
     * @abstract 直播
     */
    private ShortcutInfo live() {
        // The ids of the four shortcuts must differ, since the shortcut manager tells shortcuts
        // apart by id; the short and long labels use the same string.
        return new ShortcutInfo.Builder(getContext(), "shortcut_live")
                .setRank(4)
                .setShortLabel(getString(R.string.tab_livecast))
                .setLongLabel(getString(R.string.tab_livecast))
                .setIcon(Icon.createWithResource(getContext(), R.drawable.tab_eyes_on))
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("nownewsapp://?pageId=3")))
                .build();
    }

    /**
     * @abstract 搜尋
     */
    private ShortcutInfo search() {
        return new ShortcutInfo.Builder(getContext(), "shortcut_search")
                .setRank(3)
                .setShortLabel(getString(R.string.tab_search))
                .setLongLabel(getString(R.string.tab_search))
                .setIcon(Icon.createWithResource(getContext(), R.drawable.tab_col_on))
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("nownewsapp://?pageId=2")))
                .build();
    }

    /**
     * @abstract 社群
     */
    private ShortcutInfo facebook() {
        return new ShortcutInfo.Builder(getContext(), "shortcut_facebook")
                .setRank(2)
                .setShortLabel(getString(R.string.cate_social))
                .setLongLabel(getString(R.string.cate_social))
                .setIcon(Icon.createWithResource(getContext(), R.drawable.tab_social_on))
                .setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("nownewsapp://?pageId=16")))
                .build();
    }

    /**
     * @abstract 分享
     */
    private ShortcutInfo share() {
        // Unlike the other three, this intent sends text instead of opening a page of the app.
        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        // EXTRA_TEXT is two lines joined by a newline: a caption, then the address of the app's
        // store listing.
        mIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s", "now 新聞 - 24小時直播", "https://play.google.com/store/apps/details?id=com.ralvolin.newsapp"));

        return new ShortcutInfo.Builder(getContext(), "shortcut_share")
                .setRank(1)
                .setShortLabel(getString(R.string.sharing))
                .setLongLabel(getString(R.string.sharing))
                .setIcon(Icon.createWithResource(getContext(), R.drawable.tab_event_on))
                .setIntent(mIntent)
                .build();
    }

    private Context getContext() {
        return context;
    }

    private String getString(@StringRes int id) {
        return context.getString(id);
    }
}
