/*
 * Connects VoiceAiInfoCardFragment's annotated fields to views found in the inflated layout and
 * routes close-icon clicks to onCloseClick. The constructor binds on the UI thread; unbind drops
 * each reference and the close listener, and may run only once.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class VoiceAiInfoCardFragment_ViewBinding implements Unbinder {
    private VoiceAiInfoCardFragment target;

    /**
     * Kept so unbind can detach the close listener.
     */
    private View closeView;

    @UiThread
    public VoiceAiInfoCardFragment_ViewBinding(final VoiceAiInfoCardFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with the quoted description when the id is missing or the view
        // has another type.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.mLevelIv, "field 'mLevelIv'", SimpleDraweeView.class);
        target.mGenderIv = Utils.findRequiredViewAsType(source, R.id.mGenderIv, "field 'mGenderIv'", ImageView.class);
        // Bound as an ImageView here, while mConstellationTV below is a TextView; the two ids
        // differ only in letter case.
        target.mConstellationTv = Utils.findRequiredViewAsType(source, R.id.mConstellationTv, "field 'mConstellationTv'", ImageView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
        target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
        target.mConstellationTV = Utils.findRequiredViewAsType(source, R.id.mConstellationTV, "field 'mConstellationTV'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.mDescTv, "field 'mDescTv'", TextView.class);
        target.mMention = Utils.findRequiredViewAsType(source, R.id.mMention, "field 'mMention'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClick'");
        closeView = view;
        // The debouncing listener drops repeat taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceAiInfoCardFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mLevelIv = null;
        target.mGenderIv = null;
        target.mConstellationTv = null;
        target.mUserName = null;
        target.mAgeTV = null;
        target.mConstellationTV = null;
        target.mDescTv = null;
        target.mMention = null;

        // Removing the listener ends the anonymous class's hold on the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
