/*
 * Runs the party room's undercover game panel from websocket messages. onStart, onGoing,
 * onVoteStart, onVoteUpdate, onVote and onResult each update shared flags and show the start
 * panel, the in-game panel or a dialog. Both panels are inflated from ViewStubs the first time
 * they are needed. updateGoingView rebuilds the current user's word and notice from the full
 * player list on every message. The icon opens or closes the active panel for players and shows
 * the rules to everyone else. reset clears the flags and views between games.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverCreateDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverResultDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverInfo;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverResult;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class UndercoverViewHolder extends BaseViewHolder2 {

    /**
     * Game phase. onUndercoverClick acts only on START and GOING; after reset the phase is NONE
     * and a player's icon click does nothing.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_START = 1;
    private static final int STATE_GOING = 2;

    @BindView(R.id.mLlUndercover)
    View mLlUndercover;

    @BindView(R.id.mIvUndercover)
    ImageView mIvUndercover;

    @BindView(R.id.mIvUndercoverRule)
    ImageView mIvUndercoverRule;

    @BindView(R.id.mVsUndercoverStart)
    ViewStub mVsUndercoverStart;

    @BindView(R.id.mVsUndercoverGoing)
    ViewStub mVsUndercoverGoing;

    View startView;
    Button startEndButton;

    View goingView;
    TextView noticeView;
    TextView wordView;
    Button goingEndButton;
    Button passButton;

    private PartyFragment fragment;
    private Context context;

    /**
     * selfInGame is only ever set to true, by checkSelfInGame, and only reset clears it.
     */
    private boolean selfInGame;
    private boolean isSpeaking;
    /**
     * Set by onVoteStart and onVoteUpdate and cleared by the other phase messages. While set,
     * updateGoingView shows the voting notice.
     */
    private boolean voteMode;
    private boolean firstRound = true;
    private int state;
    /**
     * Records that the user opened the panel through the icon, which stops the automatic collapse
     * in onGoing. A selected mIvUndercover means the panel is collapsed.
     */
    private boolean panelShown;

    private UndercoverVoteDialog voteDialog;
    private UndercoverResultDialog resultDialog;

    public UndercoverViewHolder(PartyFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        this.context = fragment.getContext();
    }

    /**
     * Sets the flag if any entry is the current user and never sets it false, so a player stays in
     * game until reset.
     */
    private void checkSelfInGame(List<UndercoverInfo> undercoverInfo) {
        for (UndercoverInfo info : undercoverInfo) {
            if (AppLike.isMyself(info.user().uid())) {
                selfInGame = true;
            }
        }
    }

    public void onStart(WsMessage<List<UndercoverInfo>> wsMessage) {
        state = STATE_START;
        voteMode = false;
        checkSelfInGame(wsMessage.getData());

        // Closes the result dialog left over from the previous game before the new one starts.
        if (resultDialog != null && resultDialog.isAdded()) {
            resultDialog.dismissDialog();
            resultDialog = null;
        }

        mLlUndercover.setVisibility(View.VISIBLE);
        if (selfInGame) {
            // The end button is wired only when the panel is first inflated, so the owner or
            // voice-uid check runs once per holder.
            if (startView == null) {
                startView = mVsUndercoverStart.inflate();
                if (fragment.isRoomOwner() || AppLike.isMyself(VoiceChatFragment.getVoiceUid())) {
                    startEndButton = (Button) startView.findViewById(R.id.mBtUndercoverEndFirst);
                    startEndButton.setVisibility(View.VISIBLE);
                    startEndButton.setOnClickListener(v ->
                            new TipsFragment.Builder(context)
                                    .setMessageRes(R.string.party_undercover_end_notice_title)
                                    .setLeftTextRes(R.string.text_cancel)
                                    .setConfirmTextRes(R.string.text_sure)
                                    .setRightListener(v1 -> fragment.stopLiveService())
                                    .show(fragment.getChildFragmentManager()));
                }
            } else {
                startView.setVisibility(View.VISIBLE);
            }
            mIvUndercoverRule.setVisibility(View.VISIBLE);
        } else {
            mIvUndercoverRule.setVisibility(View.GONE);
        }
    }

    /**
     * If a vote dialog is already showing, it switches to the result with the title and the
     * votable players. Otherwise a new dialog is created with the title, so users who had no
     * dialog still see the result. The room id is passed after show.
     */
    public void onVote(WsMessage<UndercoverResult> wsMessage) {
        voteMode = false;
        updateGoingView(wsMessage.getData().list());
        if (voteDialog != null && voteDialog.isAdded()) {
            voteDialog.showResult(wsMessage.getData().message_title(), filterVotable(wsMessage.getData().list()));
        } else {
            voteDialog = UndercoverVoteDialog.newInstance(filterVotable(wsMessage.getData().list()), wsMessage.getData().message_title(), fragment.isRoomOwner());
            voteDialog.show(fragment.getChildFragmentManager(), "UndercoverVoteDialog");
            voteDialog.setRoundId(fragment.roomInfo.id());
        }
    }

    /**
     * Only refreshes a dialog that is already added; it never opens one.
     */
    public void onVoteUpdate(WsMessage<ArrayList<UndercoverInfo>> wsMessage) {
        voteMode = true;
        updateGoingView(wsMessage.getData());
        if (voteDialog != null && voteDialog.isAdded()) {
            voteDialog.refreshPlayers(filterVotable(wsMessage.getData()));
        }
    }

    /**
     * For players, toggles whichever panel matches the phase and records the choice in panelShown;
     * non-players get the rules dialog instead.
     */
    @OnClick(R.id.mIvUndercover)
    public void onUndercoverClick() {
        if (selfInGame) {
            switch (state) {
                case STATE_START:
                    if (startView != null) {
                        if (startView.getVisibility() == View.VISIBLE) {
                            startView.setVisibility(View.GONE);
                            mIvUndercover.setSelected(true);
                            panelShown = false;
                        } else {
                            startView.setVisibility(View.VISIBLE);
                            mIvUndercover.setSelected(false);
                            panelShown = true;
                        }
                    }
                    break;
                case STATE_GOING:
                    if (goingView != null) {
                        if (goingView.getVisibility() == View.VISIBLE) {
                            goingView.setVisibility(View.GONE);
                            mIvUndercover.setSelected(true);
                            panelShown = false;
                        } else {
                            goingView.setVisibility(View.VISIBLE);
                            mIvUndercover.setSelected(false);
                            panelShown = true;
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            onUndercoverRuleClick();
        }
    }

    @OnClick(R.id.mIvUndercoverRule)
    public void onUndercoverRuleClick() {
        UndercoverCreateDialog.newInstance(true).show(fragment.getChildFragmentManager(), "UndercoverCreateDialog");
    }

    /**
     * A new speaking round closes any open vote dialog and the start panel. updateGoingView runs
     * before updateSpeaking, but it reads the speaking flags straight from the message, so its
     * notice is current either way.
     */
    public void onGoing(WsMessage<List<UndercoverInfo>> wsMessage) {
        state = STATE_GOING;
        voteMode = false;
        checkSelfInGame(wsMessage.getData());
        mLlUndercover.setVisibility(View.VISIBLE);

        if (voteDialog != null && voteDialog.isAdded()) {
            voteDialog.dismissDialog();
            voteDialog = null;
        }

        if (startView != null) {
            startView.setVisibility(View.GONE);
        }

        updateGoingView(wsMessage.getData());

        if (selfInGame) {
            mIvUndercoverRule.setVisibility(View.VISIBLE);
        } else {
            mIvUndercoverRule.setVisibility(View.GONE);
        }

        updateSpeaking(wsMessage.getData());

        // In the first round a non-speaker's panel collapses after 5 seconds. The flags are
        // checked when the timer fires, so becoming the speaker or opening the panel in the
        // meantime keeps it open. In later rounds the speaker's panel is forced open and anyone
        // else's collapses unless they opened it. goingView is non-null here because
        // updateGoingView inflated it above.
        if (firstRound) {
            if (!isSpeaking) {
                // auto-collapse the panel after a short delay unless the user is speaking or opened it
                addSubscription(Observable.timer(5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (!isSpeaking && !panelShown) {
                                goingView.setVisibility(View.GONE);
                                mIvUndercover.setSelected(true);
                            }
                        }, RxUtils.IgnoreErrorProcessor));
            }
            firstRound = false;
        } else {
            if (isSpeaking) {
                goingView.setVisibility(View.VISIBLE);
                mIvUndercover.setSelected(false);
            } else if (!panelShown) {
                goingView.setVisibility(View.GONE);
                mIvUndercover.setSelected(true);
            }
        }
    }

    /**
     * A dialog opens only if the current user's entry allows voting, and it lists only players who
     * can be voted for. Any earlier voteDialog reference is replaced.
     */
    public void onVoteStart(WsMessage<ArrayList<UndercoverInfo>> wsMessage) {
        voteMode = true;
        updateGoingView(wsMessage.getData());
        boolean canVote = false;
        ArrayList<UndercoverInfo> info = wsMessage.getData();
        for (UndercoverInfo i : info) {
            if (AppLike.isMyself(i.user().uid()) && i.can_vote()) {
                canVote = true;
            }
        }
        if (canVote) {
            voteDialog = UndercoverVoteDialog.newInstance(filterVotable(info), null, fragment.isRoomOwner());
            voteDialog.show(fragment.getChildFragmentManager(), "UndercoverVoteDialog");
            voteDialog.setRoundId(fragment.roomInfo.id());
        }
    }

    /**
     * A null speaking value counts as false. If the user is not in the list, isSpeaking keeps its
     * old value.
     */
    private void updateSpeaking(List<UndercoverInfo> undercoverInfo) {
        for (UndercoverInfo info : undercoverInfo) {
            if (AppLike.isMyself(info.user().uid())) {
                isSpeaking = info.speaking() != null && info.speaking();
            }
        }
    }

    /**
     * Requires the in-game panel to be inflated already, since passButton is set in
     * updateGoingView.
     */
    public void hidePassButton() {
        passButton.setVisibility(View.GONE);
    }

    /**
     * The dialog is kept in resultDialog so the next onStart can close it. Tapping a user opens
     * their card for this room.
     */
    public void onResult(WsMessage<UndercoverResult> wsMessage) {
        resultDialog = UndercoverResultDialog.newInstance(wsMessage.getData());
        resultDialog.show(fragment.getChildFragmentManager(), "UndercoverResultDialog");
        resultDialog.setUserClickListener(info -> fragment.showUserCard(info.uid(), fragment.roomInfo.id(), false));
    }

    /**
     * The first call inflates the panel, adds the end button for the owner or voice uid, and wires
     * the pass button with throttleFirst, so taps within one second call passSpeaking only once.
     */
    private void updateGoingView(List<UndercoverInfo> undercoverInfo) {
        if (goingView == null) {
            goingView = mVsUndercoverGoing.inflate();
            if (fragment.isRoomOwner() || AppLike.isMyself(VoiceChatFragment.getVoiceUid())) {
                goingEndButton = (Button) goingView.findViewById(R.id.mBtUndercoverEndSecond);
                goingEndButton.setVisibility(View.VISIBLE);
                goingEndButton.setOnClickListener(v ->
                        new TipsFragment.Builder(context)
                                .setMessageRes(R.string.party_undercover_end_notice_title)
                                .setLeftTextRes(R.string.text_cancel)
                                .setConfirmTextRes(R.string.text_sure)
                                .setRightListener(v1 -> fragment.stopLiveService())
                                .show(fragment.getChildFragmentManager()));
            }
            passButton = (Button) goingView.findViewById(R.id.mBtUndercoverPass);
            RxView.clicks(passButton)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> fragment.passSpeaking(), RxUtils.IgnoreErrorProcessor);
            noticeView = (TextView) goingView.findViewById(R.id.mTvUndercoverNotice);
            wordView = (TextView) goingView.findViewById(R.id.mTvUndercoverWord);
        }

        String notice = "";
        boolean selfOut = false;

        // The last assignment to notice wins. On the user's own entry: out gives the role notice,
        // with role 1 as civilian and anything else as undercover; otherwise voting mode gives the
        // voting notice; and speaking overrides both and shows the pass button. Another player
        // speaking sets the order notice only while selfOut is still false, so an entry after the
        // user's own out entry cannot replace it.
        for (UndercoverInfo info : undercoverInfo) {
            if (AppLike.isMyself(info.user().uid())) {
                Timber.i(info.toString());
                wordView.setText(info.word());
                if (info.out()) {
                    String role = context.getString(info.role() == 1 ? R.string.party_undercover_role_civilian : R.string.party_undercover_role_undercover);
                    notice = context.getString(R.string.party_undercover_out, role);
                    selfOut = true;
                } else if (voteMode) {
                    notice = context.getString(R.string.party_undercover_voting);
                }
                if (info.speaking() != null && info.speaking()) {
                    notice = context.getString(R.string.party_undercover_start_speaking);
                    passButton.setVisibility(View.VISIBLE);
                } else {
                    passButton.setVisibility(View.GONE);
                }
            } else if (!selfOut && info.speaking() != null && info.speaking()) {
                notice = context.getString(R.string.party_undercover_start_speaking_format, info.order());
            }
        }

        noticeView.setText(notice);

        // Non-players never see the panel. For players it follows the icon's collapsed state.
        if (selfInGame) {
            goingView.setVisibility(mIvUndercover.isSelected() ? View.GONE : View.VISIBLE);
        } else {
            goingView.setVisibility(View.GONE);
        }
    }

    /**
     * Both overloads return a new list of only the players that can be voted for and leave the
     * input unchanged. Java picks this one for ArrayList arguments.
     */
    private ArrayList<UndercoverInfo> filterVotable(ArrayList<UndercoverInfo> data) {
        ArrayList<UndercoverInfo> info = new ArrayList<>();
        for (UndercoverInfo i : data) {
            if (i.can_be_voted()) {
                info.add(i);
            }
        }
        return info;
    }

    private ArrayList<UndercoverInfo> filterVotable(List<UndercoverInfo> data) {
        ArrayList<UndercoverInfo> info = new ArrayList<>();
        for (UndercoverInfo i : data) {
            if (i.can_be_voted()) {
                info.add(i);
            }
        }
        return info;
    }

    /**
     * Sets the icon back to unselected so the next game's panel starts expanded. An open result
     * dialog is left for the next onStart to close.
     */
    public void reset() {
        state = STATE_NONE;
        selfInGame = false;
        voteMode = false;
        firstRound = true;
        panelShown = false;

        mIvUndercover.setSelected(false);
        mLlUndercover.setVisibility(View.GONE);
        if (startView != null) {
            startView.setVisibility(View.GONE);
        }

        if (mVsUndercoverGoing != null) {
            mVsUndercoverGoing.setVisibility(View.GONE);
        }

        if (voteDialog != null && voteDialog.isAdded()) {
            voteDialog.dismissDialog();
            voteDialog = null;
        }
    }
}
