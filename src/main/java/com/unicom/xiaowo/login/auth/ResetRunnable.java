/*
 * Runnable that keeps a LoginController and, when run, hands it to LoginController.access$10500.
 */
package com.unicom.xiaowo.login.auth;

final class ResetRunnable implements Runnable {
   private LoginController owner;

   ResetRunnable(LoginController owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      LoginController.access$10500(this.owner);
   }
}
