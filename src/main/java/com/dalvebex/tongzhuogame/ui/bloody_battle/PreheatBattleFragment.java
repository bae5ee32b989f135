/*
 * Shows the waiting phase before a battle: a countdown, scrolling danmaku tips, and a bottom menu
 * for invite codes and revive-card sharing, or a VIP button for VIP-only competitions. On
 * bindViews the presenter starts loading tips and observing VIP info. Each VIP update first hides
 * both menus, then picks what to show from the competition's for_vip flag and the stored
 * bloody_battle_has_used_revive preference, or asks the presenter to check the invitation code.
 * When the countdown reaches ten or less, the fragment removes itself and passes the remaining
 * time to the host's countdown.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.control.speed.SpeedController;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleInputInviteCodeDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleReviveRuleDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleTipsContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleTipsView;
import com.dalvebex.tongzhuogame.ui.bloody_battle.view_holder.CountdownViewHolder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class PreheatBattleFragment extends BaseFragment<BloodyBattleTipsView, BloodyBattleTipsContract> implements BloodyBattleTipsView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    @Named("isCoin")
    boolean isCoin;

    @BindView(R.id.mBtInviteCode)
    Button mBtInviteCode;
    @BindView(R.id.mBtShare)
    Button mBtShare;
    @BindView(R.id.mToVipBtn)
    Button mToVipBtn;
    @BindView(R.id.mDanMuView)
    DanMuView mDanMuView;
    @BindView(R.id.mBottomMenu)
    LinearLayout mBottomMenu;

    private BloodyBattleView controller;
    private CountdownViewHolder countdownViewHolder;

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Unlike OnBattleFragment, this fires on any value up to 10, not only on 0. The fragment
        // is removed from the parent before the host starts its countdown.
        countdownViewHolder = new CountdownViewHolder(view, currentTime -> {
            if (currentTime <= 10) {
                ((BloodyBattleFragment) getParentFragment()).removePreheatFragment();
                controller.startCountdown(currentTime);
            }
        }, true);
        addHolder(countdownViewHolder);

        // Danmaku scroll at a fixed speed of 3; the width passed to setWidth is ignored.
        mDanMuView.prepare(new SpeedController() {
            @Override
            public float getSpeed() {
                return 3;
            }

            @Override
            public void setWidth(int i) {

            }
        });
        // Requested only after the holder and the danmaku view are set up, because the callbacks
        // that show results write to them.
        presenter.loadBattleTips();
        presenter.observeVipInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preheat_battle;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        BloodyBattleComponent component = getComponent(BloodyBattleComponent.class);
        component.inject(this);
        presenter = component.battleInviteHelper();
    }

    @Override
    protected void releaseHolders() {
        // The danmaku view is released and nulled; showDanmaku checks for null, so items delivered
        // after release are dropped.
        mDanMuView.release();
        mDanMuView = null;
        controller = null;
        mBtShare = null;
        super.releaseHolders();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof BloodyBattleView) {
            controller = (BloodyBattleView) context;
        } else {
            throw new RuntimeException(context.getClass().getName() + " must implements BloodyBattleController");
        }
    }

    public void onReviveCardUsed() {
        // Stored so that later VIP updates, through updateVipButtons, keep the invite-code button
        // hidden.
        PreferenceUtils.putBoolean("bloody_battle_has_used_revive", true);
        mBtInviteCode.setVisibility(View.GONE);
        mBtShare.setText(R.string.invite_get_card);
        ((BloodyBattleFragment) getParentFragment()).refreshReviveCards();
    }

    @OnClick(R.id.mBtInviteCode)
    public void onInputInviteCode() {
        new BloodyBattleInputInviteCodeDialog().show(getChildFragmentManager(), BloodyBattleInputInviteCodeDialog.class.getName());
    }

    @OnClick(R.id.mBtShare)
    public void onShareClick() {
        // The rule dialog gets the competition's description image url.
        BloodyBattleReviveRuleDialog.newInstance(controller.getCompetitionInfo().description_img_url())
                .show(getChildFragmentManager(), BloodyBattleReviveRuleDialog.class.getName());
    }

    @OnClick(R.id.mToVipBtn)
    public void onToVipClick() {
        AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(5));
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
    }

    @Override
    public void setStartEnabled(boolean hasUsedRevive) {
        // The parameter says whether a revive was used. It is stored for updateVipButtons, the
        // invite-code button is shown only when it is false, and the bottom menu is always
        // revealed.
        PreferenceUtils.putBoolean("bloody_battle_has_used_revive", hasUsedRevive);
        if (hasUsedRevive) {
            mBtInviteCode.setVisibility(View.GONE);
        } else {
            mBtInviteCode.setVisibility(View.VISIBLE);
        }
        mBottomMenu.setVisibility(View.VISIBLE);
    }

    /**
     * Three cases. A VIP-only competition for a non-VIP makes the VIP button visible and leaves
     * the bottom menu invisible. Otherwise a stored revive flag hides the invite-code button and
     * shows the menu. Otherwise the presenter checks the invitation code. In the last two cases
     * the VIP button stays invisible from showVipInfo.
     */
    private void updateVipButtons(VipInfo vipInfo) {
        CompetitionInfo competitionInfo = controller.getCompetitionInfo();
        if (competitionInfo != null && competitionInfo.for_vip() == CompetitionInfo.FOR_VIP && (vipInfo == null || !vipInfo.is_vip())) {
            mToVipBtn.setVisibility(View.VISIBLE);
        } else if (PreferenceUtils.getBoolean("bloody_battle_has_used_revive", false)) {
            mBtInviteCode.setVisibility(View.GONE);
            mBottomMenu.setVisibility(View.VISIBLE);
        } else {
            presenter.checkInvitationCode();
        }
    }

    @Override
    public void showVipInfo(VipInfo vipInfo) {
        //显示控件占位,防止UI跳动
        mToVipBtn.setVisibility(View.INVISIBLE);
        mBottomMenu.setVisibility(View.INVISIBLE);
        // With both made invisible first, each update starts from the same state, whichever case
        // updateVipButtons picks.
        updateVipButtons(vipInfo);
    }

    @Override
    public void showDanmaku(com.anbetter.danmuku.model.DanMuModel danmuElem) {
        if (mDanMuView != null) {
            // Every occurrence of the placeholder win_count is replaced by the competition's
            // win_count, before prize is handled.
            if (danmuElem.text.toString().contains("win_count")) {
                danmuElem.text = danmuElem.text.toString().replace("win_count",
                        String.valueOf(controller.getCompetitionInfo().win_count()));
            }

            if (danmuElem.text.toString().contains("prize")) {
                // With isCoin the prize goes into the coin string as is. Otherwise it is divided
                // by 100, so a prize of 1500 is formatted as 15.0.
                danmuElem.text = danmuElem.text.toString().replace("prize", isCoin ?
                        getString(R.string.knockout_notice_bind_coin, controller.getCompetitionInfo().prize()) :
                        getString(R.string.bloody_battle_give_award_formatter, controller.getCompetitionInfo().prize() / 100.0f));
            }

            mDanMuView.add(danmuElem);
        }
    }

}
