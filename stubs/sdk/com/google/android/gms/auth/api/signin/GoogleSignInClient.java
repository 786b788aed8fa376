package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' sign-in client (the real one needs Play services on a device). The
 * sign-in Intent only names the stand-in action GoogleSignIn.ACTION_SIGN_IN; no screen of the
 * stand-in answers it, so the result comes from whoever plays the account picker (a test). The
 * stand-in keeps no signed-in account, so signing out just succeeds.
 */
public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        // Targets the app's own package, whereas Play services' intent opens its own sign-in
        // screen.
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
