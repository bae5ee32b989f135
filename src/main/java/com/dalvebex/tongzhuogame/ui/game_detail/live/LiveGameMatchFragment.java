/*
 * Runs the live matchmaking screen. It shows the user's own card and asks the server through
 * SocketUtils for an opponent. When the presenter reports a match, it fills in the opponent card
 * and launches the game. bindViews reads the game from the arguments, starts the presenter's
 * countdown and message listener, then starts matching; the presenter answers through the
 * FightView callbacks. matchType is set when matching starts and is sent in each
 * StopWsServiceEvent posted on cancel, stop or detach. For the RandomGame id, the real game is
 * first looked up by the fight's game id and handed to the parent before launch.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.call_incoming.util.CallIncomingHelper;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailView;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.FightPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.FightView;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * FightPresenter drives this view; the presenter is not built here but taken from
 * GameDetailComponent in initView.
 */
public class LiveGameMatchFragment extends BaseFragment<FightView, FightPresenter> implements FightView {

    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;

    @BindView(R.id.titleIcon)
    SimpleDraweeView mTitleIcon;

    @BindView(R.id.mSelfName)
    TextView mSelfName;

    @BindView(R.id.mSelfAgeTV)
    TextView mSelfAgeTV;

    @BindView(R.id.mPendantView)
    PendantView mPendantView;

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.mOppositPendant)
    PendantView mOppositPendant;

    @BindView(R.id.mUserName)
    TextView mUserName;

    @BindView(R.id.mAgeTV)
    TextView mAgeTV;

    @BindView(R.id.mGuideSwitcher)
    TextSwitcher mGuideSwitcher;

    @BindView(R.id.mSelfer)
    View mSelfer;

    @BindView(R.id.mPkContent)
    View mPkContent;

    @BindView(R.id.mOppositer)
    View mOppositer;

    @BindView(R.id.mBtCancel)
    View mBtCancel;

    @BindView(R.id.mGender)
    View mGender;

    @BindView(R.id.mOppositerGender)
    View mOppositerGender;

    @BindView(R.id.mRandomGameView)
    View mRandomGameView;

    @BindView(R.id.mGameIcon)
    SimpleDraweeView mGameIcon;

    @BindView(R.id.mGameName)
    TextView mGameName;

    /**
     * Filled by injection in initView. It carries the StopWsServiceEvent posts and is passed to
     * CallIncomingHelper before each game launch.
     */
    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    GameInfoRepo gameInfoRepo;

    /**
     * Guide lines that nextMatchGuide cycles through while matching; a line containing %s gets a
     * name string put into it.
     */
    @BindArray(R.array.match_guide)
    String[] mMatchGuide;

    /**
     * Resolved in bindViews and again in onViewStateRestored when the parent fragment implements
     * GameDetailView; popBackStack on it leaves the match screen.
     */
    private GameDetailView parentController;

    /**
     * Read from the arguments in bindViews. startMatch uses people matching when it is null and
     * game matching by its id otherwise.
     */
    private GameInfo gameInfo;
    private MatchUser matchUser;
    /**
     * Set by onMatchSuccess; after that, hideFightEmpty stops replacing the guide text, so the
     * success message stays on screen.
     */
    private boolean matchSuccess;
    /**
     * 1 for people matching and 2 for game matching, set in startMatch; it stays 0 until then.
     */
    private int matchType;
    /**
     * -1 means no guide line has been shown yet, so the first pick in nextMatchGuide is random.
     */
    private int guideIndex = -1;

    /**
     * Gender 1 picks the male icon and background, 2 the female ones, and any other value leaves
     * both views as they were. The number shown is DateUtils.daysSince on the birthday, clamped to
     * 0 when negative.
     */
    private void updateSelfGenderAndAge(Self self) {
        int bg = -1;
        int resId;
        switch (self.gender()) {
            case 1:
                resId = R.drawable.icon_male_white;
                bg = R.drawable.shape_game_match_male;
                break;
            case 2:
                resId = R.drawable.icon_female_white;
                bg = R.drawable.shape_game_match_female;
                break;
            default:
                resId = -1;
        }
        if (resId != -1) {
            mGender.setBackgroundResource(bg);
            mSelfAgeTV.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
        int age = DateUtils.daysSince(self.birthday());
        if (age < 0) {
            age = 0;
        }

        mSelfAgeTV.setText(String.valueOf(age));

        if (resId != -1 || age > -1) {
            mSelfAgeTV.setVisibility(View.VISIBLE);
        } else {
            mSelfAgeTV.setVisibility(View.GONE);
        }
    }

    /**
     * The key GAME_DATA_KEY must match the one bindViews reads back.
     */
    public static LiveGameMatchFragment newInstance(GameInfo gameInfo) {
        LiveGameMatchFragment gameMatchFragment = new LiveGameMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GAME_DATA_KEY", gameInfo);
        gameMatchFragment.setArguments(bundle);
        return gameMatchFragment;
    }

    /**
     * Same mapping and clamping as updateSelfGenderAndAge, applied to the opponent's gender view
     * and age text.
     */
    private void updateOpponentGenderAndAge(MatchUser self) {
        int bg = -1;
        int resId;
        switch (self.gender()) {
            case 1:
                resId = R.drawable.icon_male_white;
                bg = R.drawable.shape_game_match_male;
                break;
            case 2:
                resId = R.drawable.icon_female_white;
                bg = R.drawable.shape_game_match_female;
                break;
            default:
                resId = -1;
        }
        if (resId != -1) {
            mOppositerGender.setBackgroundResource(bg);
            mAgeTV.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
        int age = DateUtils.daysSince(self.birthday());
        if (age < 0) {
            age = 0;
        }

        mAgeTV.setText(String.valueOf(age));

        if (resId != -1 || age > -1) {
            mAgeTV.setVisibility(View.VISIBLE);
        } else {
            mAgeTV.setVisibility(View.GONE);
        }
    }

    /**
     * matchType is set together with the request, so a later StopWsServiceEvent names the kind of
     * matching that is running.
     */
    private void startMatch() {
        if (gameInfo == null) {
            SocketUtils.startMatchPeople(getContext());
            matchType = 1;
        } else {
            SocketUtils.startMatchGame(getContext(), gameInfo.id());
            matchType = 2;
        }
    }

    /**
     * The id RandomGame marks a match whose game comes from the fight data; showFightData then
     * loads that game before launching.
     */
    private boolean isRandomGame() {
        return "RandomGame".equals(gameInfo.id());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_match;
    }

    /**
     * Order matters here: parentController and gameInfo are set first, and the presenter starts
     * listening before startMatch sends the request.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        if (getParentFragment() instanceof GameDetailView) {
            parentController = (GameDetailView) getParentFragment();
        }

        // Read before any use of gameInfo below and before startMatch, which picks the match type
        // from it.
        gameInfo = getArguments().getParcelable("GAME_DATA_KEY");
        mSelfAvatar.setImageURI(AppLike.selfAvatar());
        mPendantView.setPendantURI(AppLike.selfInfo().pendant_decoration_url());
        mSelfName.setText(AppLike.selfName());
        mTitleIcon.setImageURI(gameInfo.icon_title_url());
        updateSelfGenderAndAge(AppLike.selfInfo());

        presenter.startCountdown();
        presenter.listenForMatchMessages();
        startMatch();

        // The factory builds each text view the switcher swaps between: 16sp white text, centered.
        mGuideSwitcher.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(16);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            // Full width, height of one text line.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            return textView;
        });
        // These slide animations play each time setText swaps in a new guide line.
        mGuideSwitcher.setInAnimation(getContext(), R.anim.slide_in);
        mGuideSwitcher.setOutAnimation(getContext(), R.anim.slide_out);
        playEnterAnimation();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled answer to request 1024 leaves the match
        // screen.
        if (requestCode == 1024 &&
                resultCode == Activity.RESULT_CANCELED) {
            if (parentController != null) {
                parentController.popBackStack();
            }
        }
    }

    /**
     * Also reached through showFightEmpty. It posts the stop event for the current matchType, then
     * leaves the match screen through the parent.
     */
    @OnClick(R.id.mBtCancel)
    public void onCancel() {
        eventBus.post(new StopWsServiceEvent(matchType));
        parentController.popBackStack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching posts the stop event too, so the matching request ends however the screen is
        // left.
        eventBus.post(new StopWsServiceEvent(matchType));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping posts the same event; after onCancel it can be posted again here.
        eventBus.post(new StopWsServiceEvent(matchType));
    }

    /**
     * Resolves the parent controller again if it is still null when view state is restored.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (parentController == null) {
            if (getParentFragment() instanceof GameDetailView) {
                parentController = (GameDetailView) getParentFragment();
            }
        }
    }

    /**
     * The presenter calling this ends matching the same way the cancel button does.
     */
    @Override
    public void showFightEmpty() {
        onCancel();
    }

    /**
     * Each call shows the next guide line, but only until a match has succeeded.
     */
    @Override
    public void hideFightEmpty() {
        if (!matchSuccess) {
            mGuideSwitcher.setText(nextMatchGuide());
        }
    }

    @Override
    public void showFightError(String error) {
        mAvatar.setImageURI(error);
    }

    /**
     * Fills in the opponent card first. It then either resolves the random game or launches the
     * chosen game after a delay.
     */
    @Override
    public void showFightData(FightData fightData) {
        Timber.d("fightSuccess - uid" + fightData.user().uid());

        onMatchSuccess(fightData.user());

        if (isRandomGame()) {
            loadRandomGame(fightData);
        } else {
            startDoubleMatchPlay(fightData, gameInfo);
        }

    }

    /**
     * A collaboration match waits 2000 ms and a fight waits 1000 ms, leaving the success state on
     * screen before the launch. setMatch here always receives real, while fights pass the fight's
     * user_type.
     */
    @Override
    public void showCollaborationData(CollaborationData collaborationData) {
        Timber.d("collaborationSuccess - uid" + collaborationData.user().uid());

        onMatchSuccess(collaborationData.user());

        mAvatar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the fragment has lost its activity; in that case,
                // or without a game, nothing launches.
                if (getActivity() != null && gameInfo != null) {
                    CallIncomingHelper.dispatchCallEnd(eventBus,
                            () -> GameLauncher.with(LiveGameMatchFragment.this)
                                    .setGameWithTag(
                                            gameInfo,
                                            "double_match",
                                            collaborationData.collaboration().server_url(),
                                            statisticRepo.getRecordId()
                                    )
                                    .setMatch(
                                            collaborationData.user(),
                                            collaborationData.collaboration().id(),
                                            collaborationData.collaboration().room_id(),
                                            "real"
                                    )
                                    .setMuted(true)
                                    .launch());
                }
            }
        }, 2000);
    }

    /**
     * gameInfo here is the parameter, which for random games is the looked-up game rather than the
     * field.
     */
    private void startDoubleMatchPlay(FightData fightData, GameInfo gameInfo) {
        mAvatar.postDelayed(() -> {
            if (getActivity() != null) {
                if (gameInfo != null) {
                    // The launch is tagged double_match and muted; the fight's server URL, id and
                    // room id, plus the record id, are passed to GameLauncher.
                    CallIncomingHelper.dispatchCallEnd(eventBus, () ->
                            GameLauncher.with(LiveGameMatchFragment.this)
                                    .setGameWithTag(
                                            gameInfo,
                                            "double_match",
                                            fightData.fight().server_url(),
                                            statisticRepo.getRecordId()
                                    )
                                    .setMatch(
                                            fightData.user(),
                                            fightData.fight().id(),
                                            fightData.fight().room_id(),
                                            fightData.user_type()
                                    )
                                    .setMuted(true)
                                    .launch());
                }
            }

        }, 1000);
    }

    @Override
    protected void initView() {
        GameDetailComponent detailComponent = getComponent(GameDetailComponent.class);
        detailComponent.injectLiveGameMatchFragment(this);
        presenter = detailComponent.getDialogHelper();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Looks up the game by the fight's game_id from the cache, on RxUtils schedulers. On error,
     * IgnoreErrorProcessor receives it and the launch step below is never reached.
     */
    private void loadRandomGame(FightData fightData) {
        gameInfoRepo.getGameInfoCacheById(fightData.fight().game_id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(gameInfo -> {
                    // The parent is cast to LiveGameDetailControllerFragment, so this path needs
                    // that exact parent type.
                    LiveGameDetailControllerFragment liveGameDetailControllerFragment =
                            (LiveGameDetailControllerFragment) getParentFragment();
                    liveGameDetailControllerFragment.setRandomGameInfo(gameInfo);
                    mRandomGameView.setVisibility(View.VISIBLE);
                    mGameIcon.setImageURI(gameInfo.icon_url());
                    mGameName.setText(gameInfo.name());
                    startDoubleMatchPlay(fightData, gameInfo);
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Marks the match as done. setMatching(false) and matchSuccess stop the guide updates, and the
     * cancel button is hidden so the match can no longer be cancelled.
     */
    private void onMatchSuccess(MatchUser matchUser) {

        this.matchUser = matchUser;

        presenter.setMatching(false);
        matchSuccess = true;

        mGuideSwitcher.setText(resources.getString(R.string.match_success));
        mBtCancel.setVisibility(View.INVISIBLE);

        // The avatar is requested at the 120 size through ImageUtils.get120Url.
        mAvatar.setImageURI(ImageUtils.get120Url(matchUser.avatar_url()));
        mOppositPendant.setPendantURI(matchUser.pendant_decoration_url());
        mUserName.setText(matchUser.username());

        updateOpponentGenderAndAge(matchUser);
    }

    // Starts at a random guide line, then cycles through them in order.
    private String nextMatchGuide() {
        String guide;
        if (guideIndex == -1) {
            guideIndex = new Random().nextInt(mMatchGuide.length);
        } else {
            // With 5 guide lines, a first random pick of 3 gives 3, then 4, then wraps to 0 and 1
            // on later calls.
            guideIndex++;
            if (guideIndex >= mMatchGuide.length) {
                guideIndex = 0;
            }
        }
        guide = mMatchGuide[guideIndex];
        // A line with %s gets the male name string for a female user and the female name string
        // otherwise.
        return guide.contains("%s")
                ? String.format(guide, AppLike.selfInfo().isFemale() ?
                getString(R.string.name_of_male) : getString(R.string.name_of_female))
                : guide;
    }

    // Slides the own card in from the right, then fades in the opponent side.
    private void playEnterAnimation() {

        // Start offset is half the screen width less 80dp. For example, a screen 1080 px wide at
        // 3x density gives 540 - 240 = 300 px; the card slides from there back to its place over
        // 300 ms.
        int translation = DisplayUtils.getDeviceWidth() / 2 - DisplayUtils.dpToPx(80);

        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
                translation, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The opponent card and the PK content appear only after the slide ends, each
                // undimmed over 200 ms.
                ViewAnimations.undimView(mOppositer, 200);
                ViewAnimations.undimView(mPkContent, 200);
                mOppositer.setVisibility(View.VISIBLE);
                mPkContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSelfer.startAnimation(animation);
    }


}
