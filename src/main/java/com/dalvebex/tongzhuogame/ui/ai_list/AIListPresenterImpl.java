/*
 * Presenter that fetches the AI user list from AiApi and hands it to the attached AIListView.
 */
package com.dalvebex.tongzhuogame.ui.ai_list;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.ai_list.mvp.AIListPresenter;
import com.dalvebex.tongzhuogame.ui.ai_list.mvp.AIListView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class AIListPresenterImpl extends BasePresenter<AIListView>
        implements AIListPresenter {

    private final EventBus eventBus;
    private final AiApi aiApi;

    @Inject
    AIListPresenterImpl(EventBus eventBus, AiApi aiApi) {
        this.eventBus = eventBus;
        this.aiApi = aiApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void getAiList() {
        // The filter drops the result when no view is attached, so the subscriber only reaches
        // getView() while a view is present. Failures go to RxUtils.NetErrorProcessor, and no view
        // method is called for them here.
        addSubscription(aiApi.getAiList()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(throwable -> isViewAttached())
                .subscribe(list -> {
                    getView().showAiList(list);
                }, RxUtils.NetErrorProcessor));
    }
}
