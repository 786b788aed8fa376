package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' ApiException, the failure of a stand-in sign-in. The status code
 * says why (12501 cancelled: no result data; 12500 failed: no account in the data).
 */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
