// Stand-in for SmartRefreshLayout 2.x's MaterialHeader (io.github.scwang90:refresh-header-material,
// not loadable here): the header view the app hands to SmartRefreshLayout.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class MaterialHeader extends View implements RefreshHeader {
    public MaterialHeader(Context context) {
        super(context);
    }
}
