/*
 * Wires the three view fields of FriendAdapter.VH to views in a row layout and clears them again
 * on unbind. The constructor fills the fields; unbind empties them and drops the target, so a
 * second unbind call throws.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class FriendAdapter$VH_ViewBinding<T extends FriendAdapter.VH> implements Unbinder {
    protected T target;

    @UiThread
    public FriendAdapter$VH_ViewBinding(T target, View source) {
        this.target = target;

        // Optional lookups leave a field null when the layout lacks that id instead of throwing,
        // which matches the @Nullable fields in VH.
        target.mPhotoView = Utils.findOptionalViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
        target.mNameTV = Utils.findOptionalViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
        target.mVip = Utils.findOptionalViewAsType(source, R.id.vip, "field 'mVip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPhotoView = null;
        target.mNameTV = null;
        target.mVip = null;

        this.target = null;
    }
}
