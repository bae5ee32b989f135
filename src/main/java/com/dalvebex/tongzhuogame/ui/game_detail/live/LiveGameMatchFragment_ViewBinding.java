/*
 * Binds the views of LiveGameMatchFragment by id and later releases them. The constructor finds
 * each required view in the inflated layout and assigns it to the fragment's field. It also hooks
 * the cancel button to onCancel and loads the match guide strings. unbind clears those view
 * references and the click listener. The binding keeps the fragment and the cancel view so unbind
 * can reach both.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class LiveGameMatchFragment_ViewBinding implements Unbinder {

    private LiveGameMatchFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's own field has been
     * cleared.
     */
    private View cancelView;

    @UiThread
    public LiveGameMatchFragment_ViewBinding(LiveGameMatchFragment target, View source) {
        this.target = target;

        // findRequiredView throws with this description if the id is missing from the layout, so a
        // renamed id fails at bind time rather than later.
        View cancelView = Utils.findRequiredView(source, R.id.mBtCancel, "field 'mBtCancel' and method 'onCancel'");
        target.mBtCancel = cancelView;
        this.cancelView = cancelView;
        // The debouncing listener ignores taps that arrive before it re-enables itself, so a quick
        // double tap calls onCancel once.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCancel();
            }
        });
        target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
        target.mTitleIcon = Utils.findRequiredViewAsType(source, R.id.titleIcon, "field 'mTitleIcon'", SimpleDraweeView.class);
        target.mSelfName = Utils.findRequiredViewAsType(source, R.id.mSelfName, "field 'mSelfName'", TextView.class);
        target.mSelfAgeTV = Utils.findRequiredViewAsType(source, R.id.mSelfAgeTV, "field 'mSelfAgeTV'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
        target.mAgeTV = Utils.findRequiredViewAsType(source, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
        target.mGuideSwitcher = Utils.findRequiredViewAsType(source, R.id.mGuideSwitcher, "field 'mGuideSwitcher'", TextSwitcher.class);
        target.mSelfer = Utils.findRequiredView(source, R.id.mSelfer, "field 'mSelfer'");
        target.mPkContent = Utils.findRequiredView(source, R.id.mPkContent, "field 'mPkContent'");
        target.mOppositer = Utils.findRequiredView(source, R.id.mOppositer, "field 'mOppositer'");
        target.mGender = Utils.findRequiredView(source, R.id.mGender, "field 'mGender'");
        target.mOppositerGender = Utils.findRequiredView(source, R.id.mOppositerGender, "field 'mOppositerGender'");
        target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
        target.mOppositPendant = Utils.findRequiredViewAsType(source, R.id.mOppositPendant, "field 'mOppositPendant'", PendantView.class);
        target.mRandomGameView = Utils.findRequiredView(source, R.id.mRandomGameView, "field 'mRandomGameView'");
        target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.mGameIcon, "field 'mGameIcon'", SimpleDraweeView.class);
        target.mGameName = Utils.findRequiredViewAsType(source, R.id.mGameName, "field 'mGameName'", TextView.class);

        // The guide array is read from the view's resources, filling the field the fragment marks
        // with @BindArray.
        Resources resources = source.getContext().getResources();
        target.mMatchGuide = resources.getStringArray(R.array.match_guide);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so a second unbind throws IllegalStateException instead of
        // clearing twice.
        LiveGameMatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; mMatchGuide keeps its strings.
        target.mBtCancel = null;
        target.mSelfAvatar = null;
        target.mTitleIcon = null;
        target.mSelfName = null;
        target.mSelfAgeTV = null;
        target.mAvatar = null;
        target.mUserName = null;
        target.mAgeTV = null;
        target.mGuideSwitcher = null;
        target.mSelfer = null;
        target.mPkContent = null;
        target.mOppositer = null;
        target.mGender = null;
        target.mOppositerGender = null;
        target.mPendantView = null;
        target.mOppositPendant = null;
        target.mRandomGameView = null;
        target.mGameIcon = null;
        target.mGameName = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
