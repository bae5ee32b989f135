package com.dalvebex.tongzhuogame.ui.personal_image;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.PersonalImageInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.personal_image.mvp.PersonalImagePresenter;
import com.dalvebex.tongzhuogame.ui.personal_image.mvp.PersonalImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * An image is saved only when it suits the user: VIP images need VIP, and the image's gender must
 * be the user's (an unset gender counts as 2, as the picker shows it).
 */
@PerActivity
public class PersonalImagePresenterImpl extends BasePresenter<PersonalImageView> implements PersonalImagePresenter {

    private final EventBus eventBus;
    private final CommonApi commonApi;
    private final SelfInfoApi selfInfoApi;
    private final List<PersonalImageInfo> images = new ArrayList<>();

    @Inject
    PersonalImagePresenterImpl(EventBus eventBus, CommonApi commonApi, SelfInfoApi selfInfoApi) {
        this.eventBus = eventBus;
        this.commonApi = commonApi;
        this.selfInfoApi = selfInfoApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadPersonalImages() {
        addSubscription(commonApi.personalImages()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(list -> {
                    images.clear();
                    images.addAll(list);
                    getView().showImages(list);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadCurrentImage() {
        addSubscription(selfInfoApi.personalImage(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(image -> isViewAttached() && !TextUtils.isEmpty(image.personality_image_id()))
                .subscribe(image -> {
                    getView().setPersonalityImageId(image.personality_image_id());
                    getView().showPreview(image.personality_image_id());
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void saveImage(String id) {
        for (PersonalImageInfo info : images) {
            if (TextUtils.equals(info.id(), id)) {
                int gender = AppLike.selfInfo().gender() != 0 ? AppLike.selfInfo().gender() : 2;
                if (info.gender() != gender) {
                    getView().showGenderHint();
                    return;
                }
                if (info.for_vip() && AppLike.getVipInfo() == null) {
                    getView().showVipDialog();
                    return;
                }
            }
        }
        addSubscription(selfInfoApi.updatePersonalImage(AppLike.selfUid(), id)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(image -> isViewAttached())
                .subscribe(image -> getView().onImageSaved(image.personality_image_id()), RxUtils.NetErrorProcessor));
    }
}
