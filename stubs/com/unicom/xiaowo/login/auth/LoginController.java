// Stand-in for China Unicom's one-tap login SDK com.unicom.xiaowo.login.auth.LoginController (not
// served by any registry). Plain stand-in: the SDK's ResetRunnable calls the compiler-made accessor
// access$10500 to clear a pending request.
package com.unicom.xiaowo.login.auth;

final class LoginController {
    private boolean requesting;

    static void access$10500(LoginController controller) {
        controller.requesting = false;
    }
}
