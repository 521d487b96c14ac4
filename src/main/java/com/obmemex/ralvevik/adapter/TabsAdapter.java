/*
 * Supplies the pages and titles of a tabbed view pager. refresh builds them from the configured
 * menu entries, followed by one custom news list per user tag. Fragments and titles sit in two
 * parallel lists that addFrag keeps the same length. Nothing shows until refresh runs, and because
 * getItemPosition reports every page as gone, each notifyDataSetChanged makes the pager rebuild
 * all pages from the new lists.
 */
package com.obmemex.ralvevik.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralvevik.revamp2022.view.ui.newslist.CustomNewsListFragment;
import com.obmemex.ralvevik.Settings;
import com.obmemex.ralvevik.interfaces.FragmentAdapter;
import com.obmemex.ralvevik.model.Config;
import com.obmemex.ralvevik.model.NewsTags;
import com.obmemex.ralvevik.model.data.Menu;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TabsAdapter extends FragmentStatePagerAdapter implements FragmentAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private Settings preferences;

    private final static String TAG = "ViewPagerFragment";

    public TabsAdapter(Context c, FragmentManager fm) {
        // With this behaviour only the visible page is moved to the resumed state; the other pages
        // stop at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        preferences = Settings.getInstance();
        notifyDataSetChanged();

    }

    public void refresh() {
        Timber.d("-41 , refresh : %s", 1);
        mFragmentList.clear();
        mFragmentTitleList.clear();

        // Menu pages come first, in menu order. A menu whose getFragment returns null or throws is
        // skipped, so one failure does not stop the rest; for example, three menus with one null
        // fragment plus two tags give four tabs.
        if (Config.getInstance() != null && Config.getInstance().getMenu() != null) {
            for (Menu menu : Config.getInstance().getMenu()) {
                try {
                    Fragment fragment=menu.getFragment();
                    if (fragment!=null)
                        addFrag(fragment, menu.getTitle());
                } catch (Exception e) {
                    Timber.d(e, "-61 , refresh : %s", 1);
                }
            }
        }

        // Each user tag adds a news list page keyed by its tab id and titled with the tag name,
        // placed after all menu pages.
        if(preferences != null && preferences.getUserTags()!= null){
            Timber.d("-64 , refresh : %s", preferences.getUserTags());
            for(NewsTags tags: preferences.getUserTags()){
                addFrag(CustomNewsListFragment.newInstance(tags.getTabId(), tags.getTagName()),tags.getTagName());
                Timber.d("-70 , refresh : %s = %s", tags.getTabId(), tags.getTagName());
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position is caught here and returns null instead of throwing.
        try {
            return mFragmentList.get(position);
        } catch (Exception e) {
            Timber.d(e, "-81 , refresh : %s", 2);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager drop and recreate every existing page on notifyDataSetChanged, so a
        // refresh shows even where positions coincide.
        return POSITION_NONE;
    }

    public void addFrag(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getItem, this throws on an out-of-range position.
        return mFragmentTitleList.get(position);
    }
}
