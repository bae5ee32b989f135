/*
 * Fills VoteLayout's five view fields by looking up each id under a source view, and clears them
 * again on unbind. The one-argument constructor uses the layout itself as the source.
 * findRequiredViewAsType throws, naming the field, when an id is missing or has another type, so
 * the ui_vote layout must contain all five views.
 */
package com.dalvebex.tongzhuogame.utils.widget.discussion_group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.RandomAvatarListView;

public class VoteLayout_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private VoteLayout target;

    @UiThread
    public VoteLayout_ViewBinding(VoteLayout target) {
        this(target, target);
    }

    @UiThread
    public VoteLayout_ViewBinding(VoteLayout target, View source) {
        this.target = target;
        target.mTvVoteCount = Utils.findRequiredViewAsType(source, R.id.mTvVoteCount, "field 'mTvVoteCount'", TextView.class);
        target.mVoteContainer = Utils.findRequiredViewAsType(source, R.id.mVoteContainer, "field 'mVoteContainer'", LinearLayout.class);
        target.mLlVotePeople = Utils.findRequiredViewAsType(source, R.id.mLlVotePeople, "field 'mLlVotePeople'", LinearLayout.class);
        target.mTvSameVoteCount = Utils.findRequiredViewAsType(source, R.id.mTvSameVoteCount, "field 'mTvSameVoteCount'", TextView.class);
        target.mVoteAvatar = Utils.findRequiredViewAsType(source, R.id.mVoteAvatar, "field 'mVoteAvatar'", RandomAvatarListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteLayout target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVoteCount = null;
        target.mVoteContainer = null;
        target.mLlVotePeople = null;
        target.mTvSameVoteCount = null;
        target.mVoteAvatar = null;
    }
}
