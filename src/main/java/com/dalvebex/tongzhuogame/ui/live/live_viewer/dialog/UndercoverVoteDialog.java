/*
 * Runs the voting step of an undercover round: it lists the players, sends the local player's
 * single vote, counts down the voting time and later shows the vote result. Players, a result
 * title and a host flag come in through the arguments. The round id is set separately with
 * setRoundId and is read when a vote or break request is sent. initData injects the API from the
 * party-game or live-viewer component, depending on the host activity. initView builds the list
 * and picks the voting or ended layout according to whether the title is empty, and callers push
 * later updates through refreshPlayers and showResult.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.UndercoverVoteAdapter;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UndercoverVoteDialog extends BaseDialogFragment {

    @BindView(R.id.mLlVoting)
    LinearLayout mLlVoting;
    @BindView(R.id.mTvVoteTime)
    TextView mTvVoteTime;
    @BindView(R.id.mLlVoteEnd)
    LinearLayout mLlVoteEnd;
    @BindView(R.id.mTvVoteResult)
    TextView mTvVoteResult;
    @BindView(R.id.mRvPlayers)
    RecyclerView mRvPlayers;
    @BindView(R.id.mBtUndercoverBreak)
    Button mBtUndercoverBreak;


    /**
     * Filled by initData; the click handlers in this class call it, so injection has to happen
     * before the first tap.
     */
    @Inject
    ScreenLiveApi screenLiveApi;

    private UndercoverVoteAdapter adapter;
    /**
     * Defaults to 0 until setRoundId is called; each request sends whatever value is held at click
     * time.
     */
    private long roundId;
    /**
     * Becomes true on the first tap and is never cleared, so each dialog sends at most one vote;
     * it also gates refreshPlayers.
     */
    private boolean voteSubmitted;
    ArrayList<UndercoverInfo> players;
    String titleStr;
    boolean liver;


    /**
     * Example: take(10) on a one-second interval gives ticks 0 to 9, shown as 10 down to 1, with
     * the last tick ten seconds after initView.
     */
    private static final int VOTE_TIME_SECONDS = 10;

    public static UndercoverVoteDialog newInstance(ArrayList<UndercoverInfo> datas, String vote, boolean isLiver) {
        UndercoverVoteDialog dialog = new UndercoverVoteDialog();
        Bundle b = new Bundle();
        b.putParcelableArrayList("datas", datas);
        b.putString("mTitleStr", vote);
        b.putBoolean("isLiver", isLiver);
        dialog.setArguments(b);
        return dialog;
    }





    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(345);
    }


    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isDimEnabled() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_undercover_vote;
    }


    @Override
    protected void initData() {
        // The injection source follows the host: a PartyGameActivity provides PartyGameComponent,
        // and any other activity is expected to provide LiveViewerComponent.
        if (getActivity() instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        } else {
            getComponent(LiveViewerComponent.class).inject(this);
        }
    }

    @OnClick(R.id.mBtUndercoverBreak)
    public void onBreakClick() {
        // Nothing is sent when the tips dialog opens. The break request goes out only if the user
        // confirms; its result is ignored, and errors go to the shared network error processor.
        TipsFragment.Builder builder = new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.party_undercover_end_notice_title)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_sure)
                .setRightListener(view -> {
                    addSubscription(screenLiveApi.breakUndercover(roundId)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
                });
        builder.show(getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        players = bundle.getParcelableArrayList("datas");
        titleStr = bundle.getString("mTitleStr");
        liver = bundle.getBoolean("isLiver");
    }


    public void setRoundId(long roundId) {
        this.roundId = roundId;
    }

    @Override
    protected void initView(View view) {
        mRvPlayers.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UndercoverVoteAdapter(players, getContext());
        adapter.bindToRecyclerView(mRvPlayers);
        // The flag is set before the request, so later taps on any row are ignored whatever the
        // request's outcome. The vote sends the player's order number, not the list position.
        adapter.setOnItemChildClickListener((quickAdapter, v, p) -> {
            if (!voteSubmitted) {
                voteSubmitted = true;
                UndercoverInfo undercoverInfo = adapter.getData().get(p);

                addSubscription(screenLiveApi.undercoverVote(roundId, undercoverInfo.order())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
            }
        });
        // Only the host sees the break button; for others it keeps its layout default visibility.
        if (liver) {
            mBtUndercoverBreak.setVisibility(View.VISIBLE);
        }
        // A null or empty title means voting is still open. A non-empty title means the dialog
        // opened after voting ended, so it shows that title and the voters straight away with no
        // countdown.
        if (TextUtils.isEmpty(titleStr)) {
            // Voting still open: count down the remaining seconds
            addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                    .take(VOTE_TIME_SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> mTvVoteTime.setText(getString(R.string.party_undercover_vote_time, VOTE_TIME_SECONDS - aLong)), RxUtils.IgnoreErrorProcessor));
        } else {
            mLlVoting.setVisibility(View.GONE);
            mLlVoteEnd.setVisibility(View.VISIBLE);
            mTvVoteResult.setText(titleStr);
            adapter.enableVoterDisplay();
        }


    }

    public void refreshPlayers(ArrayList<UndercoverInfo> infos) {
        // Until the local vote is sent, updates are dropped and the list keeps its current data.
        if (voteSubmitted) {
            adapter.enableVoterDisplay();
            adapter.replaceData(infos);
        }
    }

    /**
     * Unlike refreshPlayers, this runs whether or not a vote was sent; it switches to the ended
     * layout and turns on voter display.
     */
    public void showResult(String vote, ArrayList<UndercoverInfo> infos) {
        mLlVoting.setVisibility(View.GONE);
        mLlVoteEnd.setVisibility(View.VISIBLE);
        mTvVoteResult.setText(vote);
        adapter.enableVoterDisplay();
        adapter.replaceData(infos);
    }


    @Override
    protected void releaseResources() {

    }
}
