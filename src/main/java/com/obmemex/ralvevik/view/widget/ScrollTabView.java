/*
 * Horizontal, scrollable tab bar built from radio buttons, with an ad slot below it. Each tab's id
 * is a string resource id, which is also used as its label. A tap on a tab posts a sticky
 * NewsAppBundle on EventBus for the screen to act on. When the live-chat tab is current, the tap
 * first asks the user to confirm. setCurrentTab marks the chosen button, scrolls it to the centre
 * and clears the ad. onCategoryChanged loads the category's list-bottom ad. Both ad paths report
 * the space the ad takes through a PaddingEvent.
 */
package com.obmemex.ralvevik.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvolin.newsapp.R;
import com.obmemex.ralvevik.Tools;
import com.obmemex.ralvevik.banner.AdControlView;
import com.obmemex.ralvevik.banner.AdItem;
import com.obmemex.ralvevik.banner.AdViewListener;
import com.obmemex.ralvevik.model.Category;
import com.obmemex.ralvevik.banner.AdType;
import com.obmemex.ralvevik.response.NewsAppBundle;
import com.obmemex.ralvevik.response.PaddingEvent;
import com.obmemex.ralvevik.view.fragment.UserDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScrollTabView extends FrameLayout  {

    private static final String TAG = "ScrollTabView";
    /**
     * Holds every button added by addTab, in order; setCurrentTab walks this list to check one
     * button and clear the rest.
     */
    private List<RadioButton> buttons = new ArrayList<>();

    private RadioGroup container;
    private HorizontalScrollView scrollview;
    private AdControlView adControl;
    /**
     * Starts at the news tab; click handling reads it to decide whether leaving needs
     * confirmation.
     */
    private int currentTabId = R.string.cate_news;

    public ScrollTabView(Context context) {
        super(context);
        init();
    }

    public ScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_scrolltab_view, this);
        adControl = findViewById(R.id.adControl3);
        container = findViewById(R.id.tab_group);
        scrollview = findViewById(R.id.tab_scrollview);
    }

    /**
     * On OK the chosen tab is posted the same way as a normal tab tap. On Cancel the live-chat tab
     * is selected again, so the bar does not show the tapped tab as checked.
     */
    private void askForQuit(int tabId) {
        UserDialogFragment dialog = new UserDialogFragment(getContext());
        dialog.setTitle(R.string.hints);
        dialog.setMessage(R.string.confirm_quit_livechat);
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NewsAppBundle bundle=new NewsAppBundle();
                bundle.tabId = tabId;
                Log.e("EventBus","-128 , onClick :" + bundle);
                EventBus.getDefault().postSticky(bundle);
            }
        });
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setCurrentTab(R.string.cate_livechat);
            }
        });
        dialog.show();
    }

    public void addTab(final int tabId, int iconID) {

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.widget_tab, container, false);
        Drawable d = Tools.getDrawable(getContext(), iconID);
        RadioButton button = inflate.findViewById(R.id.tab_radio);

        // The string resource id serves as the view id, the label resource and the tag.
        // setCurrentTab matches buttons by this id, so every tab needs a distinct resource.
        button.setId(tabId);
        button.setText(tabId);
        button.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
        button.setTag(tabId);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTabId == R.string.cate_livechat) {
                    // Nothing is posted here; the dialog posts the event only if the user
                    // confirms.
                    askForQuit(tabId);
                } else {
                    NewsAppBundle bundle=new NewsAppBundle();
                    bundle.tabId = tabId;
                    Log.e("EventBus","-158 , onClick :" + bundle);
                    EventBus.getDefault().postSticky(bundle);
                }
            }
        });

        buttons.add(button);
        // The inflated wrapper is what gets added, not the button alone, which is why
        // setCurrentTab measures the button's parent.
        container.addView(inflate);
    }

    public void setCurrentTab(int tabId) {
        Log.v(TAG, "170, setCurrentTab=>" + tabId + "," + getResources().getString(tabId));
        // Runs after the current frame, so the translation reset and the ad removal also take
        // effect after any layout that this call triggers.
        post(new Runnable() {
            @Override
            public void run() {
                setTranslationY(0);
                destroyAd();
            }
        });
        setTranslationY(0f);
        for (RadioButton b : buttons) {
            boolean selected = tabId == b.getId();
            if (selected) {
                View parent = (View) b.getParent();
                // Get Left
                int ml = parent.getLeft();
                int w = parent.getWidth();
                int contentW = scrollview.getWidth();
                // Scrolls so that the tab's wrapper sits in the middle of the visible area.
                // Example: left 400, width 100, scroll view 600 gives x = 400 - 250 = 150, so the
                // window spans 150 to 750 and the tab, at 400 to 500, is centred.
                int x = ml - (contentW - w) / 2;
                scrollview.smoothScrollTo(x, 0);
            }
            b.setChecked(selected);
        }

        currentTabId = tabId;
    }

    /**
     * Loads the bottom ad for the category. A load reports the ad view's height as padding, and a
     * failure removes the ad and reports zero.
     */
    public void onCategoryChanged(Category c) {

        AdItem ad = c.getAdItem(AdType.LIST_BOTTOM);

        adControl.loadAd(ad, new AdViewListener() {
            @Override
            public void onAdFailedToLoad() {
                Log.e(TAG, "-197 , onAdFailedToLoad :" + 0);
                destroyAd();
            }

            @Override
            public void onAdViewLoaded(final View v) {

                Log.e(TAG, "-203 , EventBus.PaddingEvent :" + v.getHeight());
                EventBus.getDefault().post(new PaddingEvent(v.getHeight()));
            }
        });

        Log.v(TAG, "onCategoryChanged =>" + c);
    }

    /**
     * Posts zero padding even when there is no ad control, so listeners always learn that the ad
     * space is gone.
     */
    public void destroyAd() {
        if (adControl != null) {
            adControl.destroy();
        }
        Log.e(TAG, "-215 , EventBus.PaddingEvent :" + 0);
        EventBus.getDefault().post(new PaddingEvent(0));
    }
}
