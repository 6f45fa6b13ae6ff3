/*
 * Stand-in for the channel SDK's login result (a sign-in service, not rebuilt here).
 */
package com.myx.sdk.inner.base;

public class LoginResult {
    private final String username;
    private final String sessionId;
    private final String uuid;

    public LoginResult(String username, String sessionId, String uuid) {
        this.username = username;
        this.sessionId = sessionId;
        this.uuid = uuid;
    }

    public String getUsername() {
        return username;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUuid() {
        return uuid;
    }
}
