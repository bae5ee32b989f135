package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import android.content.Context;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the party themes the user owns (the theme bag).
 */
public class PartyThemePresenter extends BasePresenter<PartyLivePresenter> implements PartyThemeView {

    private final Context context;
    private final ScreenLiveApi screenLiveApi;
    private final SelfInfoApi selfInfoApi;
    private final Gson gson;

    PartyThemePresenter(Context context, ScreenLiveApi screenLiveApi, SelfInfoApi selfInfoApi, Gson gson) {
        this.context = context;
        this.screenLiveApi = screenLiveApi;
        this.selfInfoApi = selfInfoApi;
        this.gson = gson;
    }

    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    public void loadThemes() {
        addSubscription(screenLiveApi.getExclusiveThemeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(themes -> {
                    if (isViewAttached()) {
                        getView().showThemes(themes);
                    }
                }, RxUtils.NetErrorProcessor));
    }
}
