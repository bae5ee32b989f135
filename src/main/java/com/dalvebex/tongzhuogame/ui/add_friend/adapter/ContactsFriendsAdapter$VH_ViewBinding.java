/*
 * ButterKnife binding that fills the six view fields of a ContactsFriendsAdapter.VH from its item
 * view and clears them again on unbind. Each lookup is optional, so a layout lacking one of these
 * ids leaves that field null instead of failing.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ContactsFriendsAdapter$VH_ViewBinding implements Unbinder {
    private ContactsFriendsAdapter.VH target;

    @UiThread
    public ContactsFriendsAdapter$VH_ViewBinding(ContactsFriendsAdapter.VH target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the found view cannot be
        // cast to the requested type.
        target.mPhotoView = Utils.findOptionalViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
        target.mTvContactName = Utils.findOptionalViewAsType(source, R.id.mTvContactName, "field 'mTvContactName'", TextView.class);
        target.mTvUsername = Utils.findOptionalViewAsType(source, R.id.mTvUsername, "field 'mTvUsername'", TextView.class);
        target.mBtOperate = Utils.findOptionalViewAsType(source, R.id.mBtOperate, "field 'mBtOperate'", TextView.class);
        target.mIvVip = Utils.findOptionalViewAsType(source, R.id.mIvVip, "field 'mIvVip'", ImageView.class);
        target.mAgeTV = Utils.findOptionalViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsFriendsAdapter.VH target = this.target;
        // Each binding can be unbound once. target is nulled on the first call, so a second call
        // throws before touching any view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoView = null;
        target.mTvContactName = null;
        target.mTvUsername = null;
        target.mBtOperate = null;
        target.mIvVip = null;
        target.mAgeTV = null;
    }
}
