/*
 * Countdown that does nothing on its one-second ticks and, when the given time runs out, reports a
 * result through LoginManager's notifyResult.
 */
package com.unicom.xiaowo.login.auth;

import android.os.CountDownTimer;

final class CodeCountDownTimer extends CountDownTimer {
   public CodeCountDownTimer(int millisInFuture) {
      // Ticks every 1000 ms, but onTick is empty, so only expiry has an effect.
      super(millisInFuture, 1000L);
   }

   @Override
   public final void onFinish() {
      LoginManager.getInstance().notifyResult("");
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }
}
