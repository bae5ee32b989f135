/*
 * Drives the pre-game notice screen of the battle mode. bindViews fills the header from the host
 * activity's competition info, or shows a no-game fallback, wires the clicks and asks the
 * presenter for invite-code state, total and weekly prize and VIP info. Outside coin mode it also
 * observes round start and shows a one-time tip. The presenter answers through the
 * BattleRewardView callbacks, which update texts, store invite and revive flags in PreferenceUtils
 * and restyle the practice buttons. showTotalPrize schedules refreshTask on mBonus with a growing
 * delay, so the prize keeps reloading until onDestroyView removes the callback.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ViewUtils;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.model.knockout.types.UserTotalPrize;
import com.dalvebex.model.knockout.types.UserWeekPrize;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.push.NewFriendsEvent;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleInputInviteCodeDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleReviveRuleDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRewardContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRewardView;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.BloodyBattleRankActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.notification_setting.NotificationSettingActivity;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.widget.AutoAlignTextView;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BloodyBattleNoticeFragment extends BaseFragment<BattleRewardView, BattleRewardContract>
        implements BattleRewardView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Selects the coin or regular layout and, throughout the class, which click targets,
     * formatters and optional views are used.
     */
    @Inject
    @Named("isCoin")
    boolean coin;

    @BindView(R.id.mHeaderView)
    LinearLayout mHeaderView;
    @BindView(R.id.mGameRule)
    TextView mGameRule;
    @BindView(R.id.mReviveCount)
    TextView mReviveCount;
    @BindView(R.id.mRank)
    TextView mRank; // 排名
    @BindView(R.id.mRankLayout)
    LinearLayout mRankLayout;
    @BindView(R.id.mShareInvite)
    TextView mShareInvite;
    @BindView(R.id.mInputInviteCode)
    TextView mInputInviteCode;
    @BindView(R.id.mBonus)
    AutoAlignTextView mBonus;
    @BindView(R.id.mBonusLayout)
    LinearLayout mBonusLayout;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mRemindMe)
    TextView mRemindMe;
    /**
     * Optional binding. In coin mode the click listener and setRemindedState use this view without
     * a null check, so the coin layout must contain it.
     */
    @Nullable
    @BindView(R.id.mRemindMeClick)
    LinearLayout mRemindMeClick;
    @BindView(R.id.mGameStartTime)
    TextView mGameStartTime;
    @BindView(R.id.mGameAllBonus)
    TextView mGameAllBonus;
    @BindView(R.id.mGameImage)
    SimpleDraweeView mGameImage;
    @BindView(R.id.mGameInfoLayout)
    ViewGroup mGameInfoLayout;
    @BindView(R.id.mGameStartDay)
    TextView mGameStartDay;
    @BindView(R.id.mNoGameLayout)
    LinearLayout mNoGameLayout;
    @BindView(R.id.mGotoPractice)
    TextView mGotoPractice;
    @BindView(R.id.mGotoPractice2)
    TextView mGotoPractice2;

    /**
     * Optional bindings for the guide bubble; only the coin branches of bindViews touch them,
     * without a null check.
     */
    @Nullable
    @BindView(R.id.mGuideTv)
    TextView mGuideTv;
    @Nullable
    @BindView(R.id.mGuideBl)
    BubbleLayout mGuideBl;

    /**
     * Optional wrapper that takes the practice click in coin mode instead of mGotoPractice.
     */
    @Nullable
    @BindView(R.id.mGotoPracticeClick)
    LinearLayout mGotoPracticeClick;

    /**
     * Hosting activity, set in onAttach and cleared in releaseHolders; bindViews, onResume and
     * several click handlers dereference it.
     */
    private BloodyBattleView controller;
    /**
     * Competition snapshot taken in bindViews; gotoPractice and updatePracticeButton use it to
     * test the VIP-only condition, and null means no competition.
     */
    private CompetitionInfo competitionInfo;
    /**
     * Image shown in mGameImage and passed to the share-invite dialog; set in bindViews from the
     * competition or a mode-specific default.
     */
    private String imageUrl;
    /**
     * Exponent for the prize refresh back-off; it stops increasing once it reaches 4.
     */
    private int retryCount = 0;

    private void bindPracticeButtons(VipInfo vipInfo) {
        updatePracticeButton(mGotoPractice, vipInfo);
        updatePracticeButton(mGotoPractice2, vipInfo);
    }

    /**
     * Values below 100000 are formatted as given; larger ones are divided by 10000 for the
     * ten-thousand string, e.g. 250000 becomes 25.0.
     */
    @SuppressWarnings("PointlessArithmeticExpression")
    private String formatCoinBonus(float allBonus) {
        if (allBonus < 10 * 10000) {
            return getString(R.string.bloody_battle_coin_all_bonus, allBonus);
        } else {
            return getString(R.string.bloody_battle_coin_all_bonus_ten_thousand, (double) allBonus / 10000);
        }
    }

    private void gotoPractice() {
        // The VIP page is opened only for a VIP-only competition when the user is not VIP and the
        // screen is not in coin mode; a null competition always goes to practice.
        boolean jumpForVip = competitionInfo != null && (competitionInfo.for_vip() == CompetitionInfo.FOR_VIP) && !AppLike.isVip() && !coin;
        if (jumpForVip) {
            AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(4));
            startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
        } else {
            Activity activity = getActivity();
            // The activity is finished right after launching practice, so the launch is skipped
            // when it is gone or already finishing.
            if (activity != null && !activity.isFinishing()) {
                startActivity(GameChallengeSingleActivity.getInstance(activity));
                activity.finish();
            }
        }
    }

    private void bindClickListeners() {
        addClickListener(mInputInviteCode, v -> new BloodyBattleInputInviteCodeDialog()
                .show(getChildFragmentManager(), "BloodyBattleInputInviteCodeDialog"));
        addClickListener(mShareInvite, v -> BloodyBattleReviveRuleDialog.newInstance(imageUrl)
                .show(getChildFragmentManager(), "BloodyBattleReviveRuleDialog"));
        // In coin mode the click goes to the wrapper mRemindMeClick, otherwise to the text itself.
        // When notifications are on, the competition id is stored so that onResume can restore the
        // reminded state; when they are off, the user is sent to notification settings first.
        addClickListener(coin ? mRemindMeClick : mRemindMe, v -> {
            if (ActivityLauncher.isNotificationEnabled(getContext())) {
                PreferenceUtils.putString("bloody_battle_set_notice", controller.getCompetitionInfo().id());
                setRemindedState();
            } else {
                startActivity(new Intent(getContext().getApplicationContext(), NotificationSettingActivity.class));
            }
        });
        addClickListener(mGameRule, v -> controller.showGameRule());
        addClickListener(mRankLayout, v -> startActivity(BloodyBattleRankActivity.getInstanse(getContext(), coin)));
        addClickListener(coin ? mGotoPracticeClick : mGotoPractice, v -> gotoPractice());
        addClickListener(mGotoPractice2, v -> gotoPractice());
    }

    /**
     * Disables whichever view took the remind click in this mode and swaps its background and
     * text, so the reminder cannot be set twice.
     */
    private void setRemindedState() {
        if (coin) {
            mRemindMeClick.setClickable(false);
            mRemindMeClick.setBackground(resources
                    .getDrawable(R.drawable.bg_transport_corner_10));
            mRemindMe.setText(getString(R.string.text_remind_me_had));
        } else {
            mRemindMe.setClickable(false);
            mRemindMe.setBackground(resources
                    .getDrawable(R.drawable.bg_transport_corner_10));
            mRemindMe.setText(getString(R.string.text_remind_me_had));
        }
    }

    private void showGameRuleTips() {
        // The tip is skipped when isFlagSet reports this key; otherwise setFlag is called
        // with the same key before the popup is built.
        if (EventTracker.isFlagSet("bloody_battle_game_rule_tips_show")) {
            return;
        } else {
            EventTracker.setFlag("bloody_battle_game_rule_tips_show");
        }
        BubbleLayout bubbleView = (BubbleLayout) LayoutInflater.from(getContext()).inflate(R.layout.pop_bloody_battle_game_rule_tips_layout, null);
        PopupWindow popupWindow = BubblePopupHelper.create(getContext(), bubbleView);
        // Waits for layout because position and width are zero before it. The popup sits 1.5
        // widths left of the rule button plus 20 px and 10 px below it, e.g. x 500 and width 100
        // give 500 - 150 + 20 = 370.
        ViewUtils.runOnGlobalLayout(mGameRule, () -> {
            int[] location = new int[2];
            mGameRule.getLocationInWindow(location);
            popupWindow.showAtLocation(mGameRule, Gravity.NO_GRAVITY, location[0] - 3 * mGameRule.getWidth() / 2 + 20, location[1] + mGameRule.getHeight() + 10);
        });
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        bindClickListeners();
        mAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
        // Some devices need room at the top, so the header's top margin is pushed to 35 dp; this
        // cast requires mHeaderView's parent to be a RelativeLayout.
        if (ProcessUtils.needsTopOffset(getContext())) {
            ((RelativeLayout.LayoutParams) mHeaderView.getLayoutParams()).topMargin = DisplayUtils.dpToPx(35);
        }

        competitionInfo = controller.getCompetitionInfo();
        // No competition: show the mode's default image and the no-game layout, and hide the coin
        // guide bubble.
        if (competitionInfo == null) {
            imageUrl = coin ? "https://static.game.example/knockout/bind_coin_win_3.png" :
                    "https://static.game.example/knockout/win_3.png";
            mGameImage.setImageURI(Uri.parse(imageUrl));
            mNoGameLayout.setVisibility(View.VISIBLE);
            mGameInfoLayout.setVisibility(View.GONE);
            if (coin) {
                mGuideBl.setVisibility(View.GONE);
            }
        } else {
            imageUrl = competitionInfo.description_img_url();
            mGameImage.setImageURI(Uri.parse(this.imageUrl));
            mGameStartTime.setText(DateUtils.formatTimeHourMinute(competitionInfo.start_at()));
            mGameStartDay.setText(DateUtils.formatRelativeDay(competitionInfo.start_at()));
            // For the regular mode the prize is first divided by 100, then formatBonus applies its
            // threshold, e.g. 12000000 becomes 120000 and is shown as 12.0 ten-thousands.
            mGameAllBonus.setText(coin ? formatCoinBonus(competitionInfo.prize()) :
                    formatBonus(competitionInfo.prize() / 100));
            if (coin) {
                mGuideTv.setText(getString(R.string.knockout_notice_guide, competitionInfo.prize()));
            }
            mGameInfoLayout.setVisibility(View.VISIBLE);
            mNoGameLayout.setVisibility(View.GONE);
        }

        // A stored used-revive flag switches straight to the used-card text; otherwise the
        // presenter is asked to check, and its answer is expected through setShareEnabled.
        if (PreferenceUtils.getBoolean("bloody_battle_has_used_revive", false)) { // 用过复活卡后换个文字
            mInputInviteCode.setVisibility(View.GONE);
            mShareInvite.setText(R.string.invite_get_card_more);
        } else {
            presenter.checkNewInvitationCodeUsed();
        }
        // The invitation code is fetched only while none is cached; showInvitationCode caches the
        // result.
        if (TextUtils.isEmpty(PreferenceUtils.getString("PREF_NEW_INVITATION_CODE", ""))) {
            presenter.getNewInvitationCode();
        }
        presenter.loadTotalPrize();
        presenter.loadWeekPrize();
        presenter.observeVipInfo();

        // Round-start observation and the one-time rule tip run only outside coin mode.
        if (!coin) {
            presenter.observeRoundStart();
            showGameRuleTips();
        }
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return coin ? R.layout.fragment_bloody_battle_coin_notice : R.layout.fragment_bloody_battle_notice;
    }

    @Override
    protected void initView() {
        BloodyBattleComponent component = getComponent(BloodyBattleComponent.class);
        component.inject(this);
        // Injection must run before the presenter is taken from the component, because both come
        // from the same BloodyBattleComponent instance.
        presenter = component.battleScoreboard();
    }

    @Override
    public void showEmptyState() {
        controller.preheat();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mGameRule = null;
        mReviveCount = null;
        mRank = null;
        mRankLayout = null;
        mShareInvite = null;
        mInputInviteCode = null;
        mBonus = null;
        mBonusLayout = null;
        mAvatar = null;
        mRemindMe = null;
        mGameStartTime = null;
        mGameAllBonus = null;
        mGameImage = null;
        controller = null;
        competitionInfo = null;
        mGameInfoLayout = null;
        mGameStartDay = null;
        mNoGameLayout = null;
        mGotoPractice = null;
        mGotoPractice2 = null;
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        controller.onBack();
    }

    /**
     * Called from outside the fragment after a revive card is used. It refreshes the count, stores
     * the used flag that bindViews reads next time and switches the invite UI at once.
     */
    public void onReviveCardUsed() {
        presenter.getReviveCardCount();
        PreferenceUtils.putBoolean("bloody_battle_has_used_revive", true);
        mInputInviteCode.setVisibility(View.GONE);
        mShareInvite.setText(R.string.invite_get_card_more);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BloodyBattleView) {
            controller = (BloodyBattleView) activity;
        } else {
            throw new RuntimeException(
                    activity.getClass().getName() +
                            " must implements BloodyBattleController"
            );
        }
    }

    @Override
    public void onDestroyView() {
        // Removing refreshTask stops the self-rescheduling prize refresh from running after the
        // view is gone; mBonus may already be null here.
        if (mBonus != null) {
            mBonus.removeCallbacks(refreshTask);
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onNewFriend(NewFriendsEvent event) {
        // Only new friend requests trigger a refresh of the revive card count; other friend events
        // are ignored.
        if (event.isNewFriendRequest()) {
            presenter.getReviveCardCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (controller.getCompetitionInfo() != null) {
            // The reminded state is restored only when the stored id matches the current
            // competition, ignoring case, and notifications are still on. Turning them off in
            // settings therefore shows the remind button again.
            if (PreferenceUtils.getString("bloody_battle_set_notice", "")
                    .equalsIgnoreCase(controller.getCompetitionInfo().id())) {
                if (ActivityLauncher.isNotificationEnabled(getContext())) {
                    setRemindedState();
                }
            }
        }
        // The revive card count is refetched on every resume, so changes made on other screens
        // appear on return.
        presenter.getReviveCardCount();
    }

    @Override
    public void showInvitationCode(String code) {
        PreferenceUtils.putString("PREF_NEW_INVITATION_CODE", code);
    }

    @Override
    public void showReviveCardCount(int count) {
        mReviveCount.setText(getString(R.string.bloody_battle_notice_had_revive_formatter, count));
    }

    @Override
    public void setShareEnabled(boolean isEnable) {
        // The flag written here is the same one that bindViews and onReviveCardUsed read. true
        // hides the code input and shows the more-cards text, false shows the input again.
        PreferenceUtils.putBoolean("bloody_battle_has_used_revive", isEnable);
        mInputInviteCode.setVisibility(isEnable ? View.GONE : View.VISIBLE);
        mShareInvite.setText(isEnable ? R.string.invite_get_card_more : R.string.invite_get_card);
    }

    private String formatBonus(float allBonus) {
        // Values below 100000 are formatted as given; larger ones are divided by 10000 (1_000_0),
        // e.g. 150000 becomes 15.0.
        if (allBonus < 100 * 1000) {
            return getString(R.string.bloody_battle_all_bonus, allBonus);
        } else {
            return getString(R.string.bloody_battle_all_bonus_ten_thousand, (double) allBonus / 1_000_0);
        }
    }

    @Override
    public void showTotalPrize(UserTotalPrize totalPrize) {
        final float prize = totalPrize.total_prize();
        mBonus.setText(coin ? formatCoinBonus(prize) :
                getString(R.string.bloody_battle_notice_get_bonus, prize / 100));
        // When AutoAlignTextView changes its text size, mRank gets the same pixel size so that
        // both texts stay aligned.
        mBonus.setSizeChanged(size -> mRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, size));
        addClickListener(mBonusLayout, v -> {
            // A positive prize opens the coin or withdrawal page for the mode; zero or less opens
            // the game rules instead.
            if (prize > 0) {
                if (coin) {
                    startActivity(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.coinUrl()));
                } else {
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.withdrawalsUrl()));
                }
            } else {
                controller.showGameRule();
            }
        });

        // Retry counts 0 to 3 give 30 s, 60 s, 120 s and 240 s, with the counter increased after
        // use. From 4 on the delay stays at 5 minutes. Each refresh calls loadTotalPrize again,
        // which leads back here and posts the next run.
        long delay = retryCount >= 4 ? 5 * 60 * 1000 : (long) (30 * 1000 * Math.pow(2, retryCount++));
        mBonus.postDelayed(refreshTask, delay);
    }

    @Override
    public void showWeekPrize(UserWeekPrize totalPrize) {
        int rank = totalPrize.rank();
        // Ranks above 1000 show as "1000+", and zero or negative ranks show as "--".
        mRank.setText(rank > 0 ? String.valueOf(rank > 1000 ? "1000+" : rank) : "--");
    }

    /**
     * Reloads both prizes unless the fragment is detached; showTotalPrize posts it and
     * onDestroyView removes it.
     */
    private Runnable refreshTask = () -> {
        if (!isDetached()) {
            presenter.loadTotalPrize();
            presenter.loadWeekPrize();
        }
    };

    public void updatePracticeButton(TextView practiceBtn, VipInfo vipInfo) {
        // VIP styling is used only for a VIP-only competition when the user is not VIP, and a null
        // vipInfo counts as not VIP. A null competition gets the normal practice style.
        if (competitionInfo != null && (competitionInfo.for_vip() == CompetitionInfo.FOR_VIP) && (vipInfo == null || !vipInfo.is_vip())) {
            practiceBtn.setBackgroundResource(R.drawable.bt_knockout_notice_to_vip_selector);
            practiceBtn.setTextColor(0xFFB06025);
            practiceBtn.setText(getString(R.string.bloody_battle_game_notice_goto_practice_for_vip));
        } else {
            practiceBtn.setBackgroundResource(R.drawable.bt_knockout_notice_to_practice_selector);
            practiceBtn.setTextColor(0xFFFFFFFF);
            practiceBtn.setText(getString(R.string.bloody_battle_game_notice_goto_practice));
        }
    }

    @Override
    public void showVipInfo(VipInfo vipInfo) {
        // Both practice buttons are restyled each time the observed VIP info changes.
        bindPracticeButtons(vipInfo);
    }
}
