/*
 * Resolves the six views of a gift tile (image, check mark, popularity, name, price icon and
 * price) from its root view onto a StreetGiftPageRecyclerAdapter.GiftVh, and lets unbind drop
 * those references again.
 */
package com.dalvebex.tongzhuogame.ui.home.gift.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class StreetGiftPageRecyclerAdapter$GiftVh_ViewBinding implements Unbinder {
    private StreetGiftPageRecyclerAdapter.GiftVh target;

    @UiThread
    public StreetGiftPageRecyclerAdapter$GiftVh_ViewBinding(StreetGiftPageRecyclerAdapter.GiftVh target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or holds a different view class, and the
        // quoted field name appears in that error, so every layout used with this adapter needs
        // all six ids.
        target.mGift = Utils.findRequiredViewAsType(source, R.id.mGift, "field 'mGift'", SimpleDraweeView.class);
        target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.mIvChecked, "field 'mIvChecked'", ImageView.class);
        target.mTvPopularity = Utils.findRequiredViewAsType(source, R.id.mTvPopularity, "field 'mTvPopularity'", TextView.class);
        target.mGiftName = Utils.findRequiredViewAsType(source, R.id.mGiftName, "field 'mGiftName'", TextView.class);
        target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.mIvPrice, "field 'mIvPrice'", ImageView.class);
        target.mGiftPrice = Utils.findRequiredViewAsType(source, R.id.mGiftPrice, "field 'mGiftPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StreetGiftPageRecyclerAdapter.GiftVh target = this.target;
        // Because target is cleared on the first unbind, calling it again throws rather than
        // silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGift = null;
        target.mIvChecked = null;
        target.mTvPopularity = null;
        target.mGiftName = null;
        target.mIvPrice = null;
        target.mGiftPrice = null;
    }
}
