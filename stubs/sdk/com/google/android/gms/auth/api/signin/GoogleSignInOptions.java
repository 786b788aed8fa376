package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play services' sign-in options. The stand-in sign-in hands back whatever account
 * fields the result carries, so the options hold nothing; they exist for the caller's builder chain.
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        /**
         * Records nothing, unlike Play services, which adds the email scope.
         */
        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
