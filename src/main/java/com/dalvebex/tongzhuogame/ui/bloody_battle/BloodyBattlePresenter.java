/*
 * Presenter for the pre-battle tips screen. It loads a list of tip strings from a bundled JSON
 * file and keeps feeding them to the view as coloured text danmaku, checks the new-invitation-code
 * status to enable the start button, and relays VIP info. Each stream is registered with
 * addSubscription from BasePresenter. loadBattleTips must run first, since showDanmaku reads the
 * tips field that it fills.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;

import com.anbetter.danmuku.model.DanMuModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleTipsContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleTipsView;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class BloodyBattlePresenter extends BasePresenter<BloodyBattleTipsView> implements BloodyBattleTipsContract {

    private final EventBus eventBus;
    private final Context context;
    private final Gson gson;
    private final InviteApi inviteApi;
    private final boolean coinMode;

    private String[] danmakuColors = {
            "#7000E4", "#FF68A2", "#77D1BC", "#FFC76C", "#2CBAE0", "#FF6259"
    };

    /**
     * Set once loadBattleTips has parsed the JSON and null until then. It must be non-empty,
     * because indexes are taken modulo its size.
     */
    private List<String> tips;

    @Inject
    BloodyBattlePresenter(EventBus eventBus,
                          Context context,
                          KnockoutApi knockoutApi,
                          Gson gson,
                          InviteApi inviteApi,
                          @Named("isCoin") boolean coinMode) {
        this.eventBus = eventBus;
        this.context = context;
        this.gson = gson;
        this.inviteApi = inviteApi;
        this.coinMode = coinMode;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadBattleTips() {
        // The coin flag picks which bundled file is read; either file is parsed with Gson as a
        // JSON array of strings.
        addSubscription(Observable.fromCallable((Callable<List<String>>) () -> {
            String json;
            if (coinMode) {
                json = FileDownloader.readResourceFile("bloody_battle/coin_battle_tips.json");
            } else {
                json = FileDownloader.readResourceFile("bloody_battle/battle_tips.json");
            }
            return gson.<List<String>>fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        })
                .doOnNext(tips -> BloodyBattlePresenter.this.tips = tips)
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(strings -> {
                    // Two random indexes in 0..99 give an immediate pair of messages, reduced
                    // modulo the list and colour sizes. For example, r1 = 57 with 20 tips shows
                    // tip 17 with colour entry 3.
                    Random random = new Random();
                    int r1 = random.nextInt(100);
                    int r2 = random.nextInt(100);
                    showDanmaku(r1);
                    showDanmaku(r2);
                })
                .flatMap(aVoid -> Observable.interval(1500L, TimeUnit.MILLISECONDS))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aLong -> showDanmaku(aLong.intValue()), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Builds one text-only danmaku; the same index selects both the tip and the background colour,
     * each by its own modulo.
     */
    private void showDanmaku(int index) {
        DanMuModel l = new DanMuModel();
        l.setDisplayType(1);
        l.setPriority(50);
        l.marginLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 30);
        l.textSize = com.anbetter.danmuku.model.utils.DimensionUtil.spToPx(context, 20);
        l.textColor = Color.WHITE;
        l.textMarginLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 10);
        l.text = tips.get(index % tips.size());

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DisplayUtils.dp2px(2));
        background.setColor(Color.parseColor(danmakuColors[index % danmakuColors.length]));
        l.textBackground = background;

        l.textBackgroundPaddingLeft = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 10);
        l.textBackgroundPaddingTop = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 4);
        l.textBackgroundPaddingBottom = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 4);
        l.textBackgroundPaddingRight = com.anbetter.danmuku.model.utils.DimensionUtil.dpToPx(context, 10);

        // Nothing here checks isViewAttached, unlike observeVipInfo.
        getView().showDanmaku(l);
    }

    @Override
    public void checkInvitationCode() {
        // The response's success flag directly enables or disables the start button. Errors go to
        // the ignore handler and leave the button unchanged.
        addSubscription(inviteApi.checkHasUsedNewInvitationCode()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> getView().setStartEnabled(result.success()), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void observeVipInfo() {
        // Forwards each VIP update on the main thread only while a view is attached; updates that
        // arrive while detached are dropped, not queued.
        addSubscription(AppLike.getInstance().observeVipInfo()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(vipInfo -> {
                    if (isViewAttached()) {
                        getView().showVipInfo(vipInfo);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }
}
