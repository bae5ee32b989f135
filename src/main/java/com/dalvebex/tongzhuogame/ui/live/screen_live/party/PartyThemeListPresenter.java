package com.dalvebex.tongzhuogame.ui.live.screen_live.party;

import android.content.Context;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads all party themes; the list seen is stored as PARTY_THEME_LIST, which the create screen
 * compares with the server's list to show its "new" badge.
 */
public class PartyThemeListPresenter extends BasePresenter<PartyLivePresenter> implements PartyLiveView {

    private final Context context;
    private final ScreenLiveApi screenLiveApi;
    private final Gson gson;

    PartyThemeListPresenter(Context context, ScreenLiveApi screenLiveApi, Gson gson) {
        this.context = context;
        this.screenLiveApi = screenLiveApi;
        this.gson = gson;
    }

    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    public void loadThemes() {
        addSubscription(screenLiveApi.getThemeList()
                .subscribeOn(Schedulers.io())
                .doOnNext(themes -> PreferenceHelper.putString("PARTY_THEME_LIST", gson.toJson(themes)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(themes -> {
                    if (isViewAttached()) {
                        getView().showThemes(themes);
                    }
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void showPartyClosed() {
        unsubscribeAll();
    }
}
