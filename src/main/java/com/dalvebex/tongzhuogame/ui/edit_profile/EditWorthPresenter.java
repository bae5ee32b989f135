/*
 * Loads and saves the per-minute voice-chat price for a user and reports the amount to a
 * VoiceChatPriceResultView. Both methods follow the same chain: a network observable passed
 * through rxSchedulerHelper, dropped if no view is attached, then the view is given
 * getPer_minute_amount of the returned VoiceChatPrice. Errors go to NetErrorProcessor. Saving goes
 * through SelfInfoApi and loading through UserInfoApi.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.types.VoiceChatPrice;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceChatPriceResultView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.VoiceChatPriceView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class EditWorthPresenter extends BasePresenter<VoiceChatPriceResultView> implements VoiceChatPriceView {

    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;
    private final UserInfoApi userInfoApi;

    @Inject
    EditWorthPresenter(EventBus eventBus, SelfInfoApi selfInfoApi, UserInfoApi userInfoApi) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
        this.userInfoApi = userInfoApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void updateVoiceChatPrice(long userId, int price) {
        // The amount passed to onPriceSaved comes from the response, not from the price argument.
        // Nothing reaches the view if it has detached.
        addSubscription(selfInfoApi.updateVoiceChatPrice(userId, price)
                .compose(RxUtils.<VoiceChatPrice>rxSchedulerHelper())
                .filter(voiceChatPrice -> isViewAttached())
                .subscribe(voiceChatPrice -> getView().onPriceSaved(voiceChatPrice.getPer_minute_amount()), RxUtils.NetErrorProcessor));
    }
    @Override
    public void loadVoiceChatPrice(long userId) {
        // Takes any userId rather than reading AppLike.selfUid(), so the caller chooses whose
        // price is shown.
        addSubscription(userInfoApi.voiceChatPrice(userId)
                .compose(RxUtils.<VoiceChatPrice>rxSchedulerHelper())
                .filter(voiceChatPrice -> isViewAttached())
                .subscribe(voiceChatPrice -> getView().showVoicePrice(voiceChatPrice.getPer_minute_amount()), RxUtils.NetErrorProcessor));
    }
}
