/*
 * Binds the four child views of a red-envelope snatch-list row holder by id, and releases them
 * again. The constructor looks up each view in source and stores it directly in the holder's
 * fields. unbind nulls those fields and may run at most once per binding.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveRedEnvelopeSnatchListAdapter$VH_ViewBinding implements Unbinder {
    private LiveRedEnvelopeSnatchListAdapter.VH target;

    @UiThread
    public LiveRedEnvelopeSnatchListAdapter$VH_ViewBinding(LiveRedEnvelopeSnatchListAdapter.VH target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent from source or the view has another type; the
        // quoted text names the field in that failure.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
        target.mBestIv = Utils.findRequiredViewAsType(source, R.id.mBestIv, "field 'mBestIv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveRedEnvelopeSnatchListAdapter.VH target = this.target;
        // A second unbind throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mNameTv = null;
        target.mCountTv = null;
        target.mBestIv = null;
    }
}
