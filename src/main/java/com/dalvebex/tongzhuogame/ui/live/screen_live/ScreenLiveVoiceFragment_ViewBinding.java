/*
 * Butter Knife binding that looks up the voice live fragment's views by id and writes them into
 * its fields when constructed, and wires a debounced click on the red-envelope view to
 * onRedEnvelopesClick. unbind clears every field and the listener, and it may run only once per
 * binding. The binding must be built on the UI thread with a root view that contains every listed
 * id.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.RippleView;

public class ScreenLiveVoiceFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It becomes null in unbind, which doubles as the already-unbound
     * marker.
     */
    private ScreenLiveVoiceFragment target;

    /**
     * Kept only so unbind can detach the click listener. The fragment has no field for this view.
     */
    private View redEnvelopesView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from source, and the
     * AsType form also casts the view to the given class. A layout lacking any of these ids
     * therefore fails here rather than later at use.
     */
    @UiThread
    public ScreenLiveVoiceFragment_ViewBinding(final ScreenLiveVoiceFragment target, View source) {
        this.target = target;

        target.mBackGround = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackGround'", SimpleDraweeView.class);
        target.mNoticeEdt = Utils.findRequiredViewAsType(source, R.id.notice, "field 'mNoticeEdt'", EditText.class);
        target.mEdtIV = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdtIV'", ImageView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.mTvText, "field 'mTvText'", TextView.class);
        target.mMoveLayout = Utils.findRequiredView(source, R.id.move_layout, "field 'mMoveLayout'");
        target.mSelectGame = Utils.findRequiredView(source, R.id.game, "field 'mSelectGame'");
        target.mSelectPicture = Utils.findRequiredView(source, R.id.picture, "field 'mSelectPicture'");
        target.mSelectShare = Utils.findRequiredView(source, R.id.share, "field 'mSelectShare'");
        target.mRippleView = Utils.findRequiredViewAsType(source, R.id.mRippleView, "field 'mRippleView'", RippleView.class);
        target.mRefreshLoadView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshLoadView'", RefreshLoadView.class);
        target.mLoadingTxt = Utils.findRequiredViewAsType(source, R.id.mLoadingTxt, "field 'mLoadingTxt'", TextView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'");
        target.mToGameTip = Utils.findRequiredView(source, R.id.to_game_tip, "field 'mToGameTip'");
        // The mRedEnvelopView field is bound to the mRedEnvelopesStub id. The click handler below
        // is attached to the separate mRedEnvelopes id.
        target.mRedEnvelopView = Utils.findRequiredView(source, R.id.mRedEnvelopesStub, "field 'mRedEnvelopView'");
        target.mRedenvelopTime = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mRedenvelopTime'", TextView.class);
        target.mRedevnelopContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mRedevnelopContent'", TextView.class);
        target.mMuteView = Utils.findRequiredView(source, R.id.mMute, "field 'mMuteView'");
        View view;
        view = Utils.findRequiredView(source, R.id.mRedEnvelopes, "method 'onRedEnvelopesClick'");
        redEnvelopesView = view;
        // The debouncing listener ignores further clicks until its posted reset runs, so a rapid
        // double tap calls onRedEnvelopesClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRedEnvelopesClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenLiveVoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackGround = null;
        target.mNoticeEdt = null;
        target.mEdtIV = null;
        target.mTvText = null;
        target.mMoveLayout = null;
        target.mSelectGame = null;
        target.mSelectPicture = null;
        target.mSelectShare = null;
        target.mRippleView = null;
        target.mRefreshLoadView = null;
        target.mLoadingTxt = null;
        target.mLoadingView = null;
        target.mToGameTip = null;
        target.mRedEnvelopView = null;
        target.mRedenvelopTime = null;
        target.mRedevnelopContent = null;
        target.mMuteView = null;

        // Detaching the anonymous listener drops its reference to the fragment, so the view no
        // longer keeps the fragment reachable.
        redEnvelopesView.setOnClickListener(null);
        redEnvelopesView = null;
    }
}
