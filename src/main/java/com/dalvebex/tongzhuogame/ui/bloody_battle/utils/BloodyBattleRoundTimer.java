/*
 * Lazily created singleton that runs one countdown at a time on the interval scheduler and pushes
 * each tick into its own serialized PublishSubject. A new startCountdown unsubscribes the previous
 * ticker first. Observers get only ticks after they subscribe. It keeps a separate subject from
 * BloodyBattleCountdownTimer, so ticks from one are never seen by observers of the other.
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

/**
 * round timer
 * <p>
 * emits the round and the number of seconds left in it once per second
 */
public final class BloodyBattleRoundTimer {

  /**
   * SerializedSubject serializes onNext calls coming from the interval thread.
   */
  private final Subject<RoundCountdownEvent, RoundCountdownEvent> roundSubject = new SerializedSubject<>(PublishSubject.create());

  private Subscription tickSubscription;

  /**
   * Class initialization of this holder creates the single instance the first time getInstance is
   * called.
   */
  private static final class Holder {
    private static final BloodyBattleRoundTimer INSTANCE = new BloodyBattleRoundTimer();
  }

  private BloodyBattleRoundTimer() {
  }

  public static BloodyBattleRoundTimer getInstance() {
    return Holder.INSTANCE;
  }

  public void startCountdown(final int round, final int seconds) {
    if (tickSubscription != null && !tickSubscription.isUnsubscribed()) {
      tickSubscription.unsubscribe();
    }
    // Remaining time is seconds minus tick index minus 1. Example: seconds 5 emits 4, 3, 2, 1, 0,
    // one per second, then completes. Seconds 0 emits nothing.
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
   * Calling this when nothing is running does nothing; the reference is cleared only if the ticker
   * was still active.
   */
  public void cancelCountdown() {
    if (tickSubscription != null && !tickSubscription.isUnsubscribed()) {
      tickSubscription.unsubscribe();
      tickSubscription = null;
    }
  }

  /**
   * Filters by round id so that observers of one round ignore ticks from another.
   */
  public Observable<RoundCountdownEvent> observeRound(int roundId) {
    return roundSubject.asObservable().filter(r -> r.getRound() == roundId);
  }
}
