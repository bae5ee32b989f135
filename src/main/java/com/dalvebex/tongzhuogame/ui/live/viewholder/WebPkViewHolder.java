/*
 * Shows and drives the floating web PK panel in a voice chat room. bindPreData or bindPkInfo
 * inflate the panel from a ViewStub and fill in its title, tips and background. bindPkInfo or
 * bindStartData then run a fight countdown on the shared BloodyBattleRoundTimer. When that
 * countdown reaches zero, the panel notifies the fragment and schedules finishPk after the
 * remaining display time. updateRanking refreshes the top user list while the panel is up. The
 * user can drag the panel by its mask view, it snaps back inside the screen margins on release,
 * and a tap opens the fragment's PK dialog.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.WebPkInfo;
import com.dalvebex.model.game_live.WebPkPreData;
import com.dalvebex.model.game_live.WebPkStartData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleRoundTimer;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.WebPkTopAdapter;
import com.dalvebex.tongzhuogame.ws.messages.WebPkUpdateData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class WebPkViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mWebPk)
    ViewStub mVsPk;
    private Context context;
    private VoiceChatFragment fragment;

    private View pkView;
    private TextView tipsView;
    private TextView titleView;
    private TextView timeView;
    private TextView timeTipsView;
    private View maskView;
    private float pkViewStartX;
    private float pkViewStartY;
    private float touchStartRawX;
    private float touchStartRawY;
    private Gson gson;
    private RecyclerView topUsersRecycler;
    private WebPkTopAdapter topAdapter;
    private RoomInfo roomInfo;
    /**
     * The top and bottom margins are in pixels and keep a snapped panel clear of the areas above
     * and below it. Screen size is read once, when the holder is created.
     */
    private int topMarginLimit = DisplayUtils.dpToPx(46);
    private int bottomMarginLimit = DisplayUtils.dpToPx(70);
    private int screenWidth = DisplayUtils.getDeviceWidth();
    private int screenHeight = DisplayUtils.getScreenHeight();
    private EventBus eventBus;
    /**
     * Seconds between the end of the fight and the panel closing: display time minus fight time.
     * scheduleClose reads it only when it runs, not when the countdown starts.
     */
    private int fightRemaining;
    private boolean dragged = false;
    /**
     * Set by scheduleClose and cleared by finishPk, so repeated zero ticks or rebinds queue only
     * one close timer per PK.
     */
    private boolean closeScheduled;

    public WebPkViewHolder(VoiceChatFragment fragment, View itemView, Gson gson, EventBus eventBus, RoomInfo roomInfo) {
        super(itemView);
        this.fragment = fragment;
        context = this.fragment.getContext();
        this.gson = gson;
        this.eventBus = eventBus;
        this.roomInfo = roomInfo;
    }

    /**
     * Attached to the mask view and always returns true, so the mask consumes the whole gesture
     * and views below it get no touches.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float newX = motionEvent.getRawX();
            float newY = motionEvent.getRawY();

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartRawX = motionEvent.getRawX();
                    touchStartRawY = motionEvent.getRawY();
                    pkViewStartX = pkView.getX();
                    pkViewStartY = pkView.getY();
                    dragged = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The panel follows the finger by the total raw-screen displacement since
                    // ACTION_DOWN, added to the panel's position at that moment.
                    pkView.setX(pkViewStartX + (newX - touchStartRawX));
                    pkView.setY(pkViewStartY + (newY - touchStartRawY));
                    // Only the latest move counts: a finger that wanders more than 1dp and comes
                    // back within 1dp before lifting still counts as a tap.
                    dragged = Math.abs(newX - touchStartRawX) > DisplayUtils.dpToPx(1)
                            || Math.abs(newY - touchStartRawY) > DisplayUtils.dpToPx(1);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The start position is refreshed at release because snapToEdge animates from
                    // it, and the snap offsets are computed from it.
                    pkViewStartX = pkView.getX();
                    pkViewStartY = pkView.getY();

                    if (!dragged) {
                        onViewTapped();
                    } else {
                        snapToEdge();
                    }
                    dragged = false;
                    break;
            }
            return true;
        }
    };

    /**
     * The animation value runs from 0 to 1, so each snapping axis moves linearly from its start to
     * start minus offset, with a bounce at the end. An axis with offset -1 is left where it was
     * dropped.
     */
    private void snapToEdge() {
        Pair<Float, Float> computeSnapOffset = computeSnapOffset();
        final float offsetX = computeSnapOffset.first;
        final float offsetY = computeSnapOffset.second;
        if (offsetX == -1 && offsetY == -1) {
            return;
        }

        ValueAnimator anim = ValueAnimator.ofFloat(0, 1);
        anim.addUpdateListener(valueAnimator -> {
            float currentValue = (float) valueAnimator.getAnimatedValue();
            if (offsetX != -1) {
                pkView.setX(pkViewStartX - offsetX * currentValue);
            }
            if (offsetY != -1) {
                pkView.setY(pkViewStartY - offsetY * currentValue);
            }
        });

        anim.setDuration(300);
        anim.setInterpolator(new BounceInterpolator());
        anim.start();
    }

    /**
     * Re-entry is ignored while a close is pending. addSubscription ties the timer to the holder's
     * subscriptions. Errors are ignored, so a failed timer never closes the panel.
     */
    private void scheduleClose() {
        if (closeScheduled) {
            return;
        }
        closeScheduled = true;
        addSubscription(Observable.timer(fightRemaining, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    finishPk();
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void inflateView() {
        // A ViewStub can be inflated only once. Later binds, including one after finishPk has
        // hidden the panel, just make the inflated panel visible again.
        if (pkView == null) {
            pkView = mVsPk.inflate();
            titleView = (TextView) pkView.findViewById(R.id.mWebPkTitle);
            topUsersRecycler = (RecyclerView) pkView.findViewById(R.id.mWebkTop);
            maskView = pkView.findViewById(R.id.mWebMaskView);
            timeView = (TextView) pkView.findViewById(R.id.mWebPkTime);
            tipsView = (TextView) pkView.findViewById(R.id.mWebPkTips);
            timeTipsView = (TextView) pkView.findViewById(R.id.mWebPkTimeTips);
            maskView.setOnTouchListener(touchListener);
            // The adapter starts empty; showTopUsers fills it through replaceData.
            topUsersRecycler.setLayoutManager(new LinearLayoutManager(context));
            topAdapter = new WebPkTopAdapter(null);
            topAdapter.bindToRecyclerView(topUsersRecycler);
        } else {
            pkView.setVisibility(View.VISIBLE);
        }
    }

    private void onViewTapped() {
        fragment.showWebPkDialog();
    }

    private void startFightCountdown(int fightRemaining) {
        // Round 0 of the singleton timer is used, and finishPk cancels it. Any other user of that
        // singleton shares this countdown.
        BloodyBattleRoundTimer.getInstance().startCountdown(0, fightRemaining);
        addSubscription(BloodyBattleRoundTimer.getInstance()
                .observeRound(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    timeView.setText(DateUtils.formatSecondsDuration(pair.remainingSeconds()));
                    // Zero is the end of the fight, not of the panel. The fragment is told the
                    // fight ended, and the panel stays up for fightRemaining more seconds before
                    // closing.
                    if (pair.remainingSeconds() == 0) {
                        timeView.setText(R.string.im_fight_countdown_end);
                        fragment.sendWebPkEndNotice();
                        scheduleClose();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    // -1 on an axis means the view needs no snapping on that axis
    private Pair<Float, Float> computeSnapOffset() {
        // Each axis is checked on its own. Left/top take priority over right/bottom, so a panel
        // wider than the screen snaps left.
        float offsetX = -1;
        float offsetY = -1;

        // snap left
        if (pkViewStartX < 20) {
            // Example: dropped at x=5, offsetX is 5-20=-15, and the animation moves x to
            // 5-(-15)=20.
            offsetX = pkViewStartX - 20;
        } else if (pkViewStartX + pkView.getWidth() + 10 - screenWidth > 0) { // snap right
            // Example: screen 1080px wide, panel 300px wide, dropped at x=800, offsetX is
            // 800+300+10-1080=30, and x ends at 770, leaving 10px at the right edge.
            offsetX = pkViewStartX + pkView.getWidth() + 10 - screenWidth;
        }

        if (pkViewStartY < topMarginLimit) { // snap top
            // A negative offset moves the panel down to topMarginLimit. The bottom case moves it
            // up until bottomMarginLimit pixels remain below it.
            offsetY = pkViewStartY - topMarginLimit;
        } else if (pkViewStartY + pkView.getHeight() + bottomMarginLimit - screenHeight > 0) { // snap bottom
            offsetY = pkViewStartY + pkView.getHeight() + bottomMarginLimit - screenHeight;
        }

        return Pair.create(offsetX, offsetY);
    }

    /**
     * Hides the panel, empties the ranking and stops the shared countdown. Resetting
     * closeScheduled lets the next PK schedule its own close.
     */
    public void finishPk() {
        fragment.dismissWebPkDialog();
        BloodyBattleRoundTimer.getInstance().cancelCountdown();
        pkView.setVisibility(View.GONE);
        topAdapter.replaceData(Collections.emptyList());
        closeScheduled = false;
    }

    public void updateRanking(WsMessage<WebPkUpdateData> wsMessageWebPkUpdateData) {
        showTopUsers(wsMessageWebPkUpdateData.getData().top_users());
    }

    private void showTopUsers(List<String> topUsers) {
        topAdapter.replaceData(topUsers);
        // A null or empty ranking shows the tips text in place of the list. INVISIBLE keeps the
        // tips' space in the layout while the list is shown.
        if (topUsers != null && topUsers.size() > 0) {
            tipsView.setVisibility(View.INVISIBLE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    public void bindPkInfo(WebPkInfo webPkInfo) {
        inflateView();
        tipsView.setText(webPkInfo.rank_info().brief());
        titleView.setText(webPkInfo.rank_info().title());
        setModeBackground(webPkInfo.rank_info().mode());

        // Only the types "notice" and "start" change visibility or timers. Any other type just
        // updates the texts and the background.
        if ("notice".equals(webPkInfo.rank_info().type())) {
            showNotice(webPkInfo.rank_info().brief(), webPkInfo.rank_info().start_at_txt());
        }
        if ("start".equals(webPkInfo.rank_info().type())) {
            timeTipsView.setVisibility(View.INVISIBLE);
            // Example: fighting 120 and displaying 300 run a 120 s countdown and set
            // fightRemaining to 180, so the panel closes 300 s after this bind.
            if (webPkInfo.rank_info().rank_fighting_remaining() > 0) {
                timeView.setVisibility(View.VISIBLE);
                tipsView.setText(context.getResources().getString(R.string.web_pk_ing));
                startFightCountdown(webPkInfo.rank_info().rank_fighting_remaining());
                fightRemaining = webPkInfo.rank_info().rank_displaying_remaining()
                                - webPkInfo.rank_info().rank_fighting_remaining();
            } else {
                timeView.setText(R.string.im_fight_countdown_end);
                // The fight is already over here, so the whole display time left is used as the
                // close delay.
                fightRemaining = webPkInfo.rank_info().rank_displaying_remaining();
                timeView.setVisibility(View.VISIBLE);
                scheduleClose();
            }
            showTopUsers(webPkInfo.top_user());
        }
    }

    private void setModeBackground(int mode) {
        // Modes 3 and 4 share one background; every other mode value uses the default one.
        if (mode == 3 || mode == 4) {
            pkView.setBackgroundResource(R.drawable.web_pk_bg_bz);
        } else {
            pkView.setBackgroundResource(R.drawable.web_pk);
        }
    }

    private void showNotice(String brief, String startTxt) {
        timeView.setVisibility(View.INVISIBLE);
        tipsView.setText(brief);
        tipsView.setVisibility(View.VISIBLE);
        timeTipsView.setText(startTxt);
        timeTipsView.setVisibility(View.VISIBLE);
    }

    public void bindPreData(WebPkPreData preData) {
        Timber.d("initWebPreData");
        // A null payload leaves the panel untouched and uninflated.
        if (preData == null) {
            return;
        }

        inflateView();
        titleView.setText(preData.title());
        showNotice(preData.brief(), preData.start_at_txt());
        setModeBackground(preData.mode());
    }

    public void bindStartData(WebPkStartData startData) {
        Timber.d("initWebStartData");
        // This method does not inflate the panel. It assumes bindPreData or bindPkInfo already
        // did, because it uses the views directly.
        timeTipsView.setVisibility(View.INVISIBLE);
        timeView.setVisibility(View.VISIBLE);
        tipsView.setText(context.getResources().getString(R.string.web_pk_ing));
        startFightCountdown(startData.rank_fighting_remaining());
        fightRemaining = startData.rank_displaying_remaining() - startData.rank_fighting_remaining();
    }
}
