/*
 * Common parent for fragments. Each instance owns an IncomingHandler that delivers messages to
 * handleMessage, and that handler is destroyed in onDestroy together with unbinding the view's
 * drawables. A resumed flag tracks whether the fragment is between onResume and onPause. Empty
 * handleMessage and sticky onNewsEvent defaults let subclasses override only what they use.
 */
package com.obmemex.ralvevik.base;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.response.NewsEvent;
import com.obmemex.ralvevik.utils.IncomingHandler;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements IncomingHandler.MessageListener {

    protected static final String TAG = "BaseFragment";
    /**
     * Created in both constructors, so it exists before any lifecycle callback; messages reach
     * handleMessage through the MessageListener interface.
     */
    public IncomingHandler mHandler;

    private boolean mVisibleToUser = false;

    public BaseFragment() {
        mHandler = new IncomingHandler(this);
    }

    public  BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        mHandler = new IncomingHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        // The base fragment contributes no options menu; subclasses that need one must turn it on
        // after super.onCreate.
        setHasOptionsMenu(false);
    }
                                      

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.destory();
        }
        ImageLoader.unbindDrawables(getView());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only while the fragment is resumed, which is also true of the hidden pages of a
        // pager.
        mVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mVisibleToUser = false;
    }

    public boolean isVisibleToUser() {
        return mVisibleToUser;
    }

    /**
     * Only valid while the fragment has a view, between onCreateView and onDestroyView; otherwise
     * getView() is null and this throws.
     */
    public <T extends View> T findViewById(int resource) {
        return (T) getView().findViewById(resource);
    }

    public void handleMessage(Message msg) {

    }

    /**
     * Sticky delivery means a registered subscriber also receives the last NewsEvent posted before
     * it registered.
     */
    @Subscribe(sticky = true)
    public void onNewsEvent(NewsEvent event) {

    }


}
