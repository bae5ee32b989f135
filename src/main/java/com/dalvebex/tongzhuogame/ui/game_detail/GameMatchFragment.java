/*
 * Runs the matchmaking screen: it shows the user's own profile at once, then asks the socket
 * service to start matching, either for people or for one game. It also starts the presenter's
 * countdown and match-message listener. The presenter reports back through the FightView
 * callbacks: hideFightEmpty rotates guide text, showFightEmpty leaves the screen, and
 * showFightData or showCollaborationData fill in the opponent and, after a delay, launch the game
 * through GameLauncher. Whenever the fragment is cancelled, stopped or destroyed, it posts a
 * StopWsServiceEvent carrying matchType. It leaves by popping the parent GameDetailView's back
 * stack.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter is not injected but taken from GameDetailComponent in initView, and it drives this
 * screen only through the FightView methods below.
 */
public class GameMatchFragment extends BaseFragment<FightView, FightPresenter> implements FightView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @BindView(R.id.mAgeTV)
    TextView mAgeTV;

    @BindView(R.id.mSelfAgeTV)
    TextView mSelfAgeTV;
    @BindView(R.id.mBtCancel)
    View mBtCancel;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.titleIcon)
    SimpleDraweeView mTitleIcon;
    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mOppositer)
    View mOppositer;
    @BindView(R.id.mGuideSwitcher)
    TextSwitcher mGuideSwitcher;
    @BindView(R.id.mPkContent)
    View mPkContent;
    @BindView(R.id.mSelfer)
    View mSelfer;
    @BindView(R.id.mSelfName)
    TextView mSelfName;
    @BindView(R.id.mOppositerGender)
    View mOppositerGender;
    @BindView(R.id.mGender)
    View mGender;
    @BindArray(R.array.match_guide)
    String[] mMatchGuide;
    @BindView(R.id.mPendantView)
    PendantView mPendantView;
    @BindView(R.id.mOppositPendant)
    PendantView mOppositPendant;

    @BindView(R.id.mRandomGameView)
    View mRandomGameView;
    @BindView(R.id.mGameIcon)
    SimpleDraweeView mGameIcon;
    @BindView(R.id.mGameName)
    TextView mGameName;

    /**
     * Read from the arguments in bindViews; null means people matching (matchType 1), otherwise
     * game matching by its id (matchType 2).
     */
    private GameInfo gameInfo;
    /**
     * Stays 0 until startMatch succeeds; it is sent with every StopWsServiceEvent so the service
     * knows which match to stop.
     */
    private int matchType;
    /**
     * Once true, hideFightEmpty no longer replaces the guide text, so the success message stays on
     * screen.
     */
    private boolean matchSuccess;
    /**
     * Parent fragment when it implements GameDetailView; resolved in bindViews and again in
     * onViewStateRestored if still null.
     */
    private GameDetailView gameHost;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    SelfInfoApi selfInfoApi;
    @Inject
    GameInfoRepo gameInfoRepo;
    /**
     * -1 means no guide text has been shown yet, so the next call picks a random starting entry.
     */
    private int guideIndex = -1;
    private MatchUser matchUser;

    /**
     * The game is stored under "GAME_DATA_KEY" and read back in bindViews; passing null makes the
     * screen match people instead of a game.
     */
    public static GameMatchFragment newInstance(GameInfo data) {
        GameMatchFragment fragment = new GameMatchFragment();
        Bundle args = new Bundle();
        args.putParcelable("GAME_DATA_KEY", data);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injects the @Inject fields and sets presenter; bindViews calls presenter methods, so
        // both must be done before it runs.
        GameDetailComponent gameDetailComponent = getComponent(GameDetailComponent.class);
        gameDetailComponent.injectGameMatchFragment(this);
        presenter = gameDetailComponent.getDialogHelper();
    }

    /**
     * The presenter's "no match" outcome is handled like a press on cancel: stop matching and
     * leave.
     */
    @Override
    public void showFightEmpty() {
        onCancel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024: request code of the game screen started from here
        if (requestCode == 1024 && resultCode == Activity.RESULT_CANCELED) {
            // Only a cancelled result from the game screen takes this fragment off the host's back
            // stack.
            if (gameHost != null) {
                gameHost.popBackStack();
            }
        }
    }

    @OnClick(R.id.mBtCancel)
    public void onCancel() {
        // Stops the matching service before leaving and records the close for tracking.
        eventBus.post(new StopWsServiceEvent(matchType));
        gameHost.popBackStack();
        AppLike.getTrackManager().trackEvent("start_game_close");
    }

    @Override
    public void onDestroy() {
        // Stopping again here covers exits that never went through onCancel.
        eventBus.post(new StopWsServiceEvent(matchType));
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matching is stopped as soon as the screen leaves the foreground, so the stop event may
        // be posted several times for one match.
        eventBus.post(new StopWsServiceEvent(matchType));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (gameHost == null && getParentFragment() instanceof GameDetailView) {
            gameHost = (GameDetailView) getParentFragment();
        }
    }

    @Override
    public void hideFightEmpty() {
        // Each call advances the guide text while matching is still going on.
        if (!matchSuccess) {
            mGuideSwitcher.setText(nextGuideText());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_match;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (getParentFragment() instanceof GameDetailView) {
            gameHost = (GameDetailView) getParentFragment();
        }

        // gameInfo must be read before startMatch, which picks the match type from it.
        gameInfo = getArguments().getParcelable("GAME_DATA_KEY");
        mSelfAvatar.setImageURI(AppLike.selfAvatar());
        mPendantView.setPendantURI(AppLike.selfInfo().pendant_decoration_url());
        mSelfName.setText(AppLike.selfName());
        mTitleIcon.setImageURI(gameInfo.icon_title_url());
        updateSelfInfo(AppLike.selfInfo());

        // Starts the presenter's countdown and listener, then sends the match request; results
        // arrive through showFightData, showCollaborationData, hideFightEmpty or showFightEmpty.
        presenter.startCountdown();
        presenter.listenForMatchMessages();
        startMatch();

        // TextSwitcher swaps between two views made by this factory: white, 16sp, centred text
        // that fills the width.
        mGuideSwitcher.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(16);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return textView;
        });

        mGuideSwitcher.setInAnimation(getContext(), R.anim.slide_in);
        mGuideSwitcher.setOutAnimation(getContext(), R.anim.slide_out);
        // Starts the slide-in of the user's own panel; the opponent side appears when it ends.
        playEnterAnimation();
    }

    @Override
    public void showFightError(String error) {
        mAvatar.setImageURI(error);
    }

    /**
     * With no game it matches people (type 1); otherwise it matches on the game id (type 2). If
     * starting the service throws, the error is only logged and matchType keeps its earlier value.
     */
    private void startMatch() {
        if (gameInfo == null) {
            SocketUtils.startMatchPeople(getContext());
            matchType = 1;
        } else {
            try {
                SocketUtils.startMatchGame(getContext(), gameInfo.id());
                matchType = 2;
            } catch (Exception ex) {
                Timber.e(ex, "start service error, catch oppo crash");
            }
        }
    }

    /**
     * The id "RandomGame" means the match decides the game, so its real id comes from the fight
     * data.
     */
    private boolean isRandomGame() {
        return "RandomGame".equals(gameInfo.id());
    }

    /**
     * Cycles through the match_guide array from a random start, for example with four entries: 2,
     * 3, then 4 wraps to 0. An empty array makes Random.nextInt throw.
     */
    private String nextGuideText() {
        if (guideIndex == -1) {
            Random random = new Random();
            guideIndex = random.nextInt(mMatchGuide.length);
        } else {
            guideIndex += 1;
            if (guideIndex >= mMatchGuide.length) {
                guideIndex = 0;
            }
        }
        String result = mMatchGuide[guideIndex];
        // Entries with %s get a gender name: name_of_male when the user is female, otherwise
        // name_of_female.
        if (result.contains("%s")) {
            String selfGender = AppLike.selfInfo().isFemale() ?
                    getString(R.string.name_of_male) :
                    getString(R.string.name_of_female);
            result = String.format(result, selfGender);
        }
        return result;
    }

    /**
     * Gender 1 uses the male icon and background, 2 the female ones; any other value leaves both
     * unchanged.
     */
    private void updateSelfInfo(Self user) {
        int gender = user.gender();
        int genderDrawable = -1;
        int background = -1;
        if (gender == 1) {
            genderDrawable = R.drawable.icon_male_white;
            background = R.drawable.shape_game_match_male;
        } else if (gender == 2) {
            genderDrawable = R.drawable.icon_female_white;
            background = R.drawable.shape_game_match_female;
        }
        if (genderDrawable != -1) {
            mGender.setBackgroundResource(background);
            mSelfAgeTV.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, 0, 0, 0);
        }

        // The value comes from DateUtils.daysSince on the birthday; negative results are shown as
        // 0.
        int age = DateUtils.daysSince(user.birthday());
        if (age < 0) {
            age = 0;
        }
        mSelfAgeTV.setText(String.valueOf(age));

        if (genderDrawable == -1 && age <= -1) {
            mSelfAgeTV.setVisibility(View.GONE);
        } else {
            mSelfAgeTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same steps as updateSelfInfo, but writes to the opponent's gender badge and age text.
     */
    private void updateOpponentInfo(MatchUser user) {
        int gender = user.gender();
        int genderDrawable = -1;
        int background = -1;
        if (gender == 1) {
            genderDrawable = R.drawable.icon_male_white;
            background = R.drawable.shape_game_match_male;
        } else if (gender == 2) {
            genderDrawable = R.drawable.icon_female_white;
            background = R.drawable.shape_game_match_female;
        }
        if (genderDrawable != -1) {
            mOppositerGender.setBackgroundResource(background);
            mAgeTV.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, 0, 0, 0);
        }

        int age = DateUtils.daysSince(user.birthday());
        if (age < 0) {
            age = 0;
        }
        mAgeTV.setText(String.valueOf(age));

        if (genderDrawable == -1 && age <= -1) {
            mAgeTV.setVisibility(View.GONE);
        } else {
            mAgeTV.setVisibility(View.VISIBLE);
        }
    }

    private void playEnterAnimation() {
        // dx is half the screen width minus 80dp, e.g. 1080px width at density 3 gives 540 - 240 =
        // 300px, so the panel starts that far right and slides back to its place over 300ms.
        int dx = DisplayUtils.getDeviceWidth() / 2 - DisplayUtils.dpToPx(80);
        TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, dx, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        ta.setDuration(300);
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide, the opponent panel and PK content fade in over 200ms and are
                // made visible.
                ViewAnimations.undimView(mOppositer, 200);
                ViewAnimations.undimView(mPkContent, 200);
                mOppositer.setVisibility(View.VISIBLE);
                mPkContent.setVisibility(View.VISIBLE);
            }
        });
        mSelfer.startAnimation(ta);
    }

    /**
     * Stops the presenter's matching state and hides cancel, so a matched user can no longer back
     * out from this screen; the opponent's avatar, pendant, name, gender and age are then filled
     * in.
     */
    private void onMatchSuccess(MatchUser targetUser) {
        matchUser = targetUser;
        presenter.setMatching(false);
        matchSuccess = true;
        mGuideSwitcher.setText(resources.getString(R.string.match_success));
        mBtCancel.setVisibility(View.INVISIBLE);
        mAvatar.setImageURI(ImageUtils.get120Url(targetUser.avatar_url()));
        mOppositPendant.setPendantURI(targetUser.pendant_decoration_url());
        mUserName.setText(targetUser.username());
        updateOpponentInfo(targetUser);
    }

    private void launchPlayGame(FightData fightSuccessData, GameInfo gameInfo) {
        // Waits 1000ms so the success state is visible; it skips launching if the fragment is no
        // longer attached or no game is known.
        mAvatar.postDelayed(() -> {
            if (getActivity() == null) {
                return;
            }
            if (gameInfo != null) {
                // The game launches only through CallIncomingHelper.dispatchCallEnd's callback,
                // tagged "double_match", with the fight's server URL, id, room id and the matched
                // user's type.
                CallIncomingHelper.dispatchCallEnd(eventBus, () -> {
                    GameLauncher.with(this)
                            .setGameWithTag(gameInfo, "double_match", fightSuccessData.fight().server_url(),
                                    statisticRepo.getRecordId())
                            .setMatch(fightSuccessData.user(), fightSuccessData.fight().id(),
                                    fightSuccessData.fight().room_id(), fightSuccessData.user_type()).launch();
                });
            }
        }, 1000);
    }

    /**
     * Looks up the cached game by the fight's game_id on the schedulers from RxUtils, hands it to
     * the parent, shows its icon and name, then launches it. Errors are ignored, so a failed
     * lookup launches nothing.
     */
    private void loadRandomGame(final FightData fightData) {
        gameInfoRepo.getGameInfoCacheById(fightData.fight().game_id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(gameInfo -> {
                    ((GameDetailControllerFragment) getParentFragment()).setRandomGameInfo(gameInfo);
                    mRandomGameView.setVisibility(View.VISIBLE);
                    mGameIcon.setImageURI(gameInfo.icon_url());
                    mGameName.setText(gameInfo.name());
                    launchPlayGame(fightData, gameInfo);
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void showFightData(FightData fightData) {
        Timber.d("fightSuccess - uid" + fightData.user().uid() + "match_game:" + fightData.fight().game_id());
        onMatchSuccess(fightData.user());
        // A random game must be resolved to the matched game before launching; otherwise the
        // chosen game is launched directly.
        if (isRandomGame()) {
            loadRandomGame(fightData);
        } else {
            launchPlayGame(fightData, gameInfo);
        }
    }

    @Override
    public void showCollaborationData(CollaborationData collaborationData) {
        // Collaboration matches use a 2000ms delay and always launch with user type "real", taking
        // the server URL, id and room id from the collaboration.
        Timber.d("collaborationSuccess - uid" + collaborationData.user().uid());

        onMatchSuccess(collaborationData.user());

        mAvatar.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                if (gameInfo != null) {
                    CallIncomingHelper.dispatchCallEnd(eventBus, () -> {
                        GameLauncher.with(GameMatchFragment.this)
                                .setGameWithTag(gameInfo, "double_match", collaborationData.collaboration()
                                        .server_url(), statisticRepo.getRecordId())
                                .setMatch(collaborationData.user(), collaborationData.collaboration()
                                        .id(), collaborationData.collaboration().room_id(), "real").launch();
                    });
                }
            }
        }, 2000);
    }
}
