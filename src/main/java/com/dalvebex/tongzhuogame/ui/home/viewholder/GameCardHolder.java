/*
 * Binds a map of games, keyed by slot name, onto a home-screen card. The card has a claw-doll row,
 * single and double challenge cards, three promotion cards and a knockout card, and each card
 * whose key is absent is hidden. bindGames copies the map into games, which the click handlers and
 * the periodic refresh read later. While subscribed, a three-second timer adds a random avatar and
 * rewrites the challenge cards' player-count hints; onPause stops it, and onResume or bindGames
 * starts it. Every click goes through the context's SafeActionHandler to start the matching
 * activity.
 */
package com.dalvebex.tongzhuogame.ui.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.SafeActionHandler;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.widget.GameCardView;
import com.dalvebex.tongzhuogame.utils.widget.RandomAvatarListView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class GameCardHolder extends BaseViewHolder2 {

    @BindView(R.id.mTvDollName)
    TextView mTvDollName;
    @BindView(R.id.mDollRandomAvatar)
    RandomAvatarListView mDollRandomAvatar;
    @BindView(R.id.mCVSingleInfinity)
    GameCardView mCVSingleInfinity;
    @BindView(R.id.mCVDoubleInfinity)
    GameCardView mCVDoubleInfinity;

    @BindView(R.id.mGameAd0)
    GameCardView mGameAd0;
    @BindView(R.id.mGameAd1)
    GameCardView mGameAd1;
    @BindView(R.id.mGameAd2)
    GameCardView mGameAd2;

    @BindView(R.id.mGameAdContainer)
    View mGameAdContainer;
    @BindView(R.id.mCVActivity)
    GameCardView mCVActivity;
    @BindView(R.id.mLyClawDoll)
    View mLyClawDoll;

    /**
     * Source of the jitter added to the player-count hints on each refresh.
     */
    Random random;
    private Context context;
    /**
     * Own copy of the last bound map, cleared and refilled by bindGames, so later changes to the
     * caller's map don't reach the click handlers or the refresh.
     */
    private Map<String, GameData> games = new HashMap<>();
    /**
     * Stays null if the view's context does not implement SafeActionHandler, and release clears
     * it; the click handlers call it without a check, so clicks need a live host.
     */
    private SafeActionHandler safeActionHost;

    public GameCardHolder(View v) {
        super(v);
        context = v.getContext();
        if (context instanceof SafeActionHandler) {
            safeActionHost = (SafeActionHandler) context;
        }
        random = new Random();
    }

    private void scheduleRefresh() {
        // The first tick comes three seconds after subscribing. Registering through
        // addSubscription lets unsubscribeAll in onPause and bindGames stop the timer.
        addSubscription(Observable.interval(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    mDollRandomAvatar.addRandomAvatar();
                    refreshPlayerCounts();
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void refreshPlayerCounts() {
        // The jitter bound depends on the local hour: 50 before 9:00, 150 from then on.
        int duration = org.threeten.bp.ZonedDateTime.now().getHour() < 9 ? 50 : 150;

        // isShown also requires every ancestor to be visible, so hidden cards skip the update.
        if (mCVSingleInfinity.isShown() && games.containsKey("ChallengeSingle")) {
            // nextInt(2d) - d falls in [-d, d-1]; at 10:00 that is -150 to 149. Since r_online is
            // 0, the hint shows this value itself, which can be negative.
            int variation = random.nextInt(duration * 2) - duration;
            int r_online = 0;
            mCVSingleInfinity.setHint(context.getString(R.string.player_count_single_formatter, r_online + variation));
        }

        if (mCVDoubleInfinity.isShown() && games.containsKey("Challenge")) {
            int variation = random.nextInt(duration * 2) - duration;
            int r_online = 0;
            mCVDoubleInfinity.setHint(context.getString(R.string.player_count_formatter, r_online + variation));
        }
    }

    @Override
    public void release() {
        super.release();
        safeActionHost = null;
    }

    public void onPause() {
        unsubscribeAll();
    }

    public void onResume() {
        scheduleRefresh();
    }

    public void bindGames(Map<String, GameData> games) {
        // Cancels the running timer before the scheduleRefresh at the end, so repeated binds keep
        // a single timer.
        unsubscribeAll();
        this.games.clear();
        this.games.putAll(games);

        // The doll row needs both an entry and isValid; otherwise it is hidden.
        if (this.games.containsKey("Doll") && this.games.get("Doll").isValid()) {
            mLyClawDoll.setVisibility(View.VISIBLE);
            mTvDollName.setText(this.games.get("Doll").name());
            mDollRandomAvatar.showRandomAvatars();
        } else {
            mLyClawDoll.setVisibility(View.GONE);
        }

        if (this.games.containsKey("ChallengeSingle")) {
            // The hint starts at a count of 0 until the first refresh tick rewrites it.
            mCVSingleInfinity.bindGame(this.games.get("ChallengeSingle"), context.getString(R.string.player_count_single_formatter, 0));
        } else {
            mCVSingleInfinity.setVisibility(View.GONE);
        }

        if (this.games.containsKey("Challenge")) {
            mCVDoubleInfinity.bindGame(this.games.get("Challenge"), context.getString(R.string.player_count_formatter, 0));
        } else {
            mCVDoubleInfinity.setVisibility(View.GONE);
        }

        if (this.games.containsKey("PromotionPageMore0")) {
            mGameAd0.bindGame(this.games.get("PromotionPageMore0"), this.games.get("PromotionPageMore0").icon_big_url());
        } else {
            mGameAd0.setVisibility(View.GONE);
        }

        if (this.games.containsKey("PromotionPageMore1")) {
            mGameAd1.bindGame(this.games.get("PromotionPageMore1"), this.games.get("PromotionPageMore1").icon_big_url());
            // Only slots 1 and 2 make the container visible; slot 0 alone leaves it as it was.
            mGameAdContainer.setVisibility(View.VISIBLE);
        } else {
            mGameAd1.setVisibility(View.GONE);
        }


        if (this.games.containsKey("PromotionPageMore2")) {
            mGameAd2.bindGame(this.games.get("PromotionPageMore2"), this.games.get("PromotionPageMore2").icon_big_url());
            mGameAdContainer.setVisibility(View.VISIBLE);
        } else {
            mGameAd2.setVisibility(View.GONE);
        }

        if (this.games.containsKey("Knockout")) {
            mCVActivity.bindGame(this.games.get("Knockout"), context.getString(R.string.win_money_easy));
        } else {
            mCVActivity.setVisibility(View.GONE);
        }

        scheduleRefresh();
    }

    @OnClick(R.id.mCVSingleInfinity)
    public void onLyInfinitySingleClick() {
        safeActionHost.safeAction(() -> context.startActivity(GameChallengeSingleActivity.getInstance(context)));
    }

    @OnClick(R.id.mCVDoubleInfinity)
    public void onLyInfinityDoubleClick() {
        safeActionHost.safeAction(() -> context.startActivity(GameChallengeActivity.getInstance(context)));
    }

    @OnClick({R.id.mGameAd0, R.id.mGameAd1, R.id.mGameAd2})
    public void onCVHydzzClick(View v) {
        String trackKey;
        // Any id other than slots 1 and 2 falls back to slot 0.
        switch (v.getId()) {
            case R.id.mGameAd1:
                trackKey = "PromotionPageMore1";
                break;
            case R.id.mGameAd2:
                trackKey = "PromotionPageMore2";
                break;
            default:
                trackKey = "PromotionPageMore0";
                break;
        }

        // A click on a slot with no bound game does nothing.
        if (games.get(trackKey) == null) {
            return;
        }

        String finalTrackKey = trackKey;
        // The lambda looks the game up again, so it uses the map as it stands when the action
        // runs.
        safeActionHost.safeAction(() -> {
            context.startActivity(DynamicActFullScreenActivity.newIntent(context, games.get(finalTrackKey).html_url()));
            AppLike.getTrackManager().trackEvent("ad_click_in_more_page",
                    StatisticJsonBuilder.idJson(games.get(finalTrackKey).id()));
        });
    }

    @OnClick(R.id.mCVActivity)
    public void onCVActivityClick() {
        // Casts context to HomeActivity, so this card works only inside that activity. The battle
        // screen opens only when AccountRestrictions lets the current user through.
        safeActionHost.safeAction(() -> AccountRestrictions
                .runIfNotRestricted(context, ((HomeActivity) context).getSupportFragmentManager(), AppLike.selfInfo(),
                        () -> context.startActivity(BloodyBattleActivity.newIntent(context))));
    }

    @OnClick(R.id.mLyClawDoll)
    public void onLyClawDollClick() {
        // Both the doll entry and its html_url must be present; isValid is not rechecked here.
        if (games.get("Doll") == null) {
            return;
        }

        if (games.get("Doll").html_url() == null) {
            return;
        }

        safeActionHost.safeAction(
                () -> context.startActivity(PlayClawDollActivity.newIntent(context, games.get("Doll"))));
    }
}
