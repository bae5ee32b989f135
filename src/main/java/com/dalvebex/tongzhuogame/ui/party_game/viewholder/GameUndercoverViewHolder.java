/*
 * Drives the "undercover" game panel of a party room from server messages: a start or waiting
 * panel, a panel shown during play with the user's word, a notice and a pass button, plus dialogs
 * for voting and the final result. The panels come from two ViewStubs. Each is inflated the first
 * time it is needed and only shown or hidden after that. State, selfPresent, voting, speaking and
 * panelToggled are shared across the update methods and the icon click, and refreshGoingView is
 * the common step that fills the play panel. Open dialogs are kept in fields so later messages can
 * refresh or dismiss them, and reset() returns everything to idle.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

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
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverCreateDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverResultDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverVoteDialog;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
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

public class GameUndercoverViewHolder extends BaseViewHolder2 {

  private static final int STATE_IDLE = 0;          // 不显示游戏界面
  private static final int STATE_START = 1;          // 游戏等待界面
  private static final int STATE_GOING = 2;          // 游戏中开始发言，投票，投票后

  private PartyGameFragment fragment;
  private Context context;

  /**
   * Stays true until the first in-game update, which schedules a delayed auto-collapse instead of
   * collapsing at once; reset() sets it back.
   */
  private boolean firstUpdate = true;
  /**
   * Only STATE_START and STATE_GOING change what the icon click toggles; in STATE_IDLE a present
   * user's click does nothing.
   */
  private int state;
  private boolean speaking;
  /**
   * True when the user last opened a panel with the icon; while set, the play panel is not
   * collapsed automatically for a user who is not speaking.
   */
  private boolean panelToggled;
  /**
   * Only ever set to true by checkSelfPresent; only reset() clears it, so a later list without the
   * user does not.
   */
  private boolean selfPresent;
  /**
   * Makes refreshGoingView show the voting notice for a user who is not out.
   */
  private boolean voting;

  private View startView;
  private TextView startLabel;
  private View goingView;
  private TextView noticeTv;
  private TextView wordTv;  // 卧底的词
  /**
   * Assigned only when the play panel is first inflated in refreshGoingView.
   */
  private Button passBtn;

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

  private UndercoverVoteDialog voteDialog;
  private UndercoverResultDialog resultDialog;

  public GameUndercoverViewHolder(PartyGameFragment fragment, View itemView) {
    super(itemView);
    this.fragment = fragment;
    context = fragment.getContext();
  }

  /**
   * Sets the flag when any entry is the current user; it never clears it.
   */
  private void checkSelfPresent(List<UndercoverInfo> list) {
    for (UndercoverInfo info : list) {
      if (AppLike.isMyself(info.user().uid())) {
        selfPresent = true;
      }
    }
  }

  /**
   * A null speaking value counts as not speaking, and if the user has no entry, the previous value
   * is kept.
   */
  private void updateSpeaking(List<UndercoverInfo> list) {
    for (UndercoverInfo info : list) {
      if (AppLike.isMyself(info.user().uid())) {
        speaking = info.speaking() != null && info.speaking();
      }
    }
  }

  /*游戏开始*/
  public void onGoingUpdate(WsMessage<List<UndercoverInfo>> message) {
    state = STATE_GOING;
    voting = false;
    checkSelfPresent(message.getData());
    mLlUndercover.setVisibility(View.VISIBLE);

    // A new speaking round closes any vote dialog still on screen.
    if (voteDialog != null && voteDialog.isAdded()) {
      voteDialog.dismissDialog();
      voteDialog = null;
    }

    if (startView != null) {
      startView.setVisibility(View.GONE);
    }
    // refreshGoingView sets the panel's visibility from the icon's selected state; the speaking
    // logic below may then override it.
    refreshGoingView(message.getData());

    if (selfPresent) {
      mIvUndercoverRule.setVisibility(View.VISIBLE);
    } else {
      mIvUndercoverRule.setVisibility(View.GONE);
    }

    updateSpeaking(message.getData());
    // Both speaking and panelToggled are checked again when the 5 s timer fires, because updates
    // in between can change them.
    if (firstUpdate) {  // 首次更新时如果自己不在发言，5s后收起卧底面板
      if (!speaking) {
        addSubscription(Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
              if (!speaking && !panelToggled) {  // self not speaking and the panel is not clicked by user
                goingView.setVisibility(View.GONE);
                mIvUndercover.setSelected(true);
              }
            }, RxUtils.IgnoreErrorProcessor));
      }
      firstUpdate = false;
    } else {
      // On later updates, a speaking user always gets the panel opened; otherwise it collapses
      // unless the user opened it by hand.
      if (speaking) {
        goingView.setVisibility(View.VISIBLE);
        mIvUndercover.setSelected(false);
      } else if (!panelToggled) { // self not speaking and the panel is not clicked by user
        goingView.setVisibility(View.GONE);
        mIvUndercover.setSelected(true);
      }
    }
  }

  // 房间内游戏准备开始界面
  public void onStartUpdate(WsMessage<List<UndercoverInfo>> message) {
    state = STATE_START;
    voting = false;
    checkSelfPresent(message.getData());

    // Closes the previous round's result dialog when a new round is being set up.
    if (resultDialog != null && resultDialog.isAdded()) {
      resultDialog.dismissDialog();
      resultDialog = null;
    }

    mLlUndercover.setVisibility(View.VISIBLE);
    if (selfPresent) {
      // A ViewStub can be inflated only once, so later calls reuse startView and only change its
      // visibility.
      if (startView == null) {
        startView = mVsUndercoverStart.inflate();
        startLabel = startView.findViewById(R.id.mTvUndercoverLable);
      } else {
        startView.setVisibility(View.VISIBLE);
      }
      startLabel.setText(context.getString(R.string.party_undercover_start_notice));
      mIvUndercoverRule.setVisibility(View.VISIBLE);
    } else {
      mIvUndercoverRule.setVisibility(View.GONE);
      if (startView != null) {
        startView.setVisibility(View.GONE);
      }
    }
  }

  // 等待开始界面
  public void showWaiting() {
    // Unlike onStartUpdate, this shows the panel without checking selfPresent and leaves state
    // unchanged.
    if (resultDialog != null && resultDialog.isAdded()) {
      resultDialog.dismissDialog();
      resultDialog = null;
    }

    mLlUndercover.setVisibility(View.VISIBLE);
    if (startView == null) {
      startView = mVsUndercoverStart.inflate();
      startLabel = startView.findViewById(R.id.mTvUndercoverLable);
    } else {
      startView.setVisibility(View.VISIBLE);
    }
    startLabel.setText(context.getString(R.string.party_undercover_waitting_notice));
    mIvUndercoverRule.setVisibility(View.VISIBLE);
  }

  // 刷新游戏界面的投票状态
  public void onVotingUpdate(WsMessage<ArrayList<UndercoverInfo>> message) {
    // Refreshes a vote dialog that is already open with only the players who can be voted for; it
    // never opens a new one.
    voting = true;
    refreshGoingView(message.getData());

    if (voteDialog != null && voteDialog.isAdded()) {
      voteDialog.refreshPlayers(filterVotable(message.getData()));
    }
  }

  @OnClick(R.id.mIvUndercover)
  public void onUndercoverClick() {
    // A selected icon means its panel is collapsed. Opening a panel sets panelToggled, and closing
    // it clears the flag. Users who are not in the game get the rules dialog instead.
    if (selfPresent) {
      switch (state) {
        case STATE_START:
          if (startView != null) {
            if (startView.getVisibility() == View.VISIBLE) {
              startView.setVisibility(View.GONE);
              mIvUndercover.setSelected(true);
              panelToggled = false;
            } else {
              startView.setVisibility(View.VISIBLE);
              mIvUndercover.setSelected(false);
              panelToggled = true;
            }
          }
          break;
        case STATE_GOING:
          if (goingView != null) {
            if (goingView.getVisibility() == View.VISIBLE) {
              goingView.setVisibility(View.GONE);
              mIvUndercover.setSelected(true);
              panelToggled = false;
            } else {
              goingView.setVisibility(View.VISIBLE);
              mIvUndercover.setSelected(false);
              panelToggled = true;
            }
          }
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
   * Opens the vote dialog only when the current user's entry has can_vote.
   */
  public void showVoteDialog(WsMessage<ArrayList<UndercoverInfo>> message) {
    voting = true;
    refreshGoingView(message.getData());

    ArrayList<UndercoverInfo> data = message.getData();
    boolean canVote = false;
    for (UndercoverInfo info : data) {
      if (AppLike.isMyself(info.user().uid()) && info.can_vote()) {
        canVote = true;
      }
    }

    if (canVote) {
      voteDialog = UndercoverVoteDialog.newInstance(filterVotable(data), null, fragment.isManager());
      voteDialog.show(fragment.getChildFragmentManager(), "UndercoverVoteDialog");
      voteDialog.setRoundId(LiveStateHolder.getRoomInfo().id());
    }
  }

  /**
   * Needs the play panel to have been inflated, since passBtn is assigned there.
   */
  public void hidePassButton() {
    passBtn.setVisibility(View.GONE);
  }

  public void showResult(WsMessage<UndercoverResult> message) {
    resultDialog = UndercoverResultDialog.newInstance(message.getData());
    resultDialog.show(fragment.getChildFragmentManager(), "UndercoverResultDialog");
    // Tapping a player in the result dialog starts a seat operation for that player in the current
    // room.
    resultDialog.setUserClickListener(model ->
        fragment.onSeatOperation(model.uid(), String.valueOf(LiveStateHolder.getRoomInfo().id()), false));
  }

  public void onVoteResultUpdate(WsMessage<UndercoverResult> message) {
    voting = false;
    refreshGoingView(message.getData().list());

    // An open vote dialog is reused to show the outcome; otherwise a new one is opened with the
    // result title.
    if (voteDialog != null && voteDialog.isAdded()) {
      voteDialog.showResult(message.getData().message_title(), filterVotable(message.getData().list()));
    } else {
      voteDialog = UndercoverVoteDialog.newInstance(filterVotable(message.getData().list()),
          message.getData().message_title(), fragment.isManager());
      voteDialog.show(fragment.getChildFragmentManager(), "UndercoverVoteDialog");
      voteDialog.setRoundId(LiveStateHolder.getRoomInfo().id());
    }
  }

  private void refreshGoingView(List<UndercoverInfo> data) {
    // The play panel is inflated only once. Its pass button goes through throttleFirst, so at most
    // one click per second reaches passSpeaking.
    if (goingView == null) {
      goingView = mVsUndercoverGoing.inflate();
      passBtn = goingView.findViewById(R.id.mBtUndercoverPass);
      RxView.clicks(passBtn)
          .throttleFirst(1, TimeUnit.SECONDS)
          .subscribeOn(AndroidSchedulers.mainThread())
          .subscribe(aVoid -> fragment.passSpeaking(), RxUtils.IgnoreErrorProcessor);
      noticeTv = goingView.findViewById(R.id.mTvUndercoverNotice);
      wordTv = goingView.findViewById(R.id.mTvUndercoverWord);
    }

    // An empty notice clears the text when the user is not out, not voting and nobody is speaking.
    String notice = "";
    boolean selfOut = false;
    // The result depends on list order, because selfOut affects only the entries after the user's
    // own. With [A speaking, self out], A's notice is written first and then replaced by the out
    // text. With [self out, A speaking], A is skipped and the out text stays.
    for (final UndercoverInfo info : data) {
      if (AppLike.isMyself(info.user().uid())) {
        Timber.i(info.toString());
        wordTv.setText(info.word());
        if (info.out()) {
          // Role 1 gives the civilian string, and any other value gives the undercover string.
          String role = context.getString(info.role() == 1 ? R.string.party_undercover_role_civilian : R.string.party_undercover_role_undercover);
          notice = context.getString(R.string.party_undercover_out, role);
          selfOut = true;
        } else if (voting) {
          notice = context.getString(R.string.party_undercover_voting);
        }

        // The user's own speaking turn overrides the out or voting notice and is the only case
        // that shows the pass button.
        if (info.speaking() != null && info.speaking()) {
          notice = context.getString(R.string.party_undercover_start_speaking);
          passBtn.setVisibility(View.VISIBLE);
        } else {
          passBtn.setVisibility(View.GONE);
        }
      } else if (!selfOut && info.speaking() != null && info.speaking()) {
        notice = context.getString(R.string.party_undercover_start_speaking_format, info.order());
      }
    }

    noticeTv.setText(notice);

    if (selfPresent) {
      goingView.setVisibility(mIvUndercover.isSelected() ? View.GONE : View.VISIBLE);
    } else {
      goingView.setVisibility(View.GONE);
    }
  }

  /**
   * Both overloads return a new list of the entries with can_be_voted and leave the input
   * unchanged. Arguments typed as ArrayList pick this one.
   */
  private ArrayList<UndercoverInfo> filterVotable(ArrayList<UndercoverInfo> all) {
    ArrayList<UndercoverInfo> votable = new ArrayList<>();
    for (UndercoverInfo item : all) {
      if (item.can_be_voted()) {
        votable.add(item);
      }
    }
    return votable;
  }

  private ArrayList<UndercoverInfo> filterVotable(List<UndercoverInfo> all) {
    ArrayList<UndercoverInfo> votable = new ArrayList<>();
    for (UndercoverInfo item : all) {
      if (item.can_be_voted()) {
        votable.add(item);
      }
    }
    return votable;
  }

  /*游戏结束*/
  public void reset() {
    state = STATE_IDLE;
    selfPresent = false;
    voting = false;
    firstUpdate = true;
    panelToggled = false;
    mIvUndercover.setSelected(false);
    mLlUndercover.setVisibility(View.GONE);
    if (startView != null) {
      startView.setVisibility(View.GONE);
    }
    // After inflation, ViewStub.setVisibility applies to the inflated view, so this hides the play
    // panel.
    if (mVsUndercoverGoing != null) {
      mVsUndercoverGoing.setVisibility(View.GONE);
    }
    if (voteDialog != null && voteDialog.isAdded()) {
      voteDialog.dismissDialog();
      voteDialog = null;
    }
  }
}
