package com.facebook;

/**
 * Stand-in for the Facebook SDK's error type (the real SDK needs a registered app and the network).
 * The stand-in login reports a failed sign-in with it; the app only reads its message.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
