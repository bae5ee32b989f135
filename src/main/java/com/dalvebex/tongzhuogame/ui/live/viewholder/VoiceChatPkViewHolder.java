/*
 * Runs the PK panel of a voice chat room: a short animation of four images, then a draggable
 * panel, inflated from a ViewStub, that shows the title, a countdown and the top three of the
 * ranking. onPkStart plays the animation and then fills the panel, while bindPkInfo fills it at
 * once from a PkInfo. onPkUpdate replaces the ranking, and endPk hides the panel, shows the detail
 * dialog with the final ranking and clears pkData and updateData. updateData holds the latest full
 * ranking and is read by the adapter, the detail dialog and the fight-end message. A tap on the
 * panel's mask opens the detail dialog; a drag moves the panel and then bounces it back inside the
 * screen margins.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.PkInfo;
import com.dalvebex.model.game_live.PkRankData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleCountdownTimer;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.PkTopAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PkDetailDialog;
import com.dalvebex.tongzhuogame.ws.messages.NewPkData;
import com.dalvebex.tongzhuogame.ws.messages.PkUpdateData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class VoiceChatPkViewHolder extends BaseViewHolder2 {

    private VoiceChatFragment fragment;

    @BindView(R.id.mIvPkTop)
    ImageView mIvPkTop;

    @BindView(R.id.mIvPkBottom)
    ImageView mIvPkBottom;

    @BindView(R.id.mIvP)
    ImageView mIvP;

    @BindView(R.id.mIvK)
    ImageView mIvK;

    @BindView(R.id.mVsPk)
    ViewStub mVsPk;

    private View pkLayout;

    private TextView pkTitle;

    private RecyclerView pkTopList;

    private View pkMaskView;

    private TextView pkTime;

    private NewPkData pkData;

    private PkUpdateData updateData;

    private PkTopAdapter topAdapter;

    private Gson gson;

    private Context context;

    private PkDetailDialog detailDialog;

    /**
     * Margins in pixels that computeSnapTarget keeps between the panel and the screen's top and
     * bottom. The screen size is read once, when the holder is built.
     */
    private int topLimit = DisplayUtils.dpToPx(46);
    private int bottomLimit = DisplayUtils.dpToPx(70);
    private int screenWidth = DisplayUtils.getDeviceWidth();
    private int screenHeight = DisplayUtils.getScreenHeight();

    public VoiceChatPkViewHolder(VoiceChatFragment fragment, View view, Gson gson) {
        super(view);
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.gson = gson;
        // Parks the two large images off screen and out of sight. The math is integer: a width of
        // 1080 gives -10800 / 7, truncated to -1542.
        mIvPkTop.setY(-screenWidth * 10 / 7);
        mIvPkBottom.setY(screenHeight);

        // The P image starts 238dp above the screen and the K image 148dp below it.
        // playIntroAnimation uses these same offsets as its starting point.
        mIvP.setY(-DisplayUtils.dpToPx(238));
        mIvK.setY(screenHeight + DisplayUtils.dpToPx(148));
    }

    /**
     * Only the first call inflates the stub, looks up the child views and attaches the drag
     * listener and adapter; later calls just show the panel again. pkData must already be set. The
     * time shown here is overwritten by updateEndTime.
     */
    private void showPkView() {
        if (pkLayout == null) {
            pkLayout = mVsPk.inflate();
            pkTitle = (TextView) pkLayout.findViewById(R.id.mTvPkTitle);
            pkTopList = (RecyclerView) pkLayout.findViewById(R.id.mRvPkTop);
            pkMaskView = pkLayout.findViewById(R.id.mPkMaskView);
            pkTime = (TextView) pkLayout.findViewById(R.id.mTvPkTime);

            pkMaskView.setOnTouchListener(touchListener);
            pkTopList.setLayoutManager(new LinearLayoutManager(context));

            topAdapter = new PkTopAdapter(null, fragment.isParty());
            topAdapter.bindToRecyclerView(pkTopList);
        } else {
            pkLayout.setVisibility(View.VISIBLE);
        }
        pkTitle.setText(pkData.title() + " ");
        pkTime.setText(DateUtils.formatSecondsDuration(pkData.end_seconds()));

    }

    /**
     * pkData and the panel are only touched after the animation has finished.
     */
    public void onPkStart(WsMessage<NewPkData> message) {

        playIntroAnimation(() -> {
            // mVsPk is nulled by unbind and pkLayout stays null until the stub is inflated, so
            // both being null means the views were unbound before a panel existed; nothing is done
            // then.
            if (mVsPk == null && pkLayout == null) {
                return;
            }
            pkData = message.getData();
            showPkView();
            updateEndTime();
            // An update that came in while the animation ran was already stored by updatePkData,
            // so it is shown now that the adapter exists.
            if (updateData != null) {
                updatePkData(updateData);
            }

            // Closes a detail dialog left open from an earlier PK.
            if (detailDialog != null && detailDialog.isAdded()) {
                detailDialog.dismissDialog();
            }

        });

    }

    /**
     * Carries updateData as it is now, so call this before endPk, which sets it to null.
     */
    public WsMessage buildFightEndMessage(WsMessage message) {
        return new WsMessage<>("room_gift_fight_end", fragment.roomInfo.id(), updateData, AppLike.selfUid(), 0L, message.getSender_info());
    }

    /**
     * Applies a rank update of the running PK.
     * @param message update object
     */
    public void onPkUpdate(WsMessage<PkUpdateData> message) {
        // Stores the ranking even when no panel exists yet; onPkStart shows it later.
        updatePkData(message.getData());
    }

    /**
     * Needs an inflated panel and a set pkData, since pkLayout, topAdapter and pkData are used
     * without checks. An open dialog gets the ranking with the flag true, and otherwise a new
     * dialog opens with true; running updates pass false.
     */
    public void endPk() {
        // Stops the shared countdown so that no later tick writes to the hidden pkTime.
        BloodyBattleCountdownTimer.getInstance().cancelCountdown();
        pkLayout.setVisibility(View.GONE);
        topAdapter.replaceData(Collections.emptyList());
        if (detailDialog != null && detailDialog.isAdded()) {
            detailDialog.updateState(true, updateData);
        } else {
            detailDialog = PkDetailDialog.newInstance(pkData.title(), gson.toJson(updateData), true, fragment.isParty());
            detailDialog.show(fragment.getChildFragmentManager(), "PkDetailDialog");
        }

        // 主播才记录埋点
        if (fragment.isRoomOwner()) {
            // Gathers the ranked users' uids in rank order for the tracking event; a null ranking
            // gives an empty array.
            List<PkRankData> rankList = updateData != null ? updateData.room_gift_fight() : null;
            long[] uids = rankList != null ? new long[rankList.size()] : new long[0];
            if (rankList != null && !rankList.isEmpty()) {
                for (int i = 0; i < rankList.size(); i++) {
                    uids[i] = rankList.get(i).user().uid();
                }
            }
            AppLike.getTrackManager().trackEvent("room_end_pk",
                    StatisticJsonBuilder.idTitleDurationUidsJson(fragment.roomInfo.id(), pkData.title(), pkData.end_seconds(), uids));
        }

        // Cleared so the next PK starts empty and a stale ranking is never shown again.
        pkData = null;
        updateData = null;
    }

    /**
     * Unlike the other callers, this one doesn't check isAdded first.
     */
    public void refreshDetail() {
        if (detailDialog != null) {
            detailDialog.dismissDialog();
        }
    }

    /**
     * Restores a PK that is already running, with no animation. The rank list is wrapped in a
     * PkUpdateData so it takes the same path as live updates. A null info changes nothing.
     */
    public void bindPkInfo(PkInfo info) {
        // 绑定pk信息
        if (info != null) {
            pkData = NewPkData.create(info.title(), info.end_seconds());
            showPkView();
            updateEndTime();
            updatePkData(PkUpdateData.create(info.rank_list()));
        }
    }

    /**
     * Keeps the full ranking in updateData but shows at most three rows: five entries show
     * subList(0, 3), and two or fewer show as they are. data and its list must not be null.
     */
    private void updatePkData(PkUpdateData data) {
        this.updateData = data;
        List<PkRankData> rankData = updateData.room_gift_fight();
        if (topAdapter != null) {
            topAdapter.replaceData(rankData.size() > 2 ? rankData.subList(0, 3) : rankData);
        }
        if (detailDialog != null && detailDialog.isAdded()) {
            detailDialog.updateState(false, updateData);
        }
    }

    /**
     * An end_seconds of 86400 means a fixed label with no timer. Any other value starts round 0 of
     * the shared countdown, and each tick, on the main thread, rewrites pkTime with the remaining
     * seconds; errors are ignored.
     */
    private void updateEndTime() {
        if (pkData.end_seconds() == 86400) {
            pkTime.setText("累积积分");
        } else {
            BloodyBattleCountdownTimer.getInstance().startCountdown(0, pkData.end_seconds());
            addSubscription(BloodyBattleCountdownTimer.getInstance().observeRound(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(roundProgress ->
                            pkTime.setText(DateUtils.formatSecondsDuration(roundProgress.remainingSeconds())), RxUtils.IgnoreErrorProcessor));
        }
    }


    /**
     * Pointer and panel positions from ACTION_DOWN. downViewX and downViewY are reset on release,
     * so snapToEdge starts from where the panel was dropped.
     */
    private float downRawX;
    private float downRawY;
    private float downViewX;
    private float downViewY;
    private boolean hasMoved = false;

    /**
     * Always returns true, so the mask takes every touch event. On a move, the panel follows the
     * finger by the offset from the down point.
     */
    View.OnTouchListener touchListener = (v, event) -> {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downViewX = pkLayout.getX();
                downViewY = pkLayout.getY();
                hasMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                pkLayout.setX(downViewX + (rawX - downRawX));
                pkLayout.setY(downViewY + (rawY - downRawY));
                // Recomputed on every move from the total offset, so a finger that drifts away and
                // comes back within 1dp still counts as a tap.
                hasMoved = Math.abs(rawX - downRawX) > DisplayUtils.dpToPx(1) ||
                        Math.abs(rawY - downRawY) > DisplayUtils.dpToPx(1);
                break;
            // A cancel is treated like a release: a tap opens the dialog and a drag snaps the
            // panel.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downViewX = pkLayout.getX();
                downViewY = pkLayout.getY();
                if (!hasMoved) {
                    showDetailDialog();
                } else {
                    snapToEdge();
                }
                hasMoved = false;
                break;
        }
        return true;
    };

    /**
     * Each tap makes a new dialog from the current title and the ranking as JSON, with the flag
     * false; pkData must not be null.
     */
    private void showDetailDialog() {
        detailDialog = PkDetailDialog.newInstance(pkData.title(), gson.toJson(updateData), false, fragment.isParty());
        detailDialog.show(fragment.getChildFragmentManager(), "PkDetailDialog");
    }

    /**
     * Over 300 ms with a bounce, subtracts offset × progress from the drop position on each axis
     * whose offset isn't -1. A panel dropped at x 5 gets diffX -15, so x runs from 5 to 20.
     */
    private void snapToEdge() {
        Pair<Float, Float> target = computeSnapTarget();
        float x = target.first;
        float y = target.second;
        if (x == -1f && y == -1f) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(animation -> {
            float p = (float) animation.getAnimatedValue();
            if (x != -1f) {
                pkLayout.setX(downViewX - x * p);
            }
            if (y != -1f) {
                pkLayout.setY(downViewY - y * p);
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.start();

    }

    // Offsets that pull the panel back inside the screen; -1 for an axis that needs none.
    private Pair<Float, Float> computeSnapTarget() {
        // Left edge: x below 20 is pulled to 20. Otherwise there is a 10px gap on the right: on a
        // 1080 screen, a 300-wide panel at x 800 gives 800 + 300 + 10 - 1080 = 30 and moves to
        // 770. The vertical axis works the same way with topLimit and bottomLimit.
        float diffX = -1f;
        float diffY = -1f;
        if (downViewX < 20) {
            diffX = downViewX - 20f;
        } else {
            float diff = downViewX + pkLayout.getWidth() + 10f - screenWidth;
            if (diff > 0) {
                diffX = diff;
            }
        }

        if (downViewY < topLimit) {
            diffY = downViewY - topLimit;
        } else {
            float diff = downViewY + pkLayout.getHeight() + bottomLimit - screenHeight;
            if (diff > 0) {
                diffY = diff;
            }
        }
        return Pair.create(diffX, diffY);
    }

    /**
     * The intro phase (200 ms) moves the top image and P down and the bottom image and K up by
     * 0.695 of the screen height. The out phase starts once the intro is done and 800 ms have
     * passed since the set began. It pulls the big images back, moves P 180dp left and down, and
     * moves K 170dp right and 180dp up. action runs when the set ends.
     */
    private void playIntroAnimation(Action0 action) {

        // The X positions are reset here and every intro frame sets Y outright, so positions left
        // by an earlier run are overwritten.
        mIvP.setX(DisplayUtils.dpToPx(90));
        mIvK.setX(screenWidth - DisplayUtils.dpToPx(170));

        ValueAnimator introAnimation = ValueAnimator.ofFloat(0f, 1f);
        introAnimation.addUpdateListener(animation -> {
            // Null once unbind has run; frames that come later are skipped.
            if (mIvPkTop == null) {
                return;
            }
            float p = (float) animation.getAnimatedValue();
            mIvPkTop.setY(-screenWidth * 10 / 7 + 0.695f * screenHeight * p);
            mIvPkBottom.setY(screenHeight * (1 - 0.695f * p));
            mIvP.setY(-DisplayUtils.dpToPx(238) + 0.695f * screenHeight * p);
            mIvK.setY(DisplayUtils.dpToPx(148) + screenHeight * (1 - 0.695f * p));
        });
        introAnimation.setDuration(200);

        ValueAnimator outAnimation = ValueAnimator.ofFloat(1f, 0f);
        outAnimation.addUpdateListener(animation -> {
            if (mIvPkTop == null) {
                return;
            }
            float p = (float) animation.getAnimatedValue();
            mIvPkTop.setY(-screenWidth * 10 / 7 + 0.695f * screenHeight * p);
            mIvPkBottom.setY(screenHeight * (1 - 0.695f * p));
            mIvP.setX(DisplayUtils.dpToPx(90) - DisplayUtils.dpToPx(180) * (1 - p));
            mIvP.setY(-DisplayUtils.dpToPx(238) + 0.695f * screenHeight + DisplayUtils.dpToPx(180) * (1 - p));
            mIvK.setX(screenWidth - DisplayUtils.dpToPx(170) + DisplayUtils.dpToPx(170) * (1 - p));
            mIvK.setY(DisplayUtils.dpToPx(148) + screenHeight * (1 - 0.695f) - DisplayUtils.dpToPx(180) * (1 - p));
        });
        outAnimation.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(outAnimation).after(introAnimation).after(800);
        animatorSet.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                action.call();

            }
        });
        animatorSet.start();

    }

    @Override
    public void release() {
        mIvPkTop.clearAnimation();
        mIvPkBottom.clearAnimation();
        mIvP.clearAnimation();
        mIvK.clearAnimation();
        super.release();
    }
}
