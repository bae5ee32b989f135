// Stand-in for SmartRefreshLayout's listener.OnRefreshListener (com.scwang.smartrefresh, not
// served): called when the user pulls the layout down far enough and lets go.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
