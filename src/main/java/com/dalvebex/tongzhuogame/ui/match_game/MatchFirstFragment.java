/*
 * Drives the match start screen. It shows the remaining match and filter counts from privilegeApi,
 * sells card packs, toggles voice chat and opens the filter dialog. The start button goes first
 * through a task check, then a server count check, then a local rate limit, and only then hands
 * off to the host activity. Filter settings are stored as JSON under "match_filter_info" in
 * preferences and are reloaded in bindViews and on every MatchFilterEvent. matchLeftCount and
 * filterLeftCount mirror server counts: fetchMatchCount seeds them, then purchases and MatchEvent
 * posts adjust them locally.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.view.click.ClickUtils;
import com.dalvebex.model.match.MatchInfo;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.privilege.types.MatchCard;
import com.dalvebex.model.privilege.types.MatchRandomLeftCount;
import com.dalvebex.model.privilege.types.MatchTask;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.EditProfileActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordActivity;
import com.dalvebex.tongzhuogame.ui.home.dialog.MatchFilterDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.MatchFilterEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.StateHolder;
import com.dalvebex.tongzhuogame.ui.match_game.di.MatchGameComponent;
import com.dalvebex.tongzhuogame.ui.match_game.mode.MatchEvent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.widget.AutoLinkStyleTextView;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.common.utils.dimen.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MatchFirstFragment extends BaseTZFragment {

    @Inject
    PrivilegeApi privilegeApi;

    @Inject
    Gson gson;

    @Inject
    EventBus eventBus;

    @BindView(R.id.mFilterParent)
    View mFilterParent;
    @BindView(R.id.mTvMatchRemain)
    TextView mTvMatchRemain;
    @BindView(R.id.mBtStart)
    View mBtStart;
    @BindView(R.id.mPendantView)
    PendantView mPendantView;
    @BindView(R.id.mIvAvatarShadow)
    ImageView mIvAvatarShadow;
    @BindView(R.id.mMatch_dot1)
    ImageView mMatchDot1;
    @BindView(R.id.mMatch_dot2)
    ImageView mMatchDot2;
    @BindView(R.id.mMatch_dot3)
    ImageView mMatchDot3;
    @BindView(R.id.mTvMatchCost)
    TextView mTvMatchCost;
    @BindView(R.id.mGameMicParent)
    View mGameMicParent;
    @BindView(R.id.mTvFilterCost)
    TextView mTvFilterCost;
    @BindView(R.id.mTvFilterRemain)
    TextView mTvFilterRemain;
    @BindView(R.id.mBtMatchBuy)
    Button mBtMatchBuy;
    @BindView(R.id.mBtFilterBuy)
    Button mBtFilterBuy;
    @BindView(R.id.mIvMic)
    SimpleDraweeView mIvMic;
    @BindView(R.id.mTvToBeVip)
    AutoLinkStyleTextView mTvToBeVip;

    /**
     * Current filter settings, taken from stored JSON or from MatchInfo.fake() when nothing is
     * stored; onMicClick and the filter-card checks replace it.
     */
    private MatchInfo matchInfo;
    /**
     * Set in onAttach; startMatch is the only place that uses it.
     */
    private MatchControl host;
    /**
     * Local copy of the server's remaining match count, changed by purchases and MatchEvent
     * without refetching.
     */
    private int matchLeftCount;
    /**
     * Local copy of the filter card count; it decides whether non-VIP users keep their filter
     * settings and whether startMatch asks for filtering.
     */
    private int filterLeftCount;

    /**
     * Reduces the server reply to a boolean, true only when left_count is above zero, so 0 leads
     * to the limit dialogs in handleMatchLimit.
     */
    private void checkMatchCount() {
        addSubscription(
                privilegeApi.matchCountLeft()
                        .map(matchCountLeft -> matchCountLeft.left_count() > 0)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(this::handleMatchLimit, RxUtils.NetErrorProcessor)
        );
    }


    /**
     * Same endpoint as checkMatchCount, but the whole reply goes to updateMatchCount to fill
     * prices, counts and buy buttons; bindViews calls it.
     */
    private void fetchMatchCount() {
        addSubscription(privilegeApi.matchCountLeft()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::updateMatchCount, RxUtils.NetErrorProcessor));
    }

    /**
     * Asks for filtering when the user is VIP or has at least one filter card; for example, a
     * non-VIP with filterLeftCount 0 passes false.
     */
    private void startMatch() {
        host.startMatch(AppLike.isVip() || filterLeftCount > 0);
    }


    /**
     * Start button entry point. A count check runs only when both the personal info and voice feed
     * tasks are done; otherwise the task dialog opens and no match is tried.
     */
    private void checkMatchTask() {
        addSubscription(privilegeApi.matchTask()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(matchTask -> {
                    if (matchTask.personal_info() && matchTask.voice_feed()) {
                        checkMatchCount();
                    } else {
                        showMatchTaskDialog(matchTask);

                    }
                }, RxUtils.NetErrorProcessor));
    }

    private void observeSelfInfo() {
        addSubscription(AppLike.getInstance().observeSelfInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // The emitted user is ignored and AppLike.selfInfo() is read instead, so each
                    // emission simply refreshes the pendant.
                    mPendantView.setUserInfo(AppLike.selfInfo());
                }, RxUtils.IgnoreErrorProcessor));
    }


    /**
     * The dialog gets the filterLeftCount value at the moment it opens, so later changes do not
     * reach an open dialog.
     */
    public void showFilterDialog() {
        MatchFilterDialog.newInstance(filterLeftCount).show(getChildFragmentManager(), "MatchFilterDialog");
    }

    private void openTopUp() {
        startActivity(new Intent(getContext(), TopUpActivity.class));
    }

    /**
     * Three endless linear spins around each dot's own centre, with periods of 80 s, 120 s and 150
     * s, so the dots drift at different speeds.
     */
    private void startDotAnimations() {
        RotateAnimation anim = new RotateAnimation(0f, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Integer.MAX_VALUE);
        anim.setDuration(80000);
        anim.setInterpolator(new LinearInterpolator());
        mMatchDot1.startAnimation(anim);

        RotateAnimation anim1 = new RotateAnimation(0f, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim1.setRepeatCount(Integer.MAX_VALUE);
        anim1.setInterpolator(new LinearInterpolator());
        anim1.setDuration(120000);
        mMatchDot2.startAnimation(anim1);

        RotateAnimation anim2 = new RotateAnimation(0f, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim2.setRepeatCount(Integer.MAX_VALUE);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.setDuration(150000);
        mMatchDot3.startAnimation(anim2);
    }

    /**
     * Runs from onResume, so the banner and filter text update after the user returns from the VIP
     * page.
     */
    private void updateVipViews() {
        if (AppLike.isVip()) {
            mTvToBeVip.setVisibility(View.GONE);
            // For VIPs this fixed text replaces the filter count text that updateMatchCount sets.
            mTvFilterRemain.setText(R.string.filter_card_remain_for_vip);
        } else {
            mTvToBeVip.setVisibility(View.VISIBLE);
            mTvToBeVip.setOnClickCallBack(v -> {
                        AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(8));
                        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                    }
            );
        }
    }

    /**
     * Restores the saved settings and mic state, starts the listeners and animations, fetches
     * counts, and registers for MatchEvent and MatchFilterEvent.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        String json = PreferenceUtils.getString("match_filter_info", "");
        if (TextUtils.isEmpty(json)) {
            matchInfo = MatchInfo.fake();

        } else {
            matchInfo = gson.fromJson(json, MatchInfo.class);
        }
        // voice_chat 1 means on, shown as a highlighted background and a still mic icon; any other
        // value shows the animated tip image.
        if (matchInfo.voice_chat() == 1) {
            mGameMicParent.setBackgroundResource(R.drawable.shape_ff1a6e_6dp);
            mIvMic.setImageURI(UriUtil.getUriForResourceId(R.drawable.match_microphone));
        } else {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getUriForResourceId(R.drawable.match_micro_phone_tip))
                    .setAutoPlayAnimations(true)
                    .build();
            mIvMic.setController(controller);
        }


        observeSelfInfo();

        startDotAnimations();

        ClickUtils.setClickListener(mFilterParent, v -> showFilterDialog());
        // The start button never calls startMatch directly; it always goes through checkMatchTask.
        ClickUtils.setClickListener(mBtStart, v -> checkMatchTask());

        fetchMatchCount();
        // Paired with the unregister in releaseHolders.
        eventBus.register(this);
    }

    @Override
    protected void initView() {
        getComponent(MatchGameComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_first;
    }

    @NonNull

    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        eventBus.unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement MatchControl, or this cast throws ClassCastException.
        host = (MatchControl) activity;
    }

    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        getActivity().finish();
    }

    /**
     * Reloads the settings from preferences rather than the event. A non-VIP user with no filter
     * cards gets them replaced by MatchInfo.fakeWithVoiceChat, and the filter area is highlighted
     * only when the result isValied.
     */
    @Subscribe
    public void onFilterEvent(MatchFilterEvent event) {
        String json = PreferenceUtils.getString("match_filter_info", "");
        if (TextUtils.isEmpty(json)) {
            matchInfo = MatchInfo.fake();

        } else {
            matchInfo = gson.fromJson(json, MatchInfo.class);
        }
        if (!AppLike.isVip() && filterLeftCount <= 0) {
            matchInfo = MatchInfo.fakeWithVoiceChat(matchInfo);
        }
        if (matchInfo.isValied()) {
            mFilterParent.setBackgroundResource(R.drawable.shape_ff1a6e_6dp);
        } else {
            mFilterParent.setBackgroundResource(R.drawable.shape_black_trans20_6_corner);
        }
    }

    @Subscribe
    public void onMatchTimesEvent(MatchEvent event) {
        // Mode 0 uses up a match; any other mode uses up a filter card. Only the local count and
        // its label change.
        if (event.getMode() == 0) {
            matchLeftCount--;
            mTvMatchRemain.setText(getString(R.string.match_remain_times, matchLeftCount));
        } else {
            filterLeftCount--;
            mTvFilterRemain.setText(getString(R.string.filter_remain_times, filterLeftCount));
        }

    }

    // 20504: not enough balance to buy the card, offer a top-up
    private Action1<Throwable> errorHandler = throwable -> {
        if (RetrofitUtils.getErrorCode(throwable) == 20504) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.im_tips_bean_not_enough)
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.im_tips_goto_top_up)
                    .setRightListener(v -> openTopUp())
                    .show(getChildFragmentManager());

        } else {
            // Any error code other than the one above goes to the shared network error processor.
            RxUtils.NetErrorProcessor.call(throwable);
        }
    };


    /**
     * After a successful purchase, the pack size is added to the local count instead of
     * refetching; for example, 2 left plus a 5-card pack shows 7. The follow-up dialog's confirm
     * button opens the filter dialog with the new count.
     */
    private void buyFilterCard(MatchCard matchCard) {
        addSubscription(privilegeApi.buyMatchCard(matchCard.card_id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(ret -> {
                            filterLeftCount += matchCard.count();
                            mTvFilterRemain.setText(getString(R.string.filter_remain_times, filterLeftCount));
                            new TipsFragment.Builder(getContext())
                                    .setMessage(getString(R.string.filter_card_buy_success, matchCard.count()))
                                    .setLeftTextRes(R.string.text_cancel)
                                    .setConfirmTextRes(R.string.match_set_up_filter)
                                    .setRightListener(v -> {
                                        showFilterDialog();
                                    })
                                    .show(getChildFragmentManager());

                        }
                        , errorHandler));
    }

    /**
     * Works like buyFilterCard, but for match cards, and confirms with a toast. The same
     * errorHandler offers a top-up when the balance is short.
     */
    private void buyMatchCard(MatchCard matchCard) {
        addSubscription(privilegeApi.buyMatchCard(matchCard.card_id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(ret -> {
                    ToastUtils.showToast(getString(R.string.match_card_buy_success, matchCard.count()));
                    matchLeftCount += matchCard.count();
                    mTvMatchRemain.setText(getString(R.string.match_remain_times, matchLeftCount));
                }, errorHandler));

    }

    /**
     * Fills both price labels, both counts and both buy buttons from one server reply. The button
     * listeners hold this reply's cards, so purchases use these card ids until the next fetch.
     */
    private void updateMatchCount(MatchRandomLeftCount matchRandomLeftCount) {

        matchLeftCount = matchRandomLeftCount.left_count();

        MatchCard matchCard = matchRandomLeftCount.matching_card();
        mTvMatchCost.setText(getString(R.string.match_card_price_formatter, matchCard.count(), matchCard.coins()));
        mBtMatchBuy.setOnClickListener(v -> buyMatchCard(matchCard));
        mTvMatchRemain.setText(getString(R.string.match_remain_times, matchLeftCount));


        filterLeftCount = matchRandomLeftCount.filter_left_count();
        MatchCard filterCard = matchRandomLeftCount.filter_card();
        mTvFilterCost.setText(getString(R.string.match_card_price_formatter, filterCard.count(), filterCard.coins()));
        // VIPs get a toast instead of a purchase, since they are not limited by filter cards.
        mBtFilterBuy.setOnClickListener(v -> {
            if (AppLike.isVip()) {
                ToastUtils.showToastRes(R.string.match_not_need_buy_filter_card);
            } else {
                buyFilterCard(filterCard);
            }
        });

        // A non-VIP user without filter cards has the in-memory settings downgraded and greyed
        // out; preferences are not rewritten here.
        if (!AppLike.isVip() && filterLeftCount <= 0) {
            matchInfo = MatchInfo.fakeWithVoiceChat(matchInfo);
            mFilterParent.setBackgroundResource(R.drawable.shape_black_trans20_6_corner);

        }

        // This check runs after the downgrade, so the final background follows isValied on the
        // settings that remain.
        if (matchInfo.isValied()) {
            mFilterParent.setBackgroundResource(R.drawable.shape_ff1a6e_6dp);
        }

        if (AppLike.isVip()) {
            mTvFilterRemain.setText(R.string.filter_card_remain_for_vip);
        } else {
            mTvFilterRemain.setText(getString(R.string.filter_remain_times, filterLeftCount));
        }
    }

    /**
     * There are four outcomes: allowed and not rate-limited starts the match; allowed but
     * rate-limited shows a wait notice; not allowed for a VIP offers to leave and post
     * StateHolder(1); not allowed for others offers the VIP page.
     */
    private void handleMatchLimit(Boolean isAllow) {
        if (isAllow) {
            if (RateLimitUtils.canMatch()) {
                startMatch();
            } else {
                new CustomDialog.Builder(getContext())
                        .setContentRes(R.string.match_limit_time_tip)
                        .setPositiveTextRes(R.string.text_i_know_2)
                        .show(getChildFragmentManager());
            }
        } else {
            if (AppLike.isVip()) {
                new CustomDialog.Builder(getContext())
                        .setContentRes(R.string.match_limit_vip_hint)
                        .setPositiveTextRes(R.string.match_limit_go_game)
                        .setPositiveListener(v -> {
                            getActivity().finish();
                            eventBus.post(new StateHolder(1));
                        })
                        .show(getChildFragmentManager());

            } else {
                new CustomDialog.Builder(getContext())
                        .setContentRes(R.string.match_limit_hint)
                        .setPositiveTextRes(R.string.match_limit_become_vip)
                        .setPositiveListener(v -> {
                            AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(8));
                            startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                        })
                        .show(getChildFragmentManager());
            }
        }
    }

    private void showMatchTaskDialog(MatchTask task) {
        MatchTaskDialog.newInstance(task).show(getChildFragmentManager(), "MatchTaskDialog");
    }

    /**
     * Turning voice chat on asks for RECORD_AUDIO and WRITE_EXTERNAL_STORAGE, and RxPermissions
     * reports true only if both are granted; turning it off needs no permission. Each successful
     * change is saved to "match_filter_info" so bindViews can restore it.
     */
    @OnClick(R.id.mGameMicParent)
    public void onMicClick() {
        boolean isMicOpen = (matchInfo.voice_chat() == 1);
        AppLike.getTrackManager().trackEvent("match_connect_voice_click", StatisticJsonBuilder.referJson(isMicOpen));
        if (!isMicOpen) {
            addSubscription(new RxPermissions(getActivity())
                    .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if (granted) {
                            mGameMicParent.setBackgroundResource(R.drawable.shape_ff1a6e_6dp);
                            mIvMic.setImageURI(UriUtil.getUriForResourceId(R.drawable.match_microphone));

                            // The setting changes only after permission is granted; on denial
                            // voice_chat stays off and a dialog points to the system settings.
                            matchInfo = MatchInfo.updateVoiceChat(matchInfo, 1);
                            PreferenceUtils.putString("match_filter_info", gson.toJson(matchInfo));

                        } else {

                            PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_audio_request_permission_fail, getChildFragmentManager());
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        } else {
            // Switching off restores the animated tip image and grey background that bindViews
            // shows when voice_chat is not 1.
            matchInfo = MatchInfo.updateVoiceChat(matchInfo, 0);

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(UriUtil.getUriForResourceId(R.drawable.match_micro_phone_tip))
                    .setAutoPlayAnimations(true)
                    .build();
            mIvMic.setController(controller);
            mGameMicParent.setBackgroundResource(R.drawable.shape_black_trans20_6_corner);

            PreferenceUtils.putString("match_filter_info", gson.toJson(matchInfo));

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        updateVipViews();
    }

    @OnClick(R.id.mTvTips)
    public void onTipsClick() {
        // A new dialog instance is created on every click.
        new MatchFilterTipDialog().show(getChildFragmentManager(), "MatchFilterTipDialog");

    }

    /**
     * Read-only tips dialog, dimmed to 0.4, sized to its content and using the bottom slide
     * animation. Its only action is the close button that its view binding wires to onClose.
     */
    public static class MatchFilterTipDialog extends BaseDialogFragment {

        @Override
        protected float getDimAmount() {
            return 0.4f;
        }

        protected int getWidthPercent() {
            return 80;
        }

        @Override
        protected int getWidth() {
            return FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.fragment_match_tips;
        }

        @Override
        protected int getHeight() {
            return FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        @Override
        protected int getAnimationStyle() {
            return R.style.bottom_dialog_anim;
        }

        @Override
        protected void initListeners() {

        }

        @Override
        protected void initData() {

        }

        @Override
        protected void initView(View view) {
            timber.log.Timber.d("show");
        }

        @OnClick(R.id.mRightButton)
        public void onClose() {
            // Allowing state loss lets the close work even after the host has saved its state.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Shows the two tasks a user must finish before matching. initView disables and relabels each
     * finished task. Tapping an unfinished one opens the profile editor or the voice recorder and
     * closes the dialog.
     */
    public static class MatchTaskDialog extends BaseDialogFragment {

        private static final String ARG_TASK = "match_task";

        @BindView(R.id.mVoice)
        TextView mVoice;
        @BindView(R.id.mProfileFl)
        TextView mProfileFl;


        private MatchTask task;

        /**
         * The task travels in the arguments Bundle, so initView can read it back when the
         * framework recreates the dialog.
         */
        public static MatchTaskDialog newInstance(MatchTask task) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ARG_TASK, task);
            MatchTaskDialog dialog = new MatchTaskDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        @Override
        protected float getDimAmount() {
            return 0.4f;
        }

        protected int getWidthPercent() {
            return 80;
        }

        @Override
        protected int getWidth() {
            return FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.fragment_match_task;
        }

        @Override
        protected int getHeight() {
            return FrameLayout.LayoutParams.WRAP_CONTENT;
        }

        @Override
        protected int getAnimationStyle() {
            return R.style.bottom_dialog_anim;
        }

        @Override
        protected void initListeners() {

        }

        @Override
        protected void initData() {

        }

        @OnClick(R.id.mProfileFl)
        public void onProfileTips() {
            startActivity(EditProfileActivity.getInstanse(getContext(), false, 0));
            dismissAllowingStateLoss();
        }

        @OnClick(R.id.mVoice)
        public void onVoiceTips() {
            startActivity(FeedVoiceRecordActivity.newIntent(getContext(), true));
            dismissAllowingStateLoss();
        }

        @Override
        protected void initView(View view) {
            // getArguments() is set only by newInstance, so the dialog must be created through it.
            task = getArguments().getParcelable(ARG_TASK);
            // Each button is enabled only while its task is unfinished.
            mVoice.setEnabled(!task.voice_feed());
            mProfileFl.setEnabled(!task.personal_info());
            if (task.voice_feed()) {
                mVoice.setText(R.string.match_task_done);
            }
            if (task.personal_info()) {
                mProfileFl.setText(R.string.match_task_done);
            }
        }
    }
}
