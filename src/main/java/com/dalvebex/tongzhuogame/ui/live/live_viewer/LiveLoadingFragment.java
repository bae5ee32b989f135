/*
 * Fragment that supplies the ui_live_loading layout to its base class and adds no setup of its
 * own; getEventBus returns null.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.NonNull;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;

import org.greenrobot.eventbus.EventBus;

public class LiveLoadingFragment extends BaseTZFragment {

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_live_loading;
    }

    @Override
    protected void initView() {

    }
}
