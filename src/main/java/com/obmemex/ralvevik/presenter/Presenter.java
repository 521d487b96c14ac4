/*
 * Base class for presenters that build view holders for PresenterAdapter. onCreateViewHolder hands
 * the subclass's layout id to createViewHolder as its first argument, and the owning adapter is
 * kept for later access through getAdapter.
 */
package com.obmemex.ralvevik.presenter;

import android.util.Log;
import android.view.ViewGroup;

import com.obmemex.ralvevik.base.BaseViewHolder;

public abstract class Presenter<VH extends BaseViewHolder> {
    private static final String TAG = "Presenter";
    private PresenterAdapter adapter;

    public Presenter(PresenterAdapter adapter) {
        this.adapter = adapter;
        Log.e(TAG, "-12 , Presenter :" + adapter);
    }

    protected abstract VH createViewHolder(int type, ViewGroup parent);

    protected abstract int getLayout();

    public VH onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(getLayout(), parent);
    }

    public PresenterAdapter getAdapter(){
        return this.adapter;
    }
}
