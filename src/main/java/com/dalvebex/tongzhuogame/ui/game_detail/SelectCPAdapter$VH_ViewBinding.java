/*
 * Fills the four row views of SelectCPAdapter.VH from an item view and clears them on unbind. Each
 * lookup is optional, so a field whose id is absent from the layout stays null, which matches the
 * @Nullable fields in VH.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class SelectCPAdapter$VH_ViewBinding implements Unbinder {
    private SelectCPAdapter.VH holder;

    @UiThread
    public SelectCPAdapter$VH_ViewBinding(SelectCPAdapter.VH holder, View source) {
        this.holder = holder;

        holder.mPhotoView = Utils.findOptionalViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", SimpleDraweeView.class);
        holder.mNameTV = Utils.findOptionalViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
        holder.mVip = Utils.findOptionalViewAsType(source, R.id.vip, "field 'mVip'", ImageView.class);
        holder.mAgeTV = Utils.findOptionalViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
    }

    /**
     * Throws on a second call, since holder is already null by then.
     */
    @Override
    @CallSuper
    public void unbind() {
        SelectCPAdapter.VH holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mPhotoView = null;
        holder.mNameTV = null;
        holder.mVip = null;
        holder.mAgeTV = null;
    }
}
