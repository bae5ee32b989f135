/*
 * Bottom-anchored dialog that lets the user reward a discussion's author with beans. When its
 * views are bound it shows the author's avatar and name, then fetches the user's bean balance and
 * the list of reward amounts; the amounts fill a three-column grid with exactly one selected
 * amount. Send compares the balance with the selected amount, posts the reward, sends two chat
 * messages when the author is someone else, tracks the event and dismisses. Tapping the bean area
 * opens top-up with request code 1111, and returning from it reloads the balance.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;

import app.chat.call.ImConversationApi;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class DiscussionRewardDialog extends BaseDialogFragment {

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTzBeanCount)
    TextView mTzBeanCount;
    @BindView(R.id.mSend)
    View mSend;


    @Inject
    DiscussionGroupApi discussionGroupApi;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    ImConversationApi imConversationApi;

    /**
     * Author of the discussion, read from the arguments in onCreate; its avatar, name and uid feed
     * bindUserInfo and the chat messages in onSendClick.
     */
    FeedBusinessUser feedUser;

    long discussionId;

    /**
     * Null until the reward amounts arrive; onSendClick does nothing while it is null.
     */
    private RewardBeansAdapter rewardAdapter;
    /**
     * Last fetched balance; it stays 0 until loadCoinBalance returns, so an early send with any
     * positive amount shows the not-enough toast.
     */
    int beanBalance;


    /**
     * The argument keys must match the ones onCreate reads back.
     */
    public static DiscussionRewardDialog newInstance(FeedBusinessUser feedUser, long discussionId) {
        DiscussionRewardDialog dialog = new DiscussionRewardDialog();
        Bundle args = new Bundle();
        args.putParcelable("mFeedBusinessUser", feedUser);
        args.putLong("discussionId", discussionId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Fetches on the io scheduler and builds the grid on the main thread; on error the processor
     * handles it and the grid stays unbuilt.
     */
    private void loadRewardConfig() {
        addSubscription(discussionGroupApi.rewardConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rewardConfigs -> {
                    setupRewardBeans(rewardConfigs);
                }, RxUtils.NetErrorProcessor));
    }

    private void loadCoinBalance() {
        addSubscription(selfInfoApi.coinBalance(AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userCoin -> {
                    // The label and the field come from the same amount, so the shown balance is
                    // the one onSendClick checks.
                    mTzBeanCount.setText(String.valueOf(userCoin.amount()));
                    beanBalance = userCoin.amount();
                }, RxUtils.NetErrorProcessor));
    }

    private void bindUserInfo() {
        mAvatar.setImageURI(feedUser.avatar_url());
        mUserName.setText(feedUser.username());
    }


    private void setupRewardBeans(List<Integer> rewardConfigs) {
        // With no amounts there is nothing to pick, so the dialog closes itself.
        if (rewardConfigs == null || rewardConfigs.size() == 0) {
            dismissAllowingStateLoss();
            return;
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dpToPxFloat(5.0F), DisplayUtils.dpToPxFloat(5.0F)));
        rewardAdapter = new RewardBeansAdapter(R.layout.discussion_reward_item, rewardConfigs);
        // Index 1 when it exists, so the second configured amount starts selected, not the first.
        rewardAdapter.selectedBeans = rewardConfigs.get(rewardConfigs.size() > 1 ? 1 : 0);
        // The selection is set before binding so the first row pass already highlights it; for
        // amounts [10, 50, 100] the 50 row starts highlighted, and for [10] the 10 row does.
        rewardAdapter.bindToRecyclerView(mRecyclerView);
    }


    /**
     * Runs the three steps in turn; the two fetches are asynchronous and may finish in either
     * order.
     */
    @Override
    protected void bindViews(View view) {
        bindUserInfo();
        loadCoinBalance();
        loadRewardConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1111 from onTzBeanClick is handled, and resultCode is not checked, so the
        // balance reloads even after a cancelled top-up.
        switch (requestCode) {
            // Back from the top-up screen: reload the bean balance
            case 1111:
                loadCoinBalance();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discussion_reward_dialog;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initInjector() {
        getComponent(DiscussionGroupComponent.class).injectRewardDialog(this);
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected void onWindowReady() {

    }

    /**
     * Arguments are required: a dialog not built through newInstance has no Bundle and this line
     * throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        feedUser = args.getParcelable("mFeedBusinessUser");
        discussionId = args.getLong("discussionId");
    }

    /**
     * Works only after the amounts have loaded; the request is sent only when the balance covers
     * the selected amount.
     */
    @OnClick(R.id.mSend)
    public void onSendClick() {
        if (rewardAdapter == null) {
            return;
        }
        // Balance 30 with 50 selected shows the warning and sends nothing; balance 50 with 50
        // selected goes ahead.
        if (beanBalance < rewardAdapter.selectedBeans) {
            ToastUtils.showWarningToast(R.string.im_bean_not_enough);
            return;
        }

        // Disabled so repeat taps cannot post twice while the request runs; the error handler
        // re-enables it, while success dismisses the dialog.
        mSend.setClickable(false);

        addSubscription(discussionGroupApi.rewardPost(discussionId, rewardAdapter.selectedBeans)
                .doOnNext(result -> {
                    // No chat messages when users reward their own discussion; both sends are
                    // fire-and-forget, so their failures do not affect the reward result.
                    if (!AppLike.isMyself(feedUser.uid())) {
                        imConversationApi.sendRewardMessage(String.valueOf(feedUser.uid()), rewardAdapter.selectedBeans,
                                AppLike.selfName()).subscribe(r -> { }, RxUtils.NetErrorProcessor);
                        imConversationApi.sendRewardTargetMessage(String.valueOf(feedUser.uid()), discussionId)
                                .subscribe(r -> { }, RxUtils.NetErrorProcessor);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(o -> {
                    // Tracks the discussion id and amount before dismissing, then confirms with a
                    // success toast.
                    AppLike.getTrackManager().trackEvent("forum_reward", StatisticJsonBuilder.idOptionalReferJson(discussionId,  rewardAdapter.selectedBeans));
                    dismissAllowingStateLoss();
                    ToastUtils.showSuccessToast(R.string.reward_success);
                }, error -> mSend.setClickable(true)));


    }

    @OnClick(R.id.mTzBean)
    public void onTzBeanClick() {
        // Request code 1111 is the one onActivityResult handles to refresh the balance.
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 1111);
    }


    /**
     * Row holder for one amount; it binds its own title view in the constructor.
     */
    static class VH extends BaseViewHolder {
        @BindView(R.id.mTitle)
        TextView mTitle;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps a single selection by value, not position, so two equal amounts in the list would both
     * show as selected.
     */
    public static class RewardBeansAdapter extends BaseQuickAdapter<Integer, VH> {

        /**
         * Null until the dialog sets it; item.equals(null) is false, so no row is highlighted
         * until then.
         */
        Integer selectedBeans;

        public RewardBeansAdapter(int layoutResId, @Nullable List<Integer> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(VH helper, Integer item) {
            // Selected rows get the highlighted background and white text; all others get the
            // plain background and a grey text colour.
            if (item.equals(selectedBeans)) {
                helper.itemView.setBackgroundResource(R.drawable.discussion_reward_item_bg_ff1a6e);
                helper.mTitle.setTextColor(Color.WHITE);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.discussion_reward_item_bg);
                helper.mTitle.setTextColor(Color.parseColor("#B8B6CE"));
            }

            // The label is the amount formatted into a string resource.
            helper.mTitle.setText(mContext.getResources().getString(R.string.text_dou_dou, item));

            // A tap stores this row's amount and redraws every row, so the previous highlight is
            // cleared.
            helper.itemView.setOnClickListener(v -> {
                selectedBeans = item;
                DiscussionRewardDialog.RewardBeansAdapter.this.notifyDataSetChanged();
            });
        }

        @Override
        protected VH createBaseViewHolder(View view) {
            // Returning VH here makes each row's title view bound when the holder is created.
            return new VH(view);
        }
    }


}
