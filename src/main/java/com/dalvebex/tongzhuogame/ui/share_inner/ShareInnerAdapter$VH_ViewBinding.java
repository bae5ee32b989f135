/*
 * Finds the row views of ShareInnerAdapter.VH in an inflated item view and assigns them to the
 * holder's fields, and unbind clears them again. The photo, name and age views are optional and
 * end up null when the layout lacks them. The group label is required, and lookup fails with an
 * exception if it is absent.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ShareInnerAdapter$VH_ViewBinding implements Unbinder {
    private ShareInnerAdapter.VH target;

    @UiThread
    public ShareInnerAdapter$VH_ViewBinding(ShareInnerAdapter.VH target, View source) {
        this.target = target;

        target.mPhotoView = Utils.findOptionalViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
        target.mNameTV = Utils.findOptionalViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
        target.mAgeTV = Utils.findOptionalViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
        target.mGroupLable = Utils.findRequiredViewAsType(source, R.id.mGroupLable, "field 'mGroupLable'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareInnerAdapter.VH target = this.target;
        // A second unbind call throws instead of running again, since target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoView = null;
        target.mNameTV = null;
        target.mAgeTV = null;
        target.mGroupLable = null;
    }
}
