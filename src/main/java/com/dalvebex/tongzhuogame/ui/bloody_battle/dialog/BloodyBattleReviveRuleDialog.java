/*
 * Revive-code variant of the share dialog. getBonusText returns null, so the base class runs in
 * non-bonus mode: mInviteCode shows the code and mName shows the name-only line. The user's code
 * also appears in mInviteCodeLocal, and tapping it or mTips copies the code and shows a toast. The
 * game image URL comes from the image_url argument.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.CopyUtils;

/**
 * 复活邀请码
 */
public class BloodyBattleReviveRuleDialog extends BloodyBattleBaseShareInviteDialog {

    @BindView(R.id.mInviteCodeLocal)
    TextView mInviteCodeLocal;
    @BindView(R.id.mTips)
    TextView mTips;

    public static BloodyBattleReviveRuleDialog newInstance(String imageUrl) {
        BloodyBattleReviveRuleDialog dialog = new BloodyBattleReviveRuleDialog();
        Bundle bundle = new Bundle();
        bundle.putString("image_url", imageUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected String getBonusText() {
        return null;
    }

    @Override
    protected String getBackgroundUrl() {
        // Reads the arguments on every call, so the dialog must be created through newInstance;
        // otherwise getArguments returns null.
        return getArguments().getString("image_url");
    }

    @Override
    public void showInviteCode(String inviteCode) {
        // The copy listeners are attached here rather than in initViews, so they exist only once a
        // code has been shown, and they capture that code.
        super.showInviteCode(inviteCode);
        mInviteCodeLocal.setText(inviteCode);
        mInviteCodeLocal.setOnClickListener(view -> copyInviteCode(inviteCode));
        mTips.setOnClickListener(view -> copyInviteCode(inviteCode));
    }

    public void copyInviteCode(String inviteCode) {
        CopyUtils.copyAndShowToast(getContext(), inviteCode, R.string.bloody_battle_share_copy_toast);
    }

    @Override
    protected void initViews(View view) {
        // super runs first, so a cached code is already shown before the rule text is set; setting
        // the text leaves the listener on mTips in place. The characters from 11 up to, but not
        // including, 17 of the rule string are coloured, six in all.
        super.initViews(view);
        Spannable spannable = new SpannableString(getString(R.string.bloody_battle_revive_rule));
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF4755")),
                11,
                17,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTips.setText(spannable);
    }

    @Override
    protected void releaseViews() {
        super.releaseViews();
        mInviteCodeLocal = null;
        mTips = null;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return RelativeLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bloody_battle_revive_rule;
    }

    @Override
    protected int getHeight() {
        return RelativeLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getAnimStyle() {
        return R.style.BottomDialog_AnimationStyle;
    }
}
