package io.branch.referral;

/**
 * Stand-in for Branch's link error. The stand-in builds links locally and never fails, so it only
 * exists for the listener's signature (the error is always null).
 */
public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
