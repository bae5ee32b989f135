/*
 * ButterKnife binding for the adapter's VH row holder. The constructor looks up each annotated
 * view in the row's source view by resource id, checks it against its declared type and stores it
 * on the holder. unbind nulls every one of those fields so the holder stops referencing the views.
 * One binding instance serves one target, and unbind may run only once.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CommentVoiceView;

public class FeedNoticeInfoAdapter$VH_ViewBinding implements Unbinder {
    private FeedNoticeInfoAdapter.VH target;

    @UiThread
    public FeedNoticeInfoAdapter$VH_ViewBinding(FeedNoticeInfoAdapter.VH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error message.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.mIconIv, "field 'mIconIv'", SimpleDraweeView.class);
        // The field name differs from the id here: userName is bound to mNameTV.
        target.userName = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'userName'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", TextView.class);
        target.mVoiceView = Utils.findRequiredViewAsType(source, R.id.mVoiceView, "field 'mVoiceView'", CommentVoiceView.class);
        target.mVoice = Utils.findRequiredViewAsType(source, R.id.mVoice, "field 'mVoice'", TextView.class);
        // mOperateLayout is declared as a plain View, so it is looked up without a type check.
        target.mOperateLayout = Utils.findRequiredView(source, R.id.mOperateLayout, "field 'mOperateLayout'");
        target.mAgree = Utils.findRequiredViewAsType(source, R.id.mAgree, "field 'mAgree'", TextView.class);
        target.mReject = Utils.findRequiredViewAsType(source, R.id.mReject, "field 'mReject'", TextView.class);
        target.mSuperFeedVoice = Utils.findRequiredViewAsType(source, R.id.mSuperFeedVoice, "field 'mSuperFeedVoice'", LinearLayout.class);
        target.mSuperFeedVoiceTime = Utils.findRequiredViewAsType(source, R.id.mSuperFeedVoiceTime, "field 'mSuperFeedVoiceTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedNoticeInfoAdapter.VH target = this.target;
        // A second unbind finds target already null and throws, which is how the once-only rule is
        // enforced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mIconIv = null;
        target.userName = null;
        target.mTimeTv = null;
        target.mContent = null;
        target.mVoiceView = null;
        target.mVoice = null;
        target.mOperateLayout = null;
        target.mAgree = null;
        target.mReject = null;
        target.mSuperFeedVoice = null;
        target.mSuperFeedVoiceTime = null;
    }
}
