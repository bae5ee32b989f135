/*
 * Looks up a NineGridItmeView's drawee view and the image shown for GIFs by id and stores them in
 * its fields. unbind sets them to null and refuses a second call.
 */
package com.dalvebex.tongzhuogame.utils.widget.circleoffriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class NineGridItmeView_ViewBinding implements Unbinder {
    private NineGridItmeView target;

    @UiThread
    public NineGridItmeView_ViewBinding(NineGridItmeView target) {
        // Uses the view as its own lookup root, since its children are inflated into itself.
        this(target, target);
    }

    @UiThread
    public NineGridItmeView_ViewBinding(NineGridItmeView target, View source) {
        this.target = target;
        target.mDraweeView = Utils.findRequiredViewAsType(source, R.id.mDraweeView, "field 'mDraweeView'", SimpleDraweeView.class);
        target.mIvGifLable = Utils.findRequiredViewAsType(source, R.id.mIvGifLable, "field 'mIvGifLable'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NineGridItmeView target = this.target;
        // Throws on a second unbind rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDraweeView = null;
        target.mIvGifLable = null;
    }
}
