/*
 * Binds a RoomGuideUserDialog to its layout. The constructor assigns the dialog's ten view fields
 * from required id lookups and sends the close and confirm buttons to close and onSureClick
 * through debouncing listeners. unbind nulls those fields and detaches both listeners. Because the
 * target reference doubles as the bound flag, a second unbind throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;

public class RoomGuideUserDialog_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind. Its being null is what marks the bindings as released.
     */
    private RoomGuideUserDialog target;

    /**
     * Kept only so that unbind can remove the listeners from these two buttons.
     */
    private View closeView;
    private View sureView;

    @UiThread
    public RoomGuideUserDialog_ViewBinding(RoomGuideUserDialog target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view is not of the requested
        // class. The quoted text names the field in the error message.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
        target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
        target.mConstellationTV = Utils.findRequiredViewAsType(source, R.id.mConstellationTV, "field 'mConstellationTV'", TextView.class);
        target.mMarriageTv = Utils.findRequiredViewAsType(source, R.id.mMarriageTv, "field 'mMarriageTv'", TextView.class);
        target.mSignatureTV = Utils.findRequiredViewAsType(source, R.id.mSignatureTV, "field 'mSignatureTV'", TextView.class);
        target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.mPulsatorLayout, "field 'mPulsatorLayout'", PulsatorLayout.class);
        target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
        // mDivider3 is a plain View, so the untyped lookup is used and no class check is made.
        target.mDivider3 = Utils.findRequiredView(source, R.id.mDivider3, "field 'mDivider3'");
        target.mTagsView = Utils.findRequiredViewAsType(source, R.id.mTagsView, "field 'mTagsView'", FlexboxLayout.class);
        // If mCloseIv is missing, the error names the close method that needed it.
        closeView = Utils.findRequiredView(source, R.id.mCloseIv, "method 'close'");
        // Debouncing ignores further taps until the current click has been handled, so close runs
        // once per quick double tap.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close();
            }
        });
        sureView = Utils.findRequiredView(source, R.id.mSureBtn, "method 'onSureClick'");
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSureClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Working on a local copy lets the field be cleared immediately while the views are still
        // reachable for nulling.
        RoomGuideUserDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments every bound view field on the dialog is null, so dialog code
        // that runs after unbind must not touch them.
        target.mAvatar = null;
        target.mUserName = null;
        target.mAgeTV = null;
        target.mConstellationTV = null;
        target.mMarriageTv = null;
        target.mSignatureTV = null;
        target.mPulsatorLayout = null;
        target.mGenderIv = null;
        target.mDivider3 = null;
        target.mTagsView = null;

        // Removing the listeners drops the views' hold on the dialog through the anonymous
        // classes, and also stops further clicks from reaching it.
        closeView.setOnClickListener(null);
        closeView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
