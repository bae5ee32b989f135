/*
 * Binds the notice fragment's views from its inflated layout onto the fragment's fields, and wires
 * the back view's click to onBackClick; unbind reverses both. The constructor looks up each view
 * by id inside source, so source must be the root that contains them. Call unbind at most once per
 * binding; after it, the fragment's bound fields hold null.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.AutoAlignTextView;

public class BloodyBattleNoticeFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private BloodyBattleNoticeFragment target;

    /**
     * Kept only so unbind can detach the click listener set on the back view.
     */
    private View backView;

    @UiThread
    public BloodyBattleNoticeFragment_ViewBinding(final BloodyBattleNoticeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field in its message, when
        // the id is missing or the view has another type. A layout change therefore fails here
        // rather than as a later null.
        target.mGameRule = Utils.findRequiredViewAsType(source, R.id.mGameRule, "field 'mGameRule'", TextView.class);
        target.mReviveCount = Utils.findRequiredViewAsType(source, R.id.mReviveCount, "field 'mReviveCount'", TextView.class);
        target.mRank = Utils.findRequiredViewAsType(source, R.id.mRank, "field 'mRank'", TextView.class);
        target.mRankLayout = Utils.findRequiredViewAsType(source, R.id.mRankLayout, "field 'mRankLayout'", LinearLayout.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
        target.mGameImage = Utils.findRequiredViewAsType(source, R.id.mGameImage, "field 'mGameImage'", SimpleDraweeView.class);
        target.mShareInvite = Utils.findRequiredViewAsType(source, R.id.mShareInvite, "field 'mShareInvite'", TextView.class);
        target.mInputInviteCode = Utils.findRequiredViewAsType(source, R.id.mInputInviteCode, "field 'mInputInviteCode'", TextView.class);
        target.mGameInfoLayout = Utils.findRequiredViewAsType(source, R.id.mGameInfoLayout, "field 'mGameInfoLayout'", ViewGroup.class);
        target.mBonus = Utils.findRequiredViewAsType(source, R.id.mBonus, "field 'mBonus'", AutoAlignTextView.class);
        target.mNoGameLayout = Utils.findRequiredViewAsType(source, R.id.mNoGameLayout, "field 'mNoGameLayout'", LinearLayout.class);
        target.mBonusLayout = Utils.findRequiredViewAsType(source, R.id.mBonusLayout, "field 'mBonusLayout'", LinearLayout.class);
        // Optional lookups (this one, mGuideBl, mGuideTv and mGotoPracticeClick) leave the field
        // null instead of throwing when the layout lacks the id, so fragment code must null-check
        // these four.
        target.mRemindMeClick = Utils.findOptionalViewAsType(source, R.id.mRemindMeClick, "field 'mRemindMeClick'", LinearLayout.class);
        target.mRemindMe = Utils.findRequiredViewAsType(source, R.id.mRemindMe, "field 'mRemindMe'", TextView.class);
        target.mGameStartTime = Utils.findRequiredViewAsType(source, R.id.mGameStartTime, "field 'mGameStartTime'", TextView.class);
        target.mGameStartDay = Utils.findRequiredViewAsType(source, R.id.mGameStartDay, "field 'mGameStartDay'", TextView.class);
        target.mGameAllBonus = Utils.findRequiredViewAsType(source, R.id.mGameAllBonus, "field 'mGameAllBonus'", TextView.class);
        target.mGuideBl = Utils.findOptionalViewAsType(source, R.id.mGuideBl, "field 'mGuideBl'", BubbleLayout.class);
        target.mGuideTv = Utils.findOptionalViewAsType(source, R.id.mGuideTv, "field 'mGuideTv'", TextView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.mHeaderView, "field 'mHeaderView'", LinearLayout.class);
        target.mGotoPracticeClick = Utils.findOptionalViewAsType(source, R.id.mGotoPracticeClick, "field 'mGotoPracticeClick'", LinearLayout.class);
        target.mGotoPractice = Utils.findRequiredViewAsType(source, R.id.mGotoPractice, "field 'mGotoPractice'", TextView.class);
        target.mGotoPractice2 = Utils.findRequiredViewAsType(source, R.id.mGotoPractice2, "field 'mGotoPractice2'", TextView.class);
        // The back view is not stored on the fragment; only its click is bound, through a
        // debouncing listener that ignores rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BloodyBattleNoticeFragment target = this.target;
        // Target is cleared before the fields are nulled, so a second unbind throws instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGameRule = null;
        target.mReviveCount = null;
        target.mRank = null;
        target.mRankLayout = null;
        target.mAvatar = null;
        target.mGameImage = null;
        target.mShareInvite = null;
        target.mInputInviteCode = null;
        target.mGameInfoLayout = null;
        target.mBonus = null;
        target.mNoGameLayout = null;
        target.mBonusLayout = null;
        target.mRemindMeClick = null;
        target.mRemindMe = null;
        target.mGameStartTime = null;
        target.mGameStartDay = null;
        target.mGameAllBonus = null;
        target.mGuideBl = null;
        target.mGuideTv = null;
        target.mHeaderView = null;
        target.mGotoPracticeClick = null;
        target.mGotoPractice = null;
        target.mGotoPractice2 = null;

        // Detaching the listener drops its reference to the fragment, so the back view no longer
        // calls onBackClick after unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
