/*
 * Singleton that implements PIiLiveBaseApi by forwarding each call to static native methods on
 * PIiLiveBaseJNI. Method references turn the API's callback interfaces into the native callback
 * types.
 */
package com.ixnefen.pi_iroom.impl;

import android.support.annotation.Keep;

import com.ixnefen.pi_iroom.api.PIiLiveBaseApi;
import com.ixnefen.pi_iroom.api.PsTimerCallbackApi;
import com.ixnefen.ps_native.PIiLiveBaseJNI;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class AndroidPIiLiveBase implements PIiLiveBaseApi {

    private static final AndroidPIiLiveBase INSTANCE = new AndroidPIiLiveBase();

    private AndroidPIiLiveBase() {
    }

    public static AndroidPIiLiveBase getInstance() {
        return INSTANCE;
    }

    @Override
    public long getPzvt() {
        return PIiLiveBaseJNI.getPzvt();
    }

    @Override
    public String postRoomServer(int type, String url, String data, String headers, int timeout) {
        // the native call takes the last two strings in reverse order
        return PIiLiveBaseJNI.Room_Server_Post_With_Header(type, url, headers, data, timeout);
    }

    @Override
    public int psAddTask(PsTimerCallbackApi callback, long intervalMs, String name) {
        // The timer is initialised on every add, before the task is registered, so no separate
        // setup call is needed before the first task.
        PIiLiveBaseJNI.psTimerInit();
        return PIiLiveBaseJNI.psAddTask(callback::onFired, intervalMs, name);
    }

    @Override
    public int psRemoveTask(int taskId) {
        return PIiLiveBaseJNI.psRemoveTask(taskId);
    }

    @Override
    public void refreshPzvt(int sigSyncFrequencySec, com.ixnefen.pi_iroom.api.PzvtRefreshCallback callback) {
        // Passing the callback's onRefreshResult as a method reference lets refresh results reach
        // the caller's object directly.
        PIiLiveBaseJNI.PI_refreshPzvt(sigSyncFrequencySec, callback::onRefreshResult);
    }

    @Override
    public void setForegroundStatus(int active) {
        PIiLiveBaseJNI.Base_Set_Foreground_Status(active);
    }

    @Override
    public void togglePzvtFrequency(int highFrequency) {
        PIiLiveBaseJNI.togglePzvtFrequency(highFrequency);
    }
}
