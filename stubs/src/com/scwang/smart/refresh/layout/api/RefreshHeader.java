// Stand-in for SmartRefreshLayout 2.x's RefreshHeader interface (not loadable here).
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader {
}
