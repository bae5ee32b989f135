/*
 * Connects GameMatchFragment's fields to its layout: the constructor looks up each view by id,
 * assigns it to the fragment and wires the cancel button to onCancel. unbind clears those fields
 * and the click listener. Each instance can be unbound only once.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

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

public class GameMatchFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private GameMatchFragment target;
    /**
     * Kept so unbind can remove the click listener from the cancel button.
     */
    private View cancelView;

    @UiThread
    public GameMatchFragment_ViewBinding(final GameMatchFragment target, View view) {
        this.target = target;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        View cancelView = Utils.findRequiredView(view, R.id.mBtCancel, "field 'mBtCancel' and method 'onCancel'");
        target.mBtCancel = cancelView;
        this.cancelView = cancelView;
        // DebouncingOnClickListener drops repeated clicks that come in before it re-enables
        // itself, so a quick double tap does not run onCancel twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancel();
            }
        });
        target.mSelfAvatar = Utils.findRequiredViewAsType(view, R.id.mSelfAvatar, "field 'mSelfAvatar'",
                SimpleDraweeView.class);
        target.mTitleIcon = Utils.findRequiredViewAsType(view, R.id.titleIcon, "field 'mTitleIcon'",
                SimpleDraweeView.class);
        target.mSelfName = Utils.findRequiredViewAsType(view, R.id.mSelfName, "field 'mSelfName'", TextView.class);
        target.mSelfAgeTV = Utils.findRequiredViewAsType(view, R.id.mSelfAgeTV, "field 'mSelfAgeTV'", TextView.class);
        target.mGender = Utils.findRequiredView(view, R.id.mGender, "field 'mGender'");
        target.mOppositerGender = Utils.findRequiredView(view, R.id.mOppositerGender, "field 'mOppositerGender'");
        target.mAvatar = Utils.findRequiredViewAsType(view, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mUserName = Utils.findRequiredViewAsType(view, R.id.mUserName, "field 'mUserName'", TextView.class);
        target.mAgeTV = Utils.findRequiredViewAsType(view, R.id.mAgeTV, "field 'mAgeTV'", TextView.class);
        target.mGuideSwitcher = Utils.findRequiredViewAsType(view, R.id.mGuideSwitcher, "field 'mGuideSwitcher'",
                TextSwitcher.class);
        target.mSelfer = Utils.findRequiredView(view, R.id.mSelfer, "field 'mSelfer'");
        target.mPkContent = Utils.findRequiredView(view, R.id.mPkContent, "field 'mPkContent'");
        target.mOppositer = Utils.findRequiredView(view, R.id.mOppositer, "field 'mOppositer'");
        target.mPendantView = Utils.findRequiredViewAsType(view, R.id.mPendantView, "field 'mPendantView'",
                PendantView.class);
        target.mOppositPendant = Utils.findRequiredViewAsType(view, R.id.mOppositPendant, "field 'mOppositPendant'",
                PendantView.class);
        target.mRandomGameView = Utils.findRequiredView(view, R.id.mRandomGameView, "field 'mRandomGameView'");
        target.mGameIcon = Utils.findRequiredViewAsType(view, R.id.mGameIcon, "field 'mGameIcon'",
                SimpleDraweeView.class);
        target.mGameName = Utils.findRequiredViewAsType(view, R.id.mGameName, "field 'mGameName'", TextView.class);
        // The guide array is loaded from resources rather than from a view, and unbind leaves it
        // in place.
        target.mMatchGuide = view.getContext().getResources().getStringArray(R.array.match_guide);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Uses a local copy so the field can be cleared first; a second unbind throws
        // IllegalStateException.
        GameMatchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBtCancel = null;
        target.mSelfAvatar = null;
        target.mTitleIcon = null;
        target.mSelfName = null;
        target.mSelfAgeTV = null;
        target.mGender = null;
        target.mOppositerGender = null;
        target.mAvatar = null;
        target.mUserName = null;
        target.mAgeTV = null;
        target.mGuideSwitcher = null;
        target.mSelfer = null;
        target.mPkContent = null;
        target.mOppositer = null;
        target.mPendantView = null;
        target.mOppositPendant = null;
        target.mRandomGameView = null;
        target.mGameIcon = null;
        target.mGameName = null;
        // Removing the listener drops the button's reference to the fragment.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
