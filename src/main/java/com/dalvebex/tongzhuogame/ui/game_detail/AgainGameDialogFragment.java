/*
 * Shows the local player and the opponent from mGameResultEvent side by side. It then fetches that
 * fight's result from FightsApi and fills in each side's point change and win, loss or draw badge.
 * A timer button counts down from 30, and tapping it sends a repeat request for the same game
 * through SocketUtils. MessageBody values from RxWsMessageBus are watched, and one of type fight
 * opens PlayGameActivity with mGameData. Both bundle fields must be bound before onViewCreated
 * runs.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.TimerButton;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.game_detail.di.FragmentInjector;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;
import com.zalnevex.autobundle.AutoBundleField;

import javax.inject.Inject;

public class AgainGameDialogFragment extends BaseDialogFragment {

    @AutoBundleField
    GameResultEvent mGameResultEvent;
    @AutoBundleField
    GameData mGameData;
    @BindView(R.id.mTbTimer)
    TimerButton mTbTimer;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mOpAvatar)
    SimpleDraweeView mOpAvatar;
    @BindView(R.id.mTvResult)
    TextView mTvResult;
    @BindView(R.id.mTvName)
    TextView mTvName;
    @BindView(R.id.mTvOpResult)
    TextView mTvOpResult;
    @BindView(R.id.mTvOpName)
    TextView mTvOpName;
    @Inject
    FightsApi fightsApi;
    @Inject
    org.greenrobot.eventbus.EventBus eventBus;
    @BindString(R.string.again_game_time_formatter)
    String again_game_time_formatter;
    @BindString(R.string.wait_again_game_time_formatter)
    String wait_again_game_time_formatter;

    /**
     * Dialog size in dp; getDialogWidth and getDialogHeight convert these to pixels.
     */
    private static final int DIALOG_WIDTH_DP = 277;
    private static final int DIALOG_HEIGHT_DP = 374;

    @Override
    protected void injectDependencies() {
        getComponent(FragmentInjector.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.again_game_dialog_layout;
    }

    @Override
    protected int getDialogWidth() {
        // applyDimension scales by screen density and the int cast drops the fraction, so 277 dp
        // at density 1.5 gives 415.5, returned as 415.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_WIDTH_DP,
                t().getDisplayMetrics());
    }

    @Override
    protected int getDialogHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DIALOG_HEIGHT_DP,
                t().getDisplayMetrics());
    }

    @Override
    protected void onViewCreated(View view) {
        mAvatar.setImageURI(Uri.parse(App.selfAvatar()));
        // The opponent's avatar and name are read from mGameResultEvent.fightData().user() without
        // checks, so that chain must be non-null here.
        mOpAvatar.setImageURI(Uri.parse(mGameResultEvent.fightData().user().avatar_url()));
        mTvName.setText(App.selfName());
        mTvOpName.setText(mGameResultEvent.fightData().user().username());
        loadFightResult();
        // This formatter is replaced by the waiting formatter once the user taps the button in
        // onAgianGameClick.
        mTbTimer.setTimerFormatter(b(R.string.again_game_time_formatter));
        mTbTimer.setTimeEndStr(b(R.string.again_game_time));
        mTbTimer.setTimeEndAction(this::onTimeEnd);
        mTbTimer.startTimer(30);
        mTbTimer.setEnabled(true);
        subscribeToFightMessages();
    }

    void onTimeEnd(Boolean b) {
        b();
    }

    private void loadFightResult() {
        // The fight id comes from the event that opened the dialog. Results pass through
        // shouldShowResult before showFightResult, and network errors go to
        // RxUtils.NetErrorProcessor instead of the views.
        addSubscription(fightsApi.fightResult(mGameResultEvent.fightData().fight().id()).a(RxUtils.rxSchedulerHelper())
                .n(this::shouldShowResult)
                .b(this::showFightResult, RxUtils.NetErrorProcessor));
    }

    Boolean shouldShowResult(FightResult fightResult) {
        return !z();
    }

    private void subscribeToFightMessages() {
        addSubscription(RxWsMessageBus.getDefault().toObservable(MessageBody.class)
                .a(rx.a.b.a_2.a())
                .b(this::onMessageBody, RxUtils.IgnoreErrorProcessor));
    }

    void onMessageBody(MessageBody body) {
        // Only messages whose type is exactly fight are acted on, and their data must be a
        // FightData or the cast throws ClassCastException.
        if (TextUtils.equals(body.getType(), "fight")) {
            startGame((FightData) body.getData());
        }
    }

    private void showFightResult(FightResult result) {
        // A draw shows the draw badge and +0 on both sides without reading the point-change
        // fields.
        if (TextUtils.equals(result.result_type(), "draw")) {
            mTvResult.setBackgroundResource(R.drawable.ic_draw);
            mTvOpResult.setBackgroundResource(R.drawable.ic_draw);
            mTvOpResult.setText("+0");
            mTvResult.setText("+0");
        } else {
            // Positive changes get an explicit plus sign while zero and negatives print as they
            // are, so 5 shows +5, 0 shows 0 and -3 shows -3.
            if (result.win_point_change() > 0) {
                mTvResult.setText("+" + String.valueOf(result.win_point_change()));
            } else {
                mTvResult.setText(String.valueOf(result.win_point_change()));
            }
            if (result.opposite_win_point_change() > 0) {
                mTvOpResult.setText("+" + String.valueOf(result.opposite_win_point_change()));
            } else {
                mTvOpResult.setText(String.valueOf(result.opposite_win_point_change()));
            }
            // The null check guards the boxed winner uid before it is unboxed; with no winner uid,
            // the local player gets the failure badge and the opponent the victory badge.
            if (result.result_winner_uid() != null && App.selfUid() == result.result_winner_uid()) {
                mTvResult.setBackgroundResource(R.drawable.ic_victory);
                mTvOpResult.setBackgroundResource(R.drawable.ic_failure);
            } else {
                mTvResult.setBackgroundResource(R.drawable.ic_failure);
                mTvOpResult.setBackgroundResource(R.drawable.ic_victory);
            }
        }
    }

    private void startGame(FightData fightData) {
        // user_type real passes 0 and ai passes 2 to PlayGameActivity.newIntent; any other type
        // opens nothing, yet b() is still called.
        if (TextUtils.equals(fightData.user_type(), "real")) {
            a(PlayGameActivity.newIntent(q(), mGameData, 0, fightData));
        } else if (TextUtils.equals(fightData.user_type(), "ai")) {
            a(PlayGameActivity.newIntent(q(), mGameData, 2, fightData));
        }
        b();
    }

    @Override
    protected void stopWsService() {
        // The event code follows the original opponent's type: 3 for real, and 4 for anything
        // else, a null type included.
        if (TextUtils.equals(mGameResultEvent.fightData().user_type(), "real")) {
            eventBus.d(new StopWsServiceEvent(3));
        } else {
            eventBus.d(new StopWsServiceEvent(4));
        }
    }

    @OnClick(R.id.mBtClose)
    public void onClickClick() {
        b();
    }

    @OnClick(R.id.mTbTimer)
    public void onAgianGameClick() {
        // A real opponent is addressed by uid; any other type uses the AI request with the
        // opponent's username and avatar URL from the original fight data.
        if (TextUtils.equals(mGameResultEvent.fightData().user_type(), "real")) {
            SocketUtils.startAgainGame(q(), mGameResultEvent.fightData().fight().game_id(),
                    mGameResultEvent.fightData().user().uid());
        } else {
            SocketUtils.startAgainGameWithAI(q(), mGameResultEvent.fightData().fight().game_id(),mGameResultEvent.fightData().user().username(),
                    mGameResultEvent.fightData().user().avatar_url());
        }
        // Disabling the button stops repeat requests, since a disabled view gets no clicks, and
        // the countdown text switches to the waiting formatter.
        mTbTimer.setEnabled(false);
        mTbTimer.setTimerFormatter(b(R.string.wait_again_game_time_formatter));
    }
}
