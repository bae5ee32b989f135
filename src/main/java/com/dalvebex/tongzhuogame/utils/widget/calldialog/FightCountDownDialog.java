/*
 * Confirms a match by showing both users and the game, counting down, reporting the match to a
 * listener and closing. For a fixed game, setUpViews starts the countdown at once. For a random
 * game, it loads a list from GameInfoRepo; when RandomGameView finishes with it, or the load
 * fails, showGameInfo reveals the real game, and 500 ms later it fades the list, pops the icon and
 * scales in the countdown frame, and the end of that scale-in starts the countdown. onAttach finds
 * the listener, and destroyed stops late callbacks.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.utils.widget.randomgame.RandomGameView;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class FightCountDownDialog extends BaseDialogFragment {

    private static final float DIM_AMOUNT = 0.2f;

    @BindView(R.id.mFromAvatar)
    SimpleDraweeView mFromAvatar;
    @BindView(R.id.mFromName)
    TextView mFromName;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mGameImage)
    SimpleDraweeView mGameImage;
    @BindView(R.id.mGameName)
    TextView mGameName;
    @BindView(R.id.mCountDownFl)
    FrameLayout mCountDownFl;
    @BindView(R.id.mCountDownImage)
    ImageView mCountDownImage;
    @BindView(R.id.mRandomGameView)
    RandomGameView mRandomGameView;
    @BindView(R.id.game_type)
    ImageView mGameTypeImage;

    /**
     * Filled by injectDependencies; used only to load the random-game list.
     */
    @Inject
    GameInfoRepo mGameInfoRepo;

    private OnMatchConfirmListener listener;
    MatchUser matchUser;
    GameInfo mGameInfo;
    /**
     * Read from the arguments; picks the immediate countdown or the random-game reveal in
     * setUpViews.
     */
    boolean mIsRandom;
    private boolean destroyed;

    /**
     * Shared by every instance of this class and separate from the Doudizhu flag; true from
     * setUpViews until tick 0 or onDestroyView.
     */
    private static boolean sCounting;

    /**
     * Reached as RandomGameView's callback or directly after a load error; replaces the
     * random-game label with the real name and icon.
     */
    private void showGameInfo() {
        if (destroyed) {
            return;
        }
        mGameName.setText(mGameInfo.name());
        mGameImage.setImageURI(Uri.parse(mGameInfo.icon_url()));

        // fade random game view and show count down frame
        mRandomGameView.postDelayed(() -> {
            animateGameImage();
            fadeRandomGameView();
            showCountDownFrame();
        }, 500);
    }

    private void showCountDownFrame() {
        if (destroyed) {
            return;
        }
        mCountDownFl.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(180);
        valueAnimator.addUpdateListener(animation -> {
            float scaleValue = (float) animation.getAnimatedValue();
            if (!destroyed && mCountDownFl != null) {
                mCountDownFl.setScaleX(scaleValue);
                mCountDownFl.setScaleY(scaleValue);
            }
        });
        // The countdown starts only after the 180 ms scale-in ends, so the frame is fully shown
        // for the first tick.
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateCountDownImage();
                startCountDown();
            }
        });
        valueAnimator.start();
    }

    private void animateCountDownImage() {
        if (destroyed) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.5f, 1.2f, 1.0f);
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(animation -> {
            float scaleValue = (float) animation.getAnimatedValue();
            if (!destroyed && mCountDownImage != null) {
                mCountDownImage.setScaleX(scaleValue);
                mCountDownImage.setScaleY(scaleValue);
            }
        });
        valueAnimator.start();
    }

    private void animateGameImage() {
        if (destroyed) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(180);
        // Scales from a point 40 dp in from the left edge and centred vertically, while alpha and
        // scale both run from 0 to 1.
        mGameImage.setPivotX(DisplayUtils.dpToPx(40));
        mGameImage.setPivotY(mGameImage.getHeight() / 2);
        valueAnimator.addUpdateListener(animation -> {
            float scaleValue = (float) animation.getAnimatedValue();
            if (!destroyed && mGameImage != null) {
                mGameImage.setAlpha(scaleValue);
                mGameImage.setScaleX(scaleValue);
                mGameImage.setScaleY(scaleValue);
            }
        });
        valueAnimator.start();
    }

    private void fadeRandomGameView() {
        if (destroyed) {
            return;
        }
        mRandomGameView.stopLightAnimation();
        // Dims the list to 0.3 alpha instead of hiding it.
        mRandomGameView.animate().alpha(0.3f).setDuration(180).start();
    }

    private void loadRandomGames() {
        addSubscription(mGameInfoRepo.getDoubleGameInfo("im_gameroom", true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(gameInfos -> gameInfos != null && gameInfos.size() > 29)
                .map(gameInfos -> {
                    // Removes the target game by equals if it is present, so it appears only once
                    // after the next step.
                    gameInfos.remove(mGameInfo);
                    return gameInfos;
                })
                .map(gameInfos -> { // put target game to random list
                    // Keeps the first 28 items and inserts the target at index 27, before the last
                    // one. For example, 30 games in leaves 29 or 30 after removal, and the result
                    // is 29 items with the target second to last.
                    List<GameInfo> games = gameInfos.subList(0, 28);
                    games.add(games.size() - 1, mGameInfo);
                    return games;
                })
                .subscribe(games -> mRandomGameView.showGames(games, this::showGameInfo), throwable -> showGameInfo()));
    }

    public static boolean isCounting() {
        return sCounting;
    }

    private void startCountDown() {
        addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                .take(3) // three ticks, mapped to 2, 1, 0
                .map(aLong -> 2 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (destroyed) {
                        return;
                    }
                    sCounting = aLong > 0;
                    if (aLong == 2) {
                        mCountDownImage.setImageResource(R.drawable.im_fight_count_down_two);
                        animateCountDownImage();
                    } else if (aLong == 1) {
                        mCountDownImage.setImageResource(R.drawable.im_fight_count_down_one);
                        animateCountDownImage();
                    } else {
                        // Only the matched user is reported; the game is not passed.
                        listener.onMatchConfirmed(matchUser);
                        dismissAllowingStateLoss();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    protected void injectDependencies() {
        // Requires a parent fragment whose activity implements HasComponent; the runtime type of
        // the component decides which inject overload fills mGameInfoRepo.
        Object component = ((HasComponent) getParentFragment().getActivity()).getComponent();
        if (component instanceof ConversationComponent) {
            ((ConversationComponent) component).inject(this);
        }
        if (component instanceof FeedComponent) {
            ((FeedComponent) component).inject(this);
        }
    }

    @Override
    protected void setUpViews(View root) {
        // Set before either branch, so the random-game reveal also counts as counting.
        sCounting = true;
        mFromAvatar.setImageURI(Uri.parse(ImageUtils.get120Url(matchUser.avatar_url())));
        mFromName.setText(matchUser.username());
        mAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
        mName.setText(AppLike.selfName());
        // Random branch: the icon stays transparent and the countdown frame hidden until
        // showGameInfo brings them in.
        if (mIsRandom) {
            mGameName.setText(getContext().getString(R.string.im_random_game));
            mRandomGameView.setAlpha(1f);
            mGameImage.setAlpha(0f);
            mCountDownFl.setVisibility(View.GONE);
            mGameTypeImage.setImageResource(R.drawable.ic_game_random);
            loadRandomGames();
        } else {
            mGameName.setText(mGameInfo.name());
            mGameImage.setImageURI(Uri.parse(mGameInfo.icon_url()));
            // Only the "collaboration" type changes the badge; other types keep the layout's
            // image.
            if (TextUtils.equals(mGameInfo.type(), "collaboration")) {
                mGameTypeImage.setImageResource(R.drawable.ic_collaboration_with);
            }
            animateCountDownImage();
            startCountDown();
        }
        destroyed = false;
    }

    @Override
    protected int getDialogHeight() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_fight_height);
    }

    @Override
    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_fight_width);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fight_count_down;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity takes precedence over the parent fragment; with neither, the dialog
        // dismisses itself at attach time.
        if (context instanceof OnMatchConfirmListener) {
            listener = (OnMatchConfirmListener) context;
        } else if (getParentFragment() instanceof OnMatchConfirmListener) {
            listener = (OnMatchConfirmListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Keys must match newInstance; mGameInfo is needed in both branches of setUpViews.
        matchUser = bundle.getParcelable("matchUser");
        mGameInfo = bundle.getParcelable("mGameInfo");
        mIsRandom = bundle.getBoolean("mIsRandom");
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isDraggable() {
        return false;
    }

    @Override
    protected void onDialogShown() {

    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        sCounting = false;
        // Stops the list's light animation before super tears the view down, in case the reveal
        // never ran.
        mRandomGameView.stopLightAnimation();
        super.onDestroyView();

    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public static FightCountDownDialog newInstance(MatchUser matchUser, GameInfo mGameInfo, boolean mIsRandom) {
        FightCountDownDialog dialog = new FightCountDownDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchUser", matchUser);
        bundle.putParcelable("mGameInfo", mGameInfo);
        bundle.putBoolean("mIsRandom", mIsRandom);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void showDialog(FragmentManager manager) {
        // Uses a fixed tag, so every instance is registered under the same name.
        show(manager, "FightCountDownDialog");
    }

    public interface OnMatchConfirmListener {
        void onMatchConfirmed(MatchUser matchUser);
    }
}
