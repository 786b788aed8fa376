package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken. Besides the token string it carries the account the
 * person picked (from the login result's extras), which the stand-in GraphRequest answers "me"
 * requests from. No token is ever checked with Facebook.
 */
public final class AccessToken {
    /**
     * The current token is held only in memory for this process, unlike the SDK, which also caches
     * it across restarts.
     */
    private static AccessToken current;

    private final String token;
    final String userId;
    final String firstName;
    final String lastName;
    final String email;

    /** Used by the stand-in LoginManager when a sign-in succeeds. */
    public AccessToken(String token, String userId, String firstName, String lastName, String email) {
        this.token = token;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    /** The token of the last successful login, or null before any. */
    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
