/*
 * Connects a FeedVoiceInputDialog to its inflated view. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the dialog's field, and attaches
 * click listeners that call onVoiceClick and onClearClick. unbind() reverses this by clearing the
 * fields and listeners, so that no views remain reachable from the dialog.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;
import com.dalvebex.tongzhuogame.utils.widget.circleoffriends.CommentVoiceView;

public class FeedVoiceInputDialog_ViewBinding implements Unbinder {

    /**
     * Null after unbind(). A second unbind() detects this and throws.
     */
    private FeedVoiceInputDialog target;

    /**
     * These views are kept only so that unbind() can remove their click listeners.
     */
    private View voiceClickView;
    private View clearClickView;

    @UiThread
    public FeedVoiceInputDialog_ViewBinding(FeedVoiceInputDialog target, View source) {
        this.target = target;

        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.mHeaderLl, "field 'mHeaderLl'", LinearLayout.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);

        // One lookup serves both the field and the click handler, and the error text names both in
        // case the id is missing.
        View view = Utils.findRequiredView(source, R.id.mCommentVoiceView, "field 'mCommentVoiceView' and method 'onVoiceClick'");
        target.mCommentVoiceView = Utils.castView(view, R.id.mCommentVoiceView, "field 'mCommentVoiceView'", CommentVoiceView.class);
        voiceClickView = view;
        // DebouncingOnClickListener drops further clicks that arrive right after one it has
        // handled, so a quick double tap produces one onVoiceClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onVoiceClick();
            }
        });

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.mProgressView, "field 'mProgressView'", CircleProgressView.class);
        target.mRecordVoiceIv = Utils.findRequiredViewAsType(source, R.id.mRecordVoiceIv, "field 'mRecordVoiceIv'", ImageView.class);
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.mIconIv, "field 'mIconIv'", ImageView.class);
        target.mTvRecordHint = Utils.findRequiredViewAsType(source, R.id.mTvRecordHint, "field 'mTvRecordHint'", TextView.class);

        view = Utils.findRequiredView(source, R.id.mClearTv, "method 'onClearClick'");
        clearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClearClick();
            }
        });
    }

    /**
     * The target reference is cleared before the fields, so the method fails fast on a second
     * call. The listeners are removed as well, so the views no longer call back into the dialog.
     */
    @Override
    @CallSuper
    public void unbind() {
        FeedVoiceInputDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderLl = null;
        target.mAvatar = null;
        target.mCommentVoiceView = null;
        target.mTitleTv = null;
        target.mProgressView = null;
        target.mRecordVoiceIv = null;
        target.mIconIv = null;
        target.mTvRecordHint = null;

        voiceClickView.setOnClickListener(null);
        voiceClickView = null;
        clearClickView.setOnClickListener(null);
        clearClickView = null;
    }
}
