/*
 * Connects a PlayMatchesFragment to its inflated layout. The constructor looks up six views into
 * the fragment's fields and attaches click listeners that forward to playMatches, myProfile and
 * onSendDanmuClick. unbind reverses all of it. The three clickable views are also kept in private
 * fields, so unbind can detach their listeners after the fragment's own references are cleared.
 * Construction is marked for the UI thread, and each instance can be unbound only once.
 */
package com.dalvebex.tongzhuogame.ui.home;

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
import com.dalvebex.tongzhuogame.ui.danmu.DanmuLayout;

public class PlayMatchesFragment_ViewBinding<T extends PlayMatchesFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the avatar's click listener.
     */
    private View viewSdvAvatar;

    private View viewIbProfile;

    private View viewBtSendDanmu;

    @UiThread
    public PlayMatchesFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The avatar is both a bound field and a click target, so one lookup serves both.
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not a SimpleDraweeView.
        view = Utils.findRequiredView(source, R.id.mSdvAvatar, "field 'mSdvAvatar' and method 'playMatches'");
        target.mSdvAvatar = Utils.castView(view, R.id.mSdvAvatar, "field 'mSdvAvatar'", SimpleDraweeView.class);
        viewSdvAvatar = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // starts playMatches once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playMatches();
            }
        });
        target.mSysHint = Utils.findRequiredViewAsType(source, R.id.mSysHint, "field 'mSysHint'", TextView.class);
        target.mDanmuLayout = Utils.findRequiredViewAsType(source, R.id.mDanmuLayout, "field 'mDanmuLayout'", DanmuLayout.class);
        target.mActivitySd = Utils.findRequiredViewAsType(source, R.id.mActivitySd, "field 'mActivitySd'", SimpleDraweeView.class);
        target.mVipBg = Utils.findRequiredViewAsType(source, R.id.vip_bg, "field 'mVipBg'", ImageView.class);
        // mBadge is stored as a plain View, so no type check or cast is made.
        target.mBadge = Utils.findRequiredView(source, R.id.mBadge, "field 'mBadge'");
        // The profile button has no field in the fragment; it is looked up only to receive a
        // listener.
        view = Utils.findRequiredView(source, R.id.mIbProfile, "method 'myProfile'");
        viewIbProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtSendDanmu, "method 'onSendDanmuClick'");
        viewBtSendDanmu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendDanmuClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSdvAvatar = null;
        target.mSysHint = null;
        target.mDanmuLayout = null;
        target.mActivitySd = null;
        target.mVipBg = null;
        target.mBadge = null;

        viewSdvAvatar.setOnClickListener(null);
        viewSdvAvatar = null;
        viewIbProfile.setOnClickListener(null);
        viewIbProfile = null;
        viewBtSendDanmu.setOnClickListener(null);
        viewBtSendDanmu = null;

        this.target = null;
    }
}
