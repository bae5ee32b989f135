/*
 * Base MVP activity that mirrors each lifecycle callback into an Rx BehaviorSubject, which backs
 * bindToLifecycle, bindUntilEvent and the afterOrIn/before state queries, and into a Navi emitter
 * for registered listeners. Subclasses inject dependencies first, and the status bar is tinted
 * once creation has run. Fragment transactions go through a support transaction delegate, with
 * committerResumed set in onResumeFragments and cleared in onPause. Progress toasts are shown and
 * dismissed by posting messages to a handler that holds the activity only weakly, and onStop
 * always schedules a success dismissal.
 */
package com.dalvebex.common.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.R;
import com.dalvebex.common.di.ActivityModule;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;

import com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionDelegate;
import com.github.piasy.safelyandroid.fragment.TransactionCommitter;
import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.trello.navi.NaviComponent;
import com.trello.navi.internal.NaviEmitter;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import net.steamcrafted.loadtoast.LoadToast;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseActivity<VIEW extends MvpView, PRESENTER extends MvpPresenter<VIEW>>
    extends MvpActivity<VIEW, PRESENTER> implements TransactionCommitter, NaviComponent {

  /**
   * Passed as the third argument to StatusBarUtils.setStatusBarColor by setupStatusBar, and
   * visible to subclasses that tint the bar themselves.
   */
  protected static final int STATUS_BAR_OFFSET = 60;

  /**
   * Message codes read only by ProgressHandler.handleMessage: show, hide with LoadToast's success
   * animation, and cancel with its error animation.
   */
  private static final int MSG_SHOW_PROGRESS = 1000;
  private static final int MSG_HIDE_PROGRESS = 1001;
  private static final int MSG_CANCEL_PROGRESS = 1002;

  // rxjava lifecycle
  private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
  /**
   * Last event pushed to lifecycleSubject; it stays null until onCreate, so every afterOrIn and
   * before query returns false before then.
   */
  private ActivityEvent lifecycleState;

  /**
   * Created along with the activity; the no-argument Handler constructor binds it to the looper of
   * the constructing thread, where every toast call then runs.
   */
  protected final ProgressHandler progressHandler = new ProgressHandler(this);

  /**
   * Written in onPause and onResumeFragments and read through isCommitterResumed.
   */
  private volatile boolean committerResumed = false;
  private final SupportFragmentTransactionDelegate committer = new SupportFragmentTransactionDelegate();

  private final NaviEmitter eventBus = NaviEmitter.createActivityEmitter();

  /**
   * Called first in onCreate, before super.onCreate, so injected fields are set before any of the
   * framework's creation steps run.
   */
  protected abstract void injectDependencies();


  protected void setupStatusBar() {
    StatusBarUtils.setStatusBarColor(this, getStatusBarColor(), STATUS_BAR_OFFSET);
  }

  protected int getStatusBarColor() {
    return getResources().getColor(R.color.statusBarColor);
  }

  @Override
  public final <T> void addListener(Event<T> event, Listener<T> listener) {
    eventBus.addListener(event, listener);
  }

  /**
   * Each query chains into the next, e.g. state PAUSE makes afterOrInResume true, hence
   * afterOrInStart and this one too; DESTROY also counts as after resume.
   */
  public final boolean afterOrInCreate() {
    return lifecycleState == ActivityEvent.CREATE || afterOrInStart();
  }

  public final boolean afterOrInResume() {
    return lifecycleState == ActivityEvent.RESUME
        || lifecycleState == ActivityEvent.PAUSE
        || lifecycleState == ActivityEvent.STOP
        || lifecycleState == ActivityEvent.DESTROY;
  }

  public final boolean afterOrInStart() {
    return lifecycleState == ActivityEvent.START || afterOrInResume();
  }

  /**
   * True from CREATE through STOP; false at DESTROY and before onCreate, when the state is null.
   */
  public final boolean beforeDestory() {
    return beforeStop() || lifecycleState == ActivityEvent.STOP;
  }

  public final boolean beforePause() {
    return lifecycleState == ActivityEvent.CREATE
        || lifecycleState == ActivityEvent.START
        || lifecycleState == ActivityEvent.RESUME;
  }

  public final boolean beforeStop() {
    return beforePause() || lifecycleState == ActivityEvent.PAUSE;
  }

  /**
   * RxLifecycleAndroid.bindActivity ends the stream at the event matching the latest one, e.g.
   * subscribing after RESUME ends it at PAUSE.
   */
  public final <T> Observable.Transformer<? super T, ? extends T> bindToLifecycle() {
    return RxLifecycleAndroid.bindActivity(lifecycleSubject);
  }

  public final <T> Observable.Transformer<? super T, ? extends T> bindUntilEvent(ActivityEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  /**
   * Builds a new ActivityModule on every call.
   */
  protected ActivityModule createComponent() {
    return new ActivityModule(this);
  }

  @Override
  public final boolean handlesEvents(Event... events) {
    return eventBus.handlesEvents(events);
  }

  @Override
  public boolean isCommitterResumed() {
    return committerResumed;
  }

  public boolean isLoadToastShowing() {
    return progressHandler.isProgressShowing();
  }

  public final Observable<ActivityEvent> lifecycle() {
    return lifecycleSubject.asObservable();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    injectDependencies();
    super.onCreate(savedInstanceState);
    setupStatusBar();
    // Emitted only after super.onCreate and the status bar setup, so subscribers seeing CREATE
    // find the activity already created.
    lifecycleSubject.onNext(lifecycleState = ActivityEvent.CREATE);
    eventBus.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // DESTROY is pushed before super.onDestroy, so streams bound to it are ended before the
    // framework tears the activity down.
    lifecycleSubject.onNext(lifecycleState = ActivityEvent.DESTROY);
    eventBus.onDestroy();
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    committerResumed = false;
    lifecycleSubject.onNext(lifecycleState = ActivityEvent.PAUSE);
    eventBus.onPause();
  }

  @CallSuper
  @Override
  protected void onResume() {
    super.onResume();
    lifecycleSubject.onNext(lifecycleState = ActivityEvent.RESUME);
    eventBus.onResume();
  }

  @Override
  protected void onResumeFragments() {
    super.onResumeFragments();
    // Set before committer.onResumed() runs, so isCommitterResumed already reads true during that call.
    committerResumed = true;
    committer.onResumed();
  }

  @CallSuper
  @Override
  protected void onStart() {
    super.onStart();
    lifecycleSubject.onNext(lifecycleState = ActivityEvent.START);
    eventBus.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Runs before STOP is emitted; the dismissal itself comes 500 ms later, and it does nothing if
    // no toast is showing.
    stopProgress(true);
    lifecycleSubject.onNext(lifecycleState = ActivityEvent.STOP);
    eventBus.onStop();
  }

  @Override
  public final <T> void removeListener(Listener<T> listener) {
    eventBus.removeListener(listener);
  }

  public boolean safeCommit(@NonNull FragmentTransaction ft) {
    return committer.safeCommit(this, ft);
  }

  /**
   * A null or empty message is dropped silently; otherwise the runnable posts the show message, so
   * it is handled on the handler's looper. A stopProgress issued up to 500 ms earlier still fires
   * afterwards and dismisses this new toast.
   */
  public void showProgress(final String message) {
    if (TextUtils.isEmpty(message)) {
      return;
    }
    progressHandler.post(new Runnable() {
      @Override
      public void run() {
        Message msg = new Message();
        msg.what = MSG_SHOW_PROGRESS;
        Bundle messageBundle = new Bundle();
        messageBundle.putString("message", message);
        msg.setData(messageBundle);
        progressHandler.sendMessage(msg);
      }
    });
  }

  /**
   * The dismissal waits 500 ms; true sends MSG_HIDE_PROGRESS and false sends MSG_CANCEL_PROGRESS.
   */
  public void stopProgress(final boolean success) {
    progressHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (success) {
          progressHandler.sendEmptyMessage(MSG_HIDE_PROGRESS);
        } else {
          progressHandler.sendEmptyMessage(MSG_CANCEL_PROGRESS);
        }
      }
    }, 500L);
  }

  public void showProgress() {
    showProgress(getString(R.string.text_loading));
  }

  public void showProgress(@StringRes int stringId) {
    showProgress(getString(stringId));
  }

  /**
   * Like showProgress(String) but adds both colours to the bundle; the handler applies a colour
   * only when it differs from its default of -1.
   */
  public void showProgress(@StringRes int stringId, @ColorInt int textColor, @ColorInt int backgroundColor) {
    final String message = getString(stringId);
    if (TextUtils.isEmpty(message)) {
      return;
    }
    progressHandler.post(new Runnable() {
      @Override
      public void run() {
        Message msg = new Message();
        msg.what = MSG_SHOW_PROGRESS;
        Bundle messageBundle = new Bundle();
        messageBundle.putString("message", message);
        messageBundle.putInt("textColor", textColor);
        messageBundle.putInt("bgColor", backgroundColor);
        msg.setData(messageBundle);
        progressHandler.sendMessage(msg);
      }
    });
  }

  /**
   * Static and holding the activity weakly, so queued or delayed messages do not keep a finished
   * activity alive; once the activity is collected they are ignored.
   */
  private static class ProgressHandler extends Handler {

    private final WeakReference<BaseActivity> activityRef;
    /**
     * showing is true exactly while loadToast is non-null, since both are set together when a
     * toast is shown and cleared together on hide or cancel.
     */
    private boolean showing = false;
    private LoadToast loadToast;

    public ProgressHandler(BaseActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    public boolean isProgressShowing() {
      return showing;
    }

    @Override
    public void handleMessage(final Message msg) {
      BaseActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }
      switch (msg.what) {
        case MSG_SHOW_PROGRESS:
          // A second show while a toast is visible is ignored, and the first toast's text stays on
          // screen.
          if (showing) {
            return;
          }
          String message = msg.getData().getString("message");
          // Because hide and cancel null loadToast, it is always null here, so each shown toast is
          // built fresh with its own message.
          if (loadToast == null) {
            loadToast = new LoadToast(activity)
                .setText(message)
                .setTextColor(activity.getResources().getColor(R.color.text_grey))
                .setTranslationY(DisplayUtils.getCenteredOffset(activity));
          }
          // Messages from showProgress(String) carry no colours, so both reads fall back to -1 and
          // the defaults stay.
          int customTextColor = msg.getData().getInt("textColor", -1);
          if (customTextColor != -1) {
            loadToast.setTextColor(customTextColor);
          }
          int customBgColor = msg.getData().getInt("bgColor", -1);
          if (customBgColor != -1) {
            loadToast.setBackgroundColor(customBgColor);
          }
          loadToast.show();
          showing = true;
          break;
        case MSG_HIDE_PROGRESS:
          // The guard ignores dismissals with nothing on screen, such as the one onStop always
          // schedules.
          if (loadToast != null && showing) {
            loadToast.success();
            loadToast = null;
            showing = false;
          }
          break;
        case MSG_CANCEL_PROGRESS:
          if (loadToast != null && showing) {
            loadToast.error();
            loadToast = null;
            showing = false;
          }

          break;
        default:
          break;
      }
    }
  }
}
