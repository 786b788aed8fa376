package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance id result: the push token the app stores.
 */
public interface InstanceIdResult {
    /**
     * Lacks getId of the Firebase interface.
     */
    String getToken();
}
