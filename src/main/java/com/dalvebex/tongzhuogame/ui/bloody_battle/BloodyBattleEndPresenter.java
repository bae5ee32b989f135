/*
 * Presenter for the end-of-battle screen: it fetches the competition result and the user's record
 * from KnockoutApi, shows the prize, then cycles the winners through the view as avatar danmaku.
 * Every stream is registered with addSubscription from BasePresenter. Successful results are
 * filtered by isViewAttached, so a detached view gets none of them. The coinMode flag, fixed at
 * construction, picks both the prize scaling and the message format. Danmaku items are built per
 * tick by two factory functions: one loads the winner's round avatar, the other turns the bitmap
 * into a styled DanMuModel.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.anbetter.danmuku.model.DanMuModel;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.model.knockout.types.CompetitionResult;
import com.dalvebex.model.knockout.types.KnockoutRecord;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleEndContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleEndView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

@PerActivity
public class BloodyBattleEndPresenter extends BasePresenter<BloodyBattleEndView> implements BloodyBattleEndContract {

    private static final int MAX_WINNERS = 100;

    private final EventBus eventBus;
    private final Context context;
    private final KnockoutApi knockoutApi;
    private final boolean coinMode;

    /**
     * Border and bubble colours, chosen by tick index modulo six; for example, tick 7 uses the
     * second entry.
     */
    private String[] danmakuColors = {
            "#7000E4", "#FF68A2", "#77D1BC", "#FFC76C", "#2CBAE0", "#FF6259"
    };

    @Inject
    BloodyBattleEndPresenter(EventBus eventBus,
                             Context context,
                             KnockoutApi knockoutApi,
                             @Named("isCoin") boolean coinMode) {
        this.eventBus = eventBus;
        this.context = context;
        this.knockoutApi = knockoutApi;
        this.coinMode = coinMode;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadCompetitionResult(String competitionId) {
        addSubscription(knockoutApi.getCompetitionResult(competitionId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    // In coin mode the prize is shown as-is; otherwise it is divided by 100, so an
                    // avg_prize of 1250 shows as 12.5. The winner danmaku only starts after a
                    // successful result.
                    if (coinMode)
                        getView().showPrize(result.avg_prize());
                    else
                        getView().showPrize(result.avg_prize() / 100f);

                    showWinnerDanmaku(result);
                }, e -> {
                    // Any failure sends -1 to showPrize, then hands the error to the shared ignore
                    // handler.
                    getView().showPrize(-1f);
                    RxUtils.IgnoreErrorProcessor.call(e);
                }));
    }


    @Override
    public void loadUserRecord(String competitionId) {
        addSubscription(knockoutApi.getUserRecord(competitionId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> getView().showRecord(record), e -> {
                    // Only an error whose code is 21905 reaches the view, as a null record. Any
                    // other error is dropped and the view is left as it was.
                    if (RetrofitUtils.getErrorCode(e) == 21905) {
                        getView().showRecord((KnockoutRecord) null);
                    }
                }));
    }

    private void showWinnerDanmaku(CompetitionResult result) {
        // No winners means no timer: a null or empty list returns before anything is subscribed,
        // which also keeps the modulo in the factory functions from dividing by zero.
        if (result.win_users() == null || result.win_users().size() == 0) {
            return;
        }

        // Ticks every two seconds, with the first tick after two seconds, and never completes on
        // its own. Each tick becomes one avatar load, and the buffer holds finished items if the
        // main thread falls behind.
        addSubscription(Observable.interval(2L, TimeUnit.SECONDS)
                .flatMap(createWinnerDanmakuFunc(result))
                .onBackpressureBuffer((long) Integer.MAX_VALUE)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((DanMuModel l) -> getView().showDanmaku(l), RxUtils.IgnoreErrorProcessor));
    }

    Func1<Long, Observable<DanMuModel>> createWinnerDanmakuFunc(CompetitionResult result) {
        // The tick picks the winner by modulo, so with 3 winners, ticks 0, 1, 2, 3 show winners 0,
        // 1, 2, 0. The avatar URL becomes a circle thumbnail sized 38 dp. A load that yields null
        // is filtered out, so that tick shows nothing rather than a message without an avatar.
        return integer -> {
            return com.dalvebex.tongzhuogame.utils.ImageUtils.loadBitmap(
                    Uri.parse(ImageUtils.getCircleThumbUrl(result.win_users()
                            .get(integer.intValue() % result.win_users().size())
                            .avatar_url(), com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 38))), true)
                    .onBackpressureDrop()
                    .filter(bitmap -> bitmap != null)
                    .map(createDanmakuItem(integer, result));
        };
    }

    Func1<Bitmap, DanMuModel> createDanmakuItem(Long aLong, CompetitionResult result) {
        return bitmap -> {
            // Uses the same tick modulo as the avatar lookup, so the name always belongs to the
            // avatar loaded for this tick.
            String nickname = result.win_users()
                    .get(aLong.intValue() % result.win_users().size())
                    .username();
            // Names longer than 7 characters are cut to 7 plus three dots: a 10-character name
            // shows its first 7 characters, then the dots. A name of exactly 7 characters stays
            // whole.
            if (nickname.length() > 7) {
                nickname = nickname.substring(0, 7) + "...";
            }
            String message;
            // Same scaling as the prize display: the raw value in coin mode, divided by 100
            // otherwise.
            if (coinMode)
                message = String.format(context.getString(R.string.bloody_battle_end_danmu_coin_formatter),
                        nickname,
                        result.avg_prize());
            else
                message = String.format(context.getString(R.string.bloody_battle_end_danmu_formatter),
                        nickname,
                        result.avg_prize() / 100f);

            DanMuModel l = new DanMuModel();
            l.setDisplayType(1);
            l.setPriority(50);

            l.marginLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 30);
            // One colour is picked per tick and used for both the avatar ring and the text
            // background, so the two always match.
            int borderColor = Color.parseColor(danmakuColors[aLong.intValue() % danmakuColors.length]);
            l.avatarHeight = l.avatarWidth = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 38);
            l.avatarStrokesColor = borderColor;
            l.avatarStrokesWidth = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 1.5f);
            l.avatar = bitmap;

            l.textSize = com.anbetter.danmuku.model.utils.DimensionUtil.spToPx(context, 16);
            l.textColor = Color.WHITE;
            l.textMarginLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 10);
            l.text = message;

            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DisplayUtils.dp2px(2));
            background.setColor(borderColor);
            l.textBackground = background;
            l.textBackgroundMarginLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 15);

            l.textBackgroundPaddingLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 10);
            l.textBackgroundPaddingTop = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 4);
            l.textBackgroundPaddingBottom = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 4);
            l.textBackgroundPaddingRight = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 10);

            return l;
        };
    }
}
