/*
 * Shows purchasable post frames and lets the user pick one and pay with either a free use or
 * beans. Frames come from the arguments when they are supplied and otherwise from the presenter,
 * which also reports the bean balance and the free-use count. The selected frame and the last
 * known balance are kept in fields so that onDoneClick can choose between a free purchase, a paid
 * one, or fetching first-coin info when the balance is short. The balance is refreshed when
 * openTopUp's activity returns and when a TopUpUtils event arrives.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.user_info.FirstCoinInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedCoinView;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedFrameListFragment extends BaseFragment<FeedCoinView, com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishView>
        implements FeedCoinView {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTzBeanCount)
    TextView mTzBeanCount;
    @BindView(R.id.mCheckedIv)
    ImageView mCheckedIv;
    @BindView(R.id.mFreeCount)
    TextView mFreeCount;
    @BindView(R.id.mOpText)
    TextView mOpText;
    @BindView(R.id.mDone)
    TextView mDone;

    @Inject
    Gson gson;
    @Inject
    EventBus eventBus;

    /**
     * The attached activity, cast in onAttach; it receives successful purchases and back
     * navigation.
     */
    FeedPublishView host;

    FrameListAdapter frameAdapter;

    /**
     * The frame currently highlighted in the list; it is null until the user taps one, and
     * onDoneClick checks that first.
     */
    private FeedFrame selectedFrame;

    /**
     * The last balance from showCoinBalance; it stays 0 until then, so a paid purchase before the
     * balance arrives counts as unaffordable.
     */
    private int beanCount;

    /**
     * The free-use count from the arguments, or -1 when none was passed.
     */
    private int freeCount;

    public static FeedFrameListFragment newInstance(int freeCount, ArrayList<FeedFrame> frames) {
        Bundle args = new Bundle();
        args.putInt("free_count", freeCount);
        // A null or empty list leaves the key out, which makes bindViews load the frames from the
        // presenter instead.
        if (frames != null && !frames.isEmpty()) {
            args.putParcelableArrayList("frames", frames);
        }
        FeedFrameListFragment fragment = new FeedFrameListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openTopUp() {
        AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(10));
        // Request code 0 is matched in onActivityResult to reload the balance afterwards.
        startActivityForResult(new Intent(getContext(), TopUpActivity.class), 0);
    }

    @Override
    public void showCannotBuyFirstCoin() {
        // Says the beans are insufficient; the confirm button goes through openTopUp, so the
        // balance reloads when the user returns.
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.im_tips_bean_not_enough)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                .setRightListener(v -> openTopUp())
                .show(getChildFragmentManager());
    }

    @Override
    public void buySuccess(FeedFrame frame) {
        // The host takes the bought frame before the success toast appears.
        host.buySuccess(frame);
        ToastUtils.showSuccessToast(R.string.buy_frame_success);
    }

    @Override
    public void showSuperFrames(List<FeedFrame> newData) {
        // Appends, so the frames from each load are added after any that are already shown.
        frameAdapter.addData(newData);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showFreeCount(int freeCount) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        // With no free uses left, the first six characters of the fetch_free_frame text become a
        // pink, underlined link to top-up; the string must have at least six characters or setSpan
        // throws.
        if (freeCount == 0) {
            span.append(getContext().getResources().getString(R.string.fetch_free_frame));
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Uses plain startActivity, unlike openTopUp, so returning from here does not
                    // reload the balance through onActivityResult.
                    startActivity(TopUpActivity.newIntent(getContext()));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF1A6E"));
                    ds.setUnderlineText(true);
                }
            }, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mOpText.setText(span);
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            mOpText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // With free uses left, the box is checked in advance so the done button spends a free
            // use by default.
            mOpText.setVisibility(View.INVISIBLE);
            mDone.setText(R.string.free_use);
            span.append(getContext().getResources().getString(R.string.free_frame_left_count, freeCount));
            mCheckedIv.setVisibility(View.VISIBLE);
            mCheckedIv.setSelected(true);
            // The colour span starts at the fixed index 14 and covers as many characters as the
            // count has digits; for freeCount 12 it covers characters 14 to 16.
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1A6E")), 14, 14 + String.valueOf(freeCount).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            mFreeCount.setText(span);
        }
    }

    @Override
    public void showCoinBalance(int count) {
        // Kept for the affordability check in onDoneClick.
        beanCount = count;
        mTzBeanCount.setText(String.valueOf(count));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_super_feed_frame_list;
    }

    @Override
    protected void initView() {
        FeedActivityComponent component = getComponent(FeedActivityComponent.class);
        // Fills the injected gson and eventBus fields, then takes the presenter from the same
        // component.
        component.injectFeedFrameListFragment(this);
        presenter = component.getFeedPublishView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only top-up uses code 0; the result code is ignored, so the balance reloads even when
        // top-up was cancelled.
        switch (requestCode) {
            case 0:
                presenter.loadCoinBalance();
                break;
            default:
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement FeedPublishView; otherwise this cast throws
        // ClassCastException.
        host = (FeedPublishView) activity;
    }

    @OnClick(R.id.mTzBean)
    public void onBeanClick() {
        openTopUp();
    }

    @OnClick(R.id.mCheckedIv)
    public void onCheckClick() {
        // Toggles the free-use choice and relabels the done button to match.
        boolean selected = !mCheckedIv.isSelected();
        mCheckedIv.setSelected(selected);
        if (selected) {
            mDone.setText(R.string.free_use);
        } else {
            mDone.setText(R.string.text_buy);
        }
    }

    @OnClick(R.id.mDone)
    public void onDoneClick() {
        // With nothing selected, it warns and stops.
        if (selectedFrame == null) {
            ToastUtils.showWarningToast(R.string.buy_frame_tips);
            return;
        }
        // A free use is spent whenever the box is checked, whatever the balance.
        if (mCheckedIv.isSelected()) {
            presenter.buyFreeFrame(selectedFrame.id(), selectedFrame.vip_level());
        } else {
            // A short balance fetches first-coin info instead of buying; for example, 30 beans
            // against a 50-bean frame goes here.
            if (null != selectedFrame && beanCount < selectedFrame.coin_amount()) {
                presenter.getFirstCoinInfo();
                return;
            }
            // The check is strictly less-than, so 50 beans are enough to buy a 50-bean frame.
            presenter.buyFrame(selectedFrame.id(), selectedFrame.vip_level());
        }
    }

    @Subscribe
    public void onTopEvent(TopUpUtils e) {
        presenter.getFreeCount();
        presenter.loadCoinBalance();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // A missing argument reads as -1, which is handled at the end of this method.
        freeCount = getArguments().getInt("free_count", -1);
        mTitleBar.setLeftButtonClickListener(v -> host.popBackStack());
        presenter.loadCoinBalance();
        // Starts with no data; rows come from the arguments or from showSuperFrames.
        frameAdapter = new FrameListAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        frameAdapter.bindToRecyclerView(mRecyclerView);
        frameAdapter.setOnItemClickListener((adapter, view1, position) -> {
            FeedFrame frame = (FeedFrame) adapter.getItem(position);
            // Tapping the frame that is already selected does nothing; FeedFrame.equals decides
            // whether two frames are the same.
            if (frame != null && !frame.equals(selectedFrame)) {
                selectedFrame = frame;
                frameAdapter.setSelectedFrame(frame);
            }
        });

        List<FeedFrame> frames = getArguments().getParcelableArrayList("frames");
        if (frames != null && !frames.isEmpty()) {
            frameAdapter.addData(frames);
            // Frames that were passed in are also cached as JSON under SUPER_FRAME_LIST.
            PreferenceHelper.putString("SUPER_FRAME_LIST", gson.toJson(frames));
        } else {
            presenter.loadSuperFrames();
        }

        AppLike.getTrackManager().trackEvent("frame_page_view");
        // A negative count means the caller did not pass one
        if (freeCount >= 0) {
            // A known count is shown at once; otherwise the presenter is asked for it.
            showFreeCount(freeCount);
        } else {
            presenter.getFreeCount();
        }
    }

    @Override
    public void onBuyFailed(int vipLevel) {
        // The message uses the selected frame's VIP level, so level 3 gives "VIP3以上可使用该边框"; the
        // positive button records a VIP page view and opens the VIP page.
        new CustomDialog.Builder(getContext())
                .setContent("VIP" + selectedFrame.vip_level() + "以上可使用该边框")
                .setPositiveTextRes(R.string.vip_page_view)
                .setNegativeTextRes(R.string.text_i_know)
                .setPositiveListener(v -> {
                    AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(10));
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                })
                .show(getChildFragmentManager());
    }

    @Override
    public void showFirstCoinInfo(FirstCoinInfo firstCoinInfo) {
        // Shown through the child fragment manager with an empty tag.
        FirstCoinDialog.newInstance(firstCoinInfo).show(getChildFragmentManager(), "");
    }
}
