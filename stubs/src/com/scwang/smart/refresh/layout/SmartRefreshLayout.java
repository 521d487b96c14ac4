// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel, built against
// android.support, so not loadable here): a plain frame around the list. Pull-to-refresh is not
// drawn, so the listener set here is kept but never fired, and finishRefresh has nothing to end.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader refreshHeader;
    private OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Never true: no pull is drawn, so no refresh is under way. */
    public boolean isRefreshing() {
        return false;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return this;
    }
}
