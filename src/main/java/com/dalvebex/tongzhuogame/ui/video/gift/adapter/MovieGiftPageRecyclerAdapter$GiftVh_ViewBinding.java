/*
 * ButterKnife binding for one gift cell holder. The constructor looks up six views in the inflated
 * cell by id and writes them into the holder's fields. unbind() clears the holder reference and
 * those fields. Binding happens once, and unbind can succeed only once after it.
 */
package com.dalvebex.tongzhuogame.ui.video.gift.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class MovieGiftPageRecyclerAdapter$GiftVh_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind; null afterwards marks the binding as cleared.
     */
    private MovieGiftPageRecyclerAdapter.GiftVh target;

    @UiThread
    public MovieGiftPageRecyclerAdapter$GiftVh_ViewBinding(MovieGiftPageRecyclerAdapter.GiftVh target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, and the
        // quoted field name appears in that error.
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
        MovieGiftPageRecyclerAdapter.GiftVh target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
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
