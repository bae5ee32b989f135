/*
 * Watches a lifecycle and, on stop, records the stop time in milliseconds, but only when the view
 * is marked visible and AppStateUtils reports the app as no longer in the foreground.
 */
package jb.activity.mbook.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.util.Log;

import com.norrobex.utils.AppStateUtils;

public class MainPresenter implements LifecycleObserver {
    private Context context;
    private boolean visible;
    private Lifecycle lifecycle;
    /**
     * Wall-clock milliseconds of the last stop that happened while visible and backgrounded; stays
     * 0 until then.
     */
    private long stopTime;

    public MainPresenter(Context context) {
        this.context = context;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create(){
        if (visible){

        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start(){
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume(){
        if (visible){

        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause(){
        if (visible){

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop(){
        boolean stop_flag = isAppForeground();
        Log.e("main","stop_flag:"+stop_flag);
        // A stop while the app is still in the foreground leaves stopTime unchanged.
        if (visible && !stop_flag){
            stopTime = System.currentTimeMillis();
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        // This reads lifecycle, so setLifecycle must run before the first call here.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)){

        }
    }

    private boolean isAppForeground() {
        return AppStateUtils.isAppForeground(context);
    }
}
