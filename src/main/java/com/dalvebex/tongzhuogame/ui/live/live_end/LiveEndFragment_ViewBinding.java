/*
 * Binds the fragment's view fields to views looked up by id in the source view, and wires three
 * clickable views to fragment methods. The constructor does all lookups and listener setup at once
 * and is marked for the UI thread. unbind reverses both: it nulls every field the constructor
 * filled and detaches the three listeners. The target field doubles as a once-only guard, so a
 * binding can be cleared only one time.
 */
package com.dalvebex.tongzhuogame.ui.live.live_end;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveEndFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads null here as "already cleared".
     */
    private LiveEndFragment target;

    /**
     * These three views are kept only so unbind can remove their click listeners; the back button
     * has no matching fragment field.
     */
    private View addFollowingView;
    private View giftContainerView;
    private View backView;

    @UiThread
    public LiveEndFragment_ViewBinding(final LiveEndFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each view that also needs a click listener.
        View view;
        // Butter Knife's findRequiredViewAsType throws when the id is absent from source or the
        // view has another type; the description string goes into that error message.
        target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatarView, "field 'mSelfAvatar'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.mAddFollowing, "field 'mAddFollowing' and method 'onFollowClick'");
        target.mAddFollowing = view;
        addFollowingView = view;
        // DebouncingOnClickListener ignores a second tap that arrives before it re-enables itself
        // on the main thread, so a quick double tap calls onFollowClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowClick();
            }
        });
        target.mUserNameTV = Utils.findRequiredViewAsType(source, R.id.mUserNameTV, "field 'mUserNameTV'", TextView.class);
        target.mNumberTV = Utils.findRequiredViewAsType(source, R.id.mNumberTV, "field 'mNumberTV'", TextView.class);
        target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
        target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.mDistanceTv, "field 'mDistanceTv'", TextView.class);
        target.mConstellationTV = Utils.findRequiredViewAsType(source, R.id.mConstellationTv, "field 'mConstellationTV'", TextView.class);
        target.mTagsView = Utils.findRequiredViewAsType(source, R.id.mTagsView, "field 'mTagsView'", LinearLayout.class);
        target.mViewerCount = Utils.findRequiredViewAsType(source, R.id.mViewerCount, "field 'mViewerCount'", TextView.class);
        target.mPraiseCount = Utils.findRequiredViewAsType(source, R.id.mPraiseCount, "field 'mPraiseCount'", TextView.class);
        target.mPraiseUnit = Utils.findRequiredViewAsType(source, R.id.mPraiseUnit, "field 'mPraiseUnit'", TextView.class);
        target.mGiftCount = Utils.findRequiredViewAsType(source, R.id.mGiftCount, "field 'mGiftCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mGiftContainer, "field 'mGiftContainer' and method 'onGiftClick'");
        target.mGiftContainer = view;
        giftContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGiftClick();
            }
        });
        target.mWaitTime = Utils.findRequiredViewAsType(source, R.id.mWaitTime, "field 'mWaitTime'", TextView.class);
        target.mOtherRoomContent = Utils.findRequiredViewAsType(source, R.id.otherRoomContent, "field 'mOtherRoomContent'", RecyclerView.class);
        // Fields typed as plain View use findRequiredView, which skips the type check.
        target.mAgeLayout = Utils.findRequiredView(source, R.id.mAgeLayout, "field 'mAgeLayout'");
        target.mTimeHour = Utils.findRequiredViewAsType(source, R.id.mTimeHour, "field 'mTimeHour'", TextView.class);
        target.mTimeHourUnit = Utils.findRequiredViewAsType(source, R.id.mTimeHourUnit, "field 'mTimeHourUnit'", TextView.class);
        target.mTimeMin = Utils.findRequiredViewAsType(source, R.id.mTimeMin, "field 'mTimeMin'", TextView.class);
        target.mTimeIcon = Utils.findRequiredView(source, R.id.mTimeIcon, "field 'mTimeIcon'");
        target.mViewerIcon = Utils.findRequiredView(source, R.id.mViewerIcon, "field 'mViewerIcon'");
        target.mViewerUnit = Utils.findRequiredViewAsType(source, R.id.mViewerUnit, "field 'mViewerUnit'", TextView.class);
        target.mPraiseIcon = Utils.findRequiredView(source, R.id.mPraiseIcon, "field 'mPraiseIcon'");
        target.mGiftIcon = Utils.findRequiredView(source, R.id.mGiftIcon, "field 'mGiftIcon'");
        // The field mTextView receives the view with id mTitle; the field and id names differ.
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTextView'", TextView.class);
        target.mPraiseContainer = Utils.findRequiredView(source, R.id.mPraiseContainer, "field 'mPraiseContainer'");
        // The back button is bound only for its click; no fragment field gets it, so unbind has no
        // fragment field to clear for it.
        view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this one as well.
     */
    @Override
    @CallSuper
    public void unbind() {
        LiveEndFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the guard is already set even if a later step
        // throws.
        this.target = null;

        // Each field set in the constructor is nulled, so the fragment stops holding views from
        // the torn-down layout.
        target.mSelfAvatar = null;
        target.mAddFollowing = null;
        target.mUserNameTV = null;
        target.mNumberTV = null;
        target.mAgeTV = null;
        target.mLevelTv = null;
        target.mDistanceTv = null;
        target.mConstellationTV = null;
        target.mTagsView = null;
        target.mViewerCount = null;
        target.mPraiseCount = null;
        target.mPraiseUnit = null;
        target.mGiftCount = null;
        target.mGiftContainer = null;
        target.mWaitTime = null;
        target.mOtherRoomContent = null;
        target.mAgeLayout = null;
        target.mTimeHour = null;
        target.mTimeHourUnit = null;
        target.mTimeMin = null;
        target.mTimeIcon = null;
        target.mViewerIcon = null;
        target.mViewerUnit = null;
        target.mPraiseIcon = null;
        target.mGiftIcon = null;
        target.mTextView = null;
        target.mPraiseContainer = null;

        // The anonymous listeners capture target, so they are detached here to drop the views'
        // references to the fragment.
        addFollowingView.setOnClickListener(null);
        addFollowingView = null;
        giftContainerView.setOnClickListener(null);
        giftContainerView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
