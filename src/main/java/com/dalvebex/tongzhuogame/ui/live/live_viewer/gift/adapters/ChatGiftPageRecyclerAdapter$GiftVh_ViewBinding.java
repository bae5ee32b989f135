/*
 * ButterKnife binding for ChatGiftPageRecyclerAdapter.GiftVh. The constructor resolves the seven
 * gift tile views (charm badge, time, remaining count, combo view, name, bean icon and price) from
 * the item view into the holder's fields, and unbind nulls those fields and the held target so the
 * views can be released.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.live.BatterItemView;

public class ChatGiftPageRecyclerAdapter$GiftVh_ViewBinding implements Unbinder {
    private ChatGiftPageRecyclerAdapter.GiftVh target;

    @UiThread
    public ChatGiftPageRecyclerAdapter$GiftVh_ViewBinding(ChatGiftPageRecyclerAdapter.GiftVh target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view has a
        // different class, so a layout change must keep all seven ids and types.
        target.mTvCharm = Utils.findRequiredViewAsType(source, R.id.mTvCharm, "field 'mTvCharm'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
        target.mTvRemainCount = Utils.findRequiredViewAsType(source, R.id.mTvRemainCount, "field 'mTvRemainCount'", TextView.class);
        target.mComboView = Utils.findRequiredViewAsType(source, R.id.mComboView, "field 'mComboView'", BatterItemView.class);
        target.mGiftName = Utils.findRequiredViewAsType(source, R.id.mGiftName, "field 'mGiftName'", TextView.class);
        target.mBeanIv = Utils.findRequiredViewAsType(source, R.id.mBeanIv, "field 'mBeanIv'", ImageView.class);
        target.mGiftPrice = Utils.findRequiredViewAsType(source, R.id.mGiftPrice, "field 'mGiftPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatGiftPageRecyclerAdapter.GiftVh target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCharm = null;
        target.mTvTime = null;
        target.mTvRemainCount = null;
        target.mComboView = null;
        target.mGiftName = null;
        target.mBeanIv = null;
        target.mGiftPrice = null;
    }
}
