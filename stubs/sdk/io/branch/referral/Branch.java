package io.branch.referral;

/**
 * Stand-in for the Branch SDK's entry class (the real one needs a Branch key and the network).
 * The app only uses its link listener type.
 */
public final class Branch {
    /**
     * Unlike the SDK, this stub has no getInstance.
     */
    private Branch() {
    }

    /** Receives a created link, or an error when none could be made. */
    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}
