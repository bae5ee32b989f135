/*
 * Assigns the three views of a CommentVoiceView's inflated layout to its fields and clears them on
 * unbind. The one-argument constructor uses the view itself as the lookup root, which suits a view
 * that inflates its own children. unbind throws if it is called a second time.
 */
package com.dalvebex.tongzhuogame.utils.widget.circleoffriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CommentVoiceView_ViewBinding implements Unbinder {
    private CommentVoiceView target;

    @UiThread
    public CommentVoiceView_ViewBinding(CommentVoiceView target) {
        this(target, target);
    }

    @UiThread
    public CommentVoiceView_ViewBinding(CommentVoiceView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type.
        target.mBg = Utils.findRequiredViewAsType(source, R.id.mBg, "field 'mBg'", RelativeLayout.class);
        target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.mDurationTv, "field 'mDurationTv'", TextView.class);
        target.mPlayVoice = Utils.findRequiredViewAsType(source, R.id.mPlayVoice, "field 'mPlayVoice'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentVoiceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the IllegalStateException above.
        this.target = null;

        target.mBg = null;
        target.mDurationTv = null;
        target.mPlayVoice = null;
    }
}
