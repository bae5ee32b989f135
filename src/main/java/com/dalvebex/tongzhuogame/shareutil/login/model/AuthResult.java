package com.dalvebex.tongzhuogame.shareutil.login.model;

/**
 * The raw answer of a platform's authorisation: its platform and token.
 */
public class AuthResult {

    private final int platform;
    private final AuthToken token;

    public AuthResult(int platform, AuthToken token) {
        this.platform = platform;
        this.token = token;
    }

    public int getPlatform() {
        return platform;
    }

    public AuthToken getToken() {
        return token;
    }
}
