/*
 * Backs the flash image screen with two chat operations: marking a message's flash image as
 * expired by rewriting its tz_data attribute, and sending a screen capture notice to a
 * conversation whenever a screenshot is detected. It is scoped with @PerActivity, and both
 * operations go through the injected ImConversationApi.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.flashimage.FlashImageInfo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp.PreviewFlashImagePresenter;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp.PreviewFlashImageView;
import com.dalvebex.tongzhuogame.utils.ScreenshotDetector;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

@PerActivity
public class PreviewFlashImagePresenterImpl extends BasePresenter<PreviewFlashImagePresenter> implements PreviewFlashImageView {

    private final EventBus eventBus;
    private final Gson gson;
    private final ImConversationApi chatManager;

    @Inject
    PreviewFlashImagePresenterImpl(EventBus eventBus, Gson gson, ImConversationApi chatManager) {
        this.eventBus = eventBus;
        this.gson = gson;
        this.chatManager = chatManager;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void markImageExpired(String messageId) {
        EMMessage message = chatManager.peekMessage(messageId);
        // A message id that peekMessage cannot resolve is ignored without any error.
        if (message == null) {
            return;
        }
        // Store the flash image info back on the message, marked as expired.
        String stringAttribute = message.getStringAttribute("tz_data", "{}");
        FlashImageInfo flashImageInfo = gson.fromJson(stringAttribute, FlashImageInfo.class);
        JSONObject jsonObject = null;
        try {
            // The info goes through Gson to a JSON string and then to a JSONObject, because the
            // attribute is set with a JSONObject value.
            jsonObject = new JSONObject(gson.toJson(FlashImageInfo.markExpired(flashImageInfo), FlashImageInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", jsonObject);
        // updateMessage is called after the attribute is replaced, so the message it receives
        // already carries the expired info.
        chatManager.updateMessage(message);
    }

    @Override
    public void watchScreenshots(Activity activity, String conversationId) {
        // Every screenshot that ScreenshotDetector reports calls sendScreenCaptureNotice for this
        // conversation, scheduled on Schedulers.io(). Errors are dropped, and addSubscription ties
        // the watch to the presenter.
        addSubscription(ScreenshotDetector.observeScreenshots(activity)
                .subscribeOn(Schedulers.io())
                .subscribe(aBoolean -> chatManager.sendScreenCaptureNotice(conversationId), RxUtils.IgnoreErrorProcessor));
    }
}
