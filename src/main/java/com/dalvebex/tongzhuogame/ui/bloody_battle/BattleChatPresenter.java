/*
 * Drives a battle screen's chat panel: it reads canned chat lines and fake user names from app
 * assets, relays live sync data from the websocket bus to the view and the event bus, starts the
 * battle sync socket, and shows simulated chat messages. startFakeChat posts nothing until
 * loadChatMessages has filled chatMessages, because the ticker skips every tick while that list is
 * null or empty. observeSyncData keeps onlineCount current, and that count sets both how often a
 * fake line passes and which names can be picked.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.model.knockout.types.KnockoutSyncData;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.knockout.BattleSyncEvent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleChatContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleChatView;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

@PerActivity
public class BattleChatPresenter extends BasePresenter<BattleChatView> implements BattleChatContract {

    private final EventBus eventBus;
    private final KnockoutApi knockoutApi;
    private final ThirdPartyGameRepo thirdPartyGameRepo;
    private final Context context;
    private final Gson gson;
    private final Random random;
    /**
     * Picks which asset supplies the chat lines: the coin variant file when true, the regular one
     * otherwise.
     */
    private final boolean coin;

    /**
     * Groups of interchangeable chat lines. A message index picks a group, then a random line
     * inside it. Stays null until loadChatMessages delivers.
     */
    private List<List<String>> chatMessages;
    /**
     * Assigned only when the names asset parses to a non-empty list, before any tick can reach the
     * subscriber that reads it.
     */
    private List<String> fakeUsernames;
    /**
     * Latest online_count from sync data. It stays 0 until the first KnockoutSyncData arrives, and
     * the chance filter rejects every tick while it is below 2.
     */
    private int onlineCount;

    @Inject
    BattleChatPresenter(EventBus eventBus, KnockoutApi knockoutApi, Context context, Gson gson, ThirdPartyGameRepo thirdPartyGameRepo, @Named("isCoin") boolean coin) {
        this.eventBus = eventBus;
        this.knockoutApi = knockoutApi;
        this.context = context;
        this.gson = gson;
        this.coin = coin;
        // One Random instance picks the user name, the group and the line within the group.
        this.random = new Random();
        this.thirdPartyGameRepo = thirdPartyGameRepo;
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadChatMessages() {
        // The asset read and parse run inside fromCallable, so they happen on subscription under
        // whatever schedulers rxSchedulerHelper applies. The result is not stored if the view has
        // detached by then.
        addSubscription(rx.Observable.fromCallable((Callable<List<List<String>>>) () -> {
            String json = FileDownloader.readAsset(coin ? "bloody_battle/coin_battle_chat_messages.json" : "bloody_battle/battle_chat_messages.json");
            // The token carries the List<List<String>> type, so Gson builds lists of string lists.
            return gson.fromJson(json, new NestedStringListToken(this).getType());
        }).compose(RxUtils.rxSchedulerHelper())
                .filter(l -> isViewAttached())
                .subscribe(messages -> {
                    chatMessages = messages;
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void getReviveCardCount() {
        addSubscription(knockoutApi.getReviveCardCount()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(l -> isViewAttached())
                .subscribe(reviveCardCount -> {
                    getView().showRank(reviveCardCount.count());
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void observeSyncData() {
        // onlineCount is updated in doOnNext ahead of the subscriber, and only while the view is
        // attached. Each sync is then shown and re-posted on the EventBus as a BattleSyncEvent.
        // Errors are ignored.
        addSubscription(RxWsMessageBus.getDefault().toObservable(KnockoutSyncData.class)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(l -> isViewAttached())
                .doOnNext(knockoutSyncData -> onlineCount = knockoutSyncData.online_count())
                .subscribe(knockoutSyncData -> {
                    getView().showSyncData(knockoutSyncData);
                    eventBus.post(BattleSyncEvent.of(knockoutSyncData));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void startBattleSync() {
        // Starts the socket only when rank is at least 0 and rtd_server_domain is non-empty.
        // Otherwise the stream ends with nothing started.
        addSubscription(thirdPartyGameRepo.getKnockoutInfo(true)
                .filter(knockoutData -> knockoutData.rank().intValue() >= 0)
                .map(knockoutData -> knockoutData.rtd_server_domain())
                .filter(s -> !TextUtils.isEmpty(s))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(s -> {
                    SocketUtils.startBattleSync(context, s);
                }, RxUtils.IgnoreErrorProcessor));
    }

    // Loads the fake user names, then ticks every 300 ms and posts a random chat line when the chance filter passes
    @Override
    public void startFakeChat() {
        // flatMap starts a 300 ms interval whose tick count begins at 0. onBackpressureDrop
        // discards ticks that arrive while downstream is busy.
        addSubscription(rx.Observable.fromCallable((Callable<List<String>>) () -> {
            String json = FileDownloader.readAsset("bloody_battle/knockout_fake_usernames.json");
            return gson.fromJson(json, new StringListToken(this).getType());
        }).filter(strings -> strings != null && strings.size() > 0)
                .doOnNext(strings -> fakeUsernames = strings)
                .subscribeOn(Schedulers.io())
                .flatMap(m -> rx.Observable.interval(300, TimeUnit.MILLISECONDS))
                .onBackpressureDrop()
                .filter(l -> chatMessages != null && chatMessages.size() > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(l -> isViewAttached())
                .filter(createChanceFilter())
                .subscribe(l -> {
                    // Below 100 online, the name index is drawn from 0 to onlineCount - 2. For
                    // example, 5 online gives indices 0 to 3. A tick passes the chance filter only
                    // with onlineCount at least 2, so the bound is at least 1. From 100 up, the
                    // full list is used.
                    int maxUserIndex = onlineCount < 100 ? onlineCount - 1 : fakeUsernames.size();
                    submitResult(fakeUsernames.get(random.nextInt(maxUserIndex)), random.nextInt(chatMessages.size()));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void submitResult(String name, int message) {
        // A not-yet-loaded list or an out-of-range index is ignored without showing anything.
        if (chatMessages != null && chatMessages.size() > message) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
            spannableStringBuilder.append(":  ");
            // Only the name and the ":  " separator get the color. The span is set before the line
            // is appended, and an exclusive-exclusive span does not extend over text appended
            // after its end.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE886")), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A random line from the chosen group. nextInt throws if that group is empty.
            spannableStringBuilder.append(chatMessages.get(message).get(random.nextInt(chatMessages.get(message).size())));
            getView().showMessage(spannableStringBuilder);
        }
    }

    // The more users are online, the more ticks let a fake message through
    private Func1<Long, Boolean> createChanceFilter() {
        // aLong is the interval tick index, so the modulus sets a rate. With 50 online, ticks 0,
        // 5, 10 and so on pass, one every 1.5 s. Under 10 online one passes every 3 s, under 1000
        // one every 600 ms, and from 1000 up every tick passes.
        return aLong -> {
            if (onlineCount < 2) {
                return false;
            } else if (onlineCount < 10) {
                return (aLong % 10) == 0;
            } else if (onlineCount < 100) {
                return (aLong % 5) == 0;
            } else if (onlineCount < 1000) {
                return (aLong % 2) == 0;
            }
            return true;
        };
    }
}
