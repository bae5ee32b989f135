/*
 * Abstract base fragment for a game detail page, generic over its MVP view and presenter.
 * bindViews looks up callbacks in the parent fragment and the activity and reads the GameInfo
 * argument; if that argument is absent it finishes the activity. On the first page it starts the
 * pulsator and a 2-second random-avatar timer, and 200 ms later it lets the subclass react if the
 * parent reports being in a game. Users who are neither VIP nor new see a clickable VIP tip, which
 * is hidden once VIP info arrives. setUserVisibleHint starts or stops the pulsator and timer as
 * the page is shown or hidden.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivity;
import com.dalvebex.tongzhuogame.ui.match_game.view.AvatarContainerLayer;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseGameDetailFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P> {

    /**
     * Chooses the avatar gender and the digits of each random avatar URL.
     */
    private Random random = new Random();

    /**
     * Both callbacks stay null when the parent or host does not implement the interface; they are
     * set in bindViews, re-acquired in onViewStateRestored if still null, and cleared in
     * releaseHolders.
     */
    GameDetailView parentCallback; // 处理页面显示逻辑
    GameDetailControllerView hostCallback; // 和activity 交互用
    GameInfo gameInfo;
    /**
     * Kept in a field so that hiding the page can unsubscribe the current avatar interval; each
     * call to newInstance overwrites it.
     */
    Subscription avatarTimer;

    @BindView(R.id.pulsator) PulsatorLayout mPulsatorLayout;
    @BindView(R.id.mAvatarContainer) AvatarContainerLayer mAvatarContainer;

    @BindView(R.id.mVipTips)
    TextView mVipTips;

    /**
     * One prefix is chosen at random per avatar, and addRandomAvatar appends three digits and
     * ".png" to it.
     */
    private String[] avatarUrls = new String[]{
            "https://static.cdn.example/ai-icons/boy/boy",
            "https://static.cdn.example/ai-icons/girl/girl"
    };

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (getParentFragment() instanceof GameDetailView) {
            parentCallback = (GameDetailView) getParentFragment();
        }
        if (getActivity() instanceof GameDetailControllerView) {
            hostCallback = (GameDetailControllerView) getActivity();
        }
        // Without game data the page cannot show anything, so the host activity is finished and
        // the rest of the setup is skipped.
        gameInfo = getArguments().getParcelable("GAME_DATA_KEY");
        if (gameInfo==null){
            getActivity().finish();
            return;
        }
        // Defaults to false. Other pages start their animation only when setUserVisibleHint
        // reports them visible.
        boolean firstPage = getArguments().getBoolean("first_page", false);

        mAvatarContainer.init();
        if (firstPage) {
            mPulsatorLayout.start();
            newInstance();
        }

        // Runs once, 200 ms after binding, on the main thread, and ignores errors. If the parent
        // is in a game, it runs the subclass hook and then dismisses the parent's result.
        addSubscription(Observable.timer(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((o) -> {
            if (parentCallback.isInGame()){
                onDetailReady();
                parentCallback.dismissResult();
            }
        }, RxUtils.IgnoreErrorProcessor));

        if (!AppLike.isVip() && !AppLike.getInstance().isNewUser()) {
            mVipTips.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string.vip_no_ad));
            // Colours and underlines characters 0 to 4 (the end index 5 is exclusive), and a tap
            // there opens the VIP page. The vip_no_ad string must be at least 5 characters long or
            // setSpan throws.
            spannable.setSpan(new ColorClickableSpan(Color.parseColor("#FFFF4DA1")) {
                @Override
                public void onClick(View widget) {
                    getContext().startActivity(DynamicActActivity.newToHomeIntent(getContext(), WebUrls.myVipPageUrl(),
                            true, false));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#FFFF4DA1"));
                    ds.setUnderlineText(true);
                }
            }, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
            mVipTips.setMovementMethod(LinkMovementMethod.getInstance());
            mVipTips.setText(spannable, TextView.BufferType.SPANNABLE);
            loadVipStatus();
        }
    }

    private void loadVipStatus() {
        // The filter drops emissions that arrive after the fragment is detached. Null or non-VIP
        // info leaves the tip as it is, and INVISIBLE keeps its layout space.
        addSubscription(AppLike.getVipManager().getVipInfoSubject().compose(RxUtils.rxSchedulerHelper())
                .filter((vipInfo) -> this.isAdded()).subscribe((vipInfo -> {
                    if (vipInfo != null && vipInfo.is_vip()) {
                        if (null != mVipTips) {
                            mVipTips.setVisibility(View.INVISIBLE);
                        }
                    }
                }), RxUtils.NetErrorProcessor));
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        parentCallback = null;
        hostCallback = null;
        // The pulsator is nulled after release, so a second call skips it.
        if (null != mPulsatorLayout) {
            mPulsatorLayout.release();
            mPulsatorLayout = null;
        }
    }

    /**
     * Emits every 2 s on the main thread and adds one avatar per tick. Ticks are filtered out once
     * avatarTimer is unsubscribed.
     */
    protected void newInstance() {
        avatarTimer = Observable.interval(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aLong -> !avatarTimer.isUnsubscribed())
                .subscribe((i) -> addRandomAvatar(), RxUtils.NetErrorProcessor);
        addSubscription(avatarTimer);
    }

    protected abstract void onDetailReady();

    private void addRandomAvatar() {
        // For example, picks 1, 0, 3, 7 give ".../girl/girl037.png". The first digit ranges from 0
        // to 4 and the other two from 0 to 8, so names run from 000 to 488.
        String url = avatarUrls[random.nextInt(2)];
        int n1 = random.nextInt(5);
        int n2 = random.nextInt(9);
        int n3 = random.nextInt(9);
        mAvatarContainer.addRandomImage(url + n1 + n2 + n3 + ".png");
    }

    @OnClick(R.id.mRankLayout)
    @Optional
    public void onRankClick() {
        // Notifies the host before navigating; this is skipped if there is no host.
        if (hostCallback != null) {
            hostCallback.operate();
        }
        startActivity(GameRankActivity.getInstanse(getContext(), gameInfo.name(),
                gameInfo.type(), gameInfo.id()));
    }

    @OnClick(R.id.double_rank)
    @Optional
    public void onDoubleRankClick() {
        if (hostCallback != null) {
            hostCallback.operate();
        }
        startActivity(GameRankActivity.getInstanse(getContext(), gameInfo.name(),
                gameInfo.type(), gameInfo.id()));
    }

    /**
     * Callbacks may be unset after a state restore, so they are looked up again, but only if still
     * null.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (parentCallback == null && getParentFragment() instanceof GameDetailView) {
            parentCallback = (GameDetailView) getParentFragment();
        }
        if (hostCallback == null && getActivity() instanceof GameDetailControllerView) {
            hostCallback = (GameDetailControllerView) getActivity();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before binding or after release; with no pulsator, nothing is
        // started or stopped.
        if (null != mPulsatorLayout) {
            if (isVisibleToUser) {
                mPulsatorLayout.start();
                newInstance();
            } else {
                mPulsatorLayout.stop();

                // Only a running timer is unsubscribed; showing the page again creates a new timer
                // through newInstance.
                if (null != avatarTimer && !avatarTimer.isUnsubscribed()) {
                    avatarTimer.unsubscribe();
                }
            }
        }
    }
}
