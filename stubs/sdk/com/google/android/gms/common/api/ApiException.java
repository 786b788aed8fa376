package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' ApiException, the failure of a stand-in sign-in. The status code
 * in its message says why (12501 cancelled: no result data; 12500 failed: no account in the data).
 */
public class ApiException extends Exception {
    /**
     * Takes a bare code and has no getStatusCode, unlike Play services; the code lives only in the
     * message.
     */
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
