/*
 * Process-wide singleton that counts a round down once per second and publishes each tick as a
 * RoundCountdownEvent on one shared subject. Only one countdown runs at a time: startCountdown
 * unsubscribes any active ticker before creating a new one, and cancelCountdown stops it. The
 * subject is a PublishSubject, so observers see only ticks emitted after they subscribe. They can
 * watch every round or filter to a single round id.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.utils;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.ui.bloody_battle.model.RoundCountdownEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subjects.PublishSubject;

public final class BloodyBattleCountdownTimer {

  /**
   * Wrapping in SerializedSubject serializes onNext calls, which arrive on the interval
   * scheduler's thread.
   */
  private final Subject<RoundCountdownEvent, RoundCountdownEvent> roundSubject = new SerializedSubject<>(PublishSubject.create());

  private Subscription tickSubscription;

  /**
   * Holder idiom: JVM class initialization creates exactly one instance, on the first getInstance
   * call.
   */
  private static final class Holder {
    private static final BloodyBattleCountdownTimer INSTANCE = new BloodyBattleCountdownTimer();
  }

  private BloodyBattleCountdownTimer() {
  }

  public static BloodyBattleCountdownTimer getInstance() {
    return Holder.INSTANCE;
  }

  public void startCountdown(final int round, final int seconds) {
    // A ticker that has already finished is not unsubscribed again; it is simply replaced.
    if (tickSubscription != null && !tickSubscription.isUnsubscribed()) {
      tickSubscription.unsubscribe();
    }
    // interval emits 0, 1, 2, … starting one second after subscription, and take(seconds) stops
    // after that many ticks. Example: seconds 3 gives remaining values 2, 1, 0 at 1 s, 2 s and 3
    // s. Seconds 0 emits nothing.
    tickSubscription = Observable.interval(1, TimeUnit.SECONDS)
        .take(seconds)
        .subscribe(o -> {
          RoundCountdownEvent roundObj = new RoundCountdownEvent(round, seconds - o.intValue() - 1);
          roundSubject.onNext(roundObj);
        }, RxUtils.IgnoreErrorProcessor);
  }

  public Observable<RoundCountdownEvent> observeRounds() {
    return roundSubject.asObservable();
  }

  /**
   * The field is nulled only when a still-active ticker is cancelled; a finished one stays
   * referenced until the next start.
   */
  public void cancelCountdown() {
    if (tickSubscription != null && !tickSubscription.isUnsubscribed()) {
      tickSubscription.unsubscribe();
      tickSubscription = null;
    }
  }

  /**
   * Narrows the shared stream so that ticks from other rounds never reach this observer.
   */
  public Observable<RoundCountdownEvent> observeRound(int roundId) {
    return roundSubject.asObservable().filter(r -> r.getRound() == roundId);
  }
}
