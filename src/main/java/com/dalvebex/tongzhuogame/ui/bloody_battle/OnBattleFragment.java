/*
 * Shows a battle in progress: a countdown, live counts of winners, fighting and eliminated
 * players, and either a start button, a VIP button or the player's result. The host activity, as
 * BloodyBattleView, supplies the competition info and is told of battle progress. The presenter
 * loads the player's record on each resume and VIP info once loading is hidden, and reports back
 * through showRecord and showVipInfo. Sync events on the injected EventBus update the counts on
 * the main thread, and a record replaces the button frame with the result view.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.model.knockout.types.KnockoutRecord;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.knockout.BattleSyncEvent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRecordContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRecordView;
import com.dalvebex.tongzhuogame.ui.bloody_battle.view_holder.CountdownViewHolder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.bloodybattle.CurrentPlayersView;
import com.dalvebex.tongzhuogame.utils.widget.bloodybattle.PlayerBattleResultView;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class OnBattleFragment extends BaseFragment<BattleRecordView, BattleRecordContract> implements BattleRecordView {

    /**
     * Request code for the battle screen; its result goes to the host activity's onActivityResult,
     * because startBattle launches it from the activity.
     */
    public static final int REQUEST_CODE_START_BATTLE = 10;

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    @Inject
    @Named("isCoin")
    boolean isCoin;

    @BindView(R.id.mBtnFl)
    FrameLayout mBtnFl;
    @BindView(R.id.mBtStart)
    Button mBtStart;
    @BindView(R.id.mToVipBtn)
    Button mToVipBtn;
    @BindView(R.id.mPlayerCount)
    CurrentPlayersView mPlayerCount;
    @BindView(R.id.mBattleResult)
    PlayerBattleResultView mBattleResult;
    @BindView(R.id.mSuccessPlayerCount)
    TextView mSuccessPlayerCount;

    /**
     * Host activity, cast in onAttach and cleared in releaseHolders.
     */
    private BloodyBattleView controller;
    private CountdownViewHolder countdownViewHolder;

    /**
     * Sizes the formatted text in dip: 64, or 44 once winCount exceeds 99999, so 100000 gets the
     * smaller size. The span runs from 0 to length minus one, so the last character keeps the
     * layout's size.
     */
    private Spannable buildWinCountText(int winCount) {
        Context context = getContext();
        String formatter = context.getString(R.string.bloody_battle_win_count_formatter, winCount);
        Spannable result = new SpannableStringBuilder(formatter);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(winCount > 99999 ? 44 : 64, true);
        result.setSpan(span, 0, result.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return result;
    }

    /**
     * VIP info is requested only after loading ends; its result comes back through showVipInfo.
     */
    @Override
    public void hideLoading() {
        presenter.loadVipInfo();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The holder calls back with the remaining time. At zero this fragment is removed from the
        // parent before the host starts the end-of-battle transitions.
        countdownViewHolder = new CountdownViewHolder(view, currentTime -> {
            if (currentTime == 0) {
                ((BloodyBattleFragment) getParentFragment()).removeOnBattleFragment();
                controller.startBattleEndTransitions();
            }
        }, false);
        addHolder(countdownViewHolder);

        // Zero placeholders until the first BattleSyncEvent arrives.
        mSuccessPlayerCount.setText(buildWinCountText(0));

        mPlayerCount.setCounts(0, 0);

        // The competition id is read from the host at click time, not cached here.
        addFastClickListener(mBtStart, v -> presenter.initUserRecord(controller.getCompetitionInfo().id()));
        addFastClickListener(mToVipBtn, v -> {
            // Refer code 6 here; PreheatBattleFragment sends 5 for the same event.
            AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(6));
            startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
        });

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
        // The presenter comes from the same component that injects the fields above.
        presenter = component.battleChatHandler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_on_battle;
    }

    @Override
    protected void releaseHolders() {
        controller = null;
        super.releaseHolders();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // A host that is not a BloodyBattleView fails at attach time, before any code uses
        // controller.
        if (context instanceof BloodyBattleView) {
            controller = (BloodyBattleView) context;
        } else {
            throw new RuntimeException(context.getClass().getName() + " must implements BloodyBattleController");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKnockoutSyncEvent(BattleSyncEvent event) {
        // The host receives the win count too; the fighting and lost counts go only to
        // mPlayerCount.
        controller.setWinUsersCount(event.getSyncData().win_count());
        mSuccessPlayerCount.setText(buildWinCountText(event.getSyncData().win_count()));
        mPlayerCount.setCounts(
                event.getSyncData().fighting_count(),
                event.getSyncData().lose_count());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the record is reloaded after coming back from the battle
        // screen; the result arrives in showRecord.
        presenter.loadUserRecord(controller.getCompetitionInfo().id());
    }

    @Override
    public void startBattle() {
        // Launched through the activity with the application context and isCoin. Only after that
        // are the host and parent told, and the parent hides its chat room.
        getActivity().startActivityForResult(StartBattleActivity.getInstance(getContext().getApplicationContext(),
                controller.getCompetitionInfo(), isCoin), REQUEST_CODE_START_BATTLE);
        controller.startBattle();
        ((BloodyBattleFragment) getParentFragment()).hideChatRoom();
    }


    /**
     * Leaves exactly one of the two buttons visible.
     */
    private void updateVipButtons(VipInfo vipInfo) {
        CompetitionInfo competitionInfo = controller.getCompetitionInfo();
        // A VIP-only competition (for_vip == 1) for a player who is no VIP shows the VIP button instead of
        // start. Null competition info falls through to the start button.
        if (competitionInfo != null && competitionInfo.for_vip() == CompetitionInfo.FOR_VIP && (vipInfo == null || !vipInfo.is_vip())) {
            mToVipBtn.setVisibility(View.VISIBLE);
            mBtStart.setVisibility(View.GONE);
        } else {
            mBtStart.setVisibility(View.VISIBLE);
            mToVipBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVipInfo(VipInfo vipInfo) {
        // The frame's tag marks the first call, which reveals the frame and tags it. Later calls
        // update the buttons only while the frame is still visible, so once updateBattleResult
        // sets it GONE, new VIP info no longer changes it.
        if (mBtnFl.getTag() == null) {
            mBtnFl.setVisibility(View.VISIBLE);
            mBtnFl.setTag(0);
            updateVipButtons(vipInfo);
        } else if (mBtnFl.getVisibility() == View.VISIBLE) {
            updateVipButtons(vipInfo);
        }
    }

    @Override
    public void showRecord(KnockoutRecord record) {
        // A positive has_used_resurgence_card_win_count makes the parent refresh its revive cards;
        // zero leaves them alone.
        if (record.has_used_resurgence_card_win_count() > 0) {
            ((BloodyBattleFragment) getParentFragment()).refreshReviveCards();
        }
        updateBattleResult(record);
    }

    private void updateBattleResult(KnockoutRecord record) {
        mBtnFl.setVisibility(View.GONE);
        mBattleResult.setVisibility(View.VISIBLE);
        // A win passes only the player's win_count. Otherwise the view gets the competition's
        // win_count and the player's, in that order.
        if (record.status() == KnockoutRecord.STATUS_WIN) {
            mBattleResult.setResult(record.win_count());
        } else {
            mBattleResult.updateResult(controller.getCompetitionInfo().win_count(), record.win_count());
        }
    }

}
