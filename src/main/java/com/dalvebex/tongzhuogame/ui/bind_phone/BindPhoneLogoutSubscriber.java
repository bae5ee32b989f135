/*
 * An RxJava subscriber that, on any emitted item, logs the app out, clears stored user data and
 * starts LoginActivity in a fresh task before finishing the activity it holds. Errors go to the
 * shared network error handler, and completion does nothing.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.content.Intent;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;

import rx.Subscriber;

class BindPhoneLogoutSubscriber extends Subscriber<Object> {
    final BindPhoneActivity activity;

    BindPhoneLogoutSubscriber(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        RxUtils.NetErrorProcessor.call(e);
    }

    @Override
    public void onNext(Object o) {
        AppLike.getInstance().logout();
        activity.userDataManager.clearUserData();
        Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task before LoginActivity starts,
        // so back does not return to this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("com.dalvebex.EXIT");
        activity.startActivity(intent);
        activity.finish();
    }
}
