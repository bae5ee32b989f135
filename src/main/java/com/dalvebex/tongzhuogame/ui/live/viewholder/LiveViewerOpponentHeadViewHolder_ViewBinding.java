/*
 * Connects LiveViewerOpponentHeadViewHolder to its layout. The constructor finds each view by id
 * in source, checks its type and stores it in the holder's matching field, and unbind() later
 * clears those same fields. The ids and field names must match the holder's @BindView annotations.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.TopGiftLayout;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.WsSwitcher;

public class LiveViewerOpponentHeadViewHolder_ViewBinding implements Unbinder {
    private LiveViewerOpponentHeadViewHolder target;

    @UiThread
    public LiveViewerOpponentHeadViewHolder_ViewBinding(LiveViewerOpponentHeadViewHolder target, View source) {
        this.target = target;

        target.mLiveOpponentHeader = Utils.findRequiredViewAsType(source, R.id.mLiveOpponentHeader, "field 'mLiveOpponentHeader'", FrameLayout.class);
        target.mOpponentWsMessageView = Utils.findRequiredViewAsType(source, R.id.mOpponentWsMessageView, "field 'mOpponentWsMessageView'", WsSwitcher.class);
        target.mQuitTv = Utils.findRequiredViewAsType(source, R.id.mOpponentQuitTv, "field 'mQuitTv'", TextView.class);
        target.mOnlineCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mOnlineCountTv'", TextView.class);
        target.mPulsatorLayout = Utils.findRequiredViewAsType(source, R.id.mPulsator, "field 'mPulsatorLayout'", PulsatorLayout.class);
        target.mCurrentUserAvatar = Utils.findRequiredViewAsType(source, R.id.mCurrentAvatar, "field 'mCurrentUserAvatar'", SimpleDraweeView.class);
        target.mCurrentUserState = Utils.findRequiredViewAsType(source, R.id.mCurrentState, "field 'mCurrentUserState'", ImageView.class);
        target.mGiftSwitcherLayout = Utils.findRequiredViewAsType(source, R.id.mGiftSwitcherOpponentLayoutOpponent, "field 'mGiftSwitcherLayout'", TopGiftLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind() may run only once: the first call clears target, so a second call throws
        // instead of touching a holder that was already released.
        LiveViewerOpponentHeadViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the holder's view fields are null; its null checks on mLiveOpponentHeader
        // and mGiftSwitcherLayout cover calls made after this.
        target.mLiveOpponentHeader = null;
        target.mOpponentWsMessageView = null;
        target.mQuitTv = null;
        target.mOnlineCountTv = null;
        target.mPulsatorLayout = null;
        target.mCurrentUserAvatar = null;
        target.mCurrentUserState = null;
        target.mGiftSwitcherLayout = null;
    }
}
