// Stand-in for Google sign-in (a sign-in service, not rebuilt here): the sign-in result intent is handed to it,
// carrying an account as the extras "displayName", "email" and "photoUrl", or none.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/** Signs in and remembers the last account signed in, in the app's own preferences. */
public final class GoogleSignIn {

    private static Context appContext;

    private GoogleSignIn() {
    }

    /**
     * The options are ignored, and the context kept here is the one that
     * getSignedInAccountFromIntent later writes through.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient();
    }

    /** The last account signed in on this app, or null when none has been. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        if (!store.contains("email")) {
            return null;
        }
        String photoUrl = store.getString("photoUrl", null);
        return new GoogleSignInAccount(store.getString("displayName", null), store.getString("email", null),
                photoUrl == null ? null : Uri.parse(photoUrl));
    }

    /** The account that a sign-in result carries, which becomes the last one signed in; none fails. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Unlike the real method, this one fails with a null pointer if getClient has not run yet,
        // because it writes through the context that getClient stores.
        if (data == null || data.getStringExtra("email") == null) {
            return new Task<>(null, new ApiException("Sign-in failed or was cancelled"));
        }
        store(appContext).edit()
                .putString("displayName", data.getStringExtra("displayName"))
                .putString("email", data.getStringExtra("email"))
                .putString("photoUrl", data.getStringExtra("photoUrl"))
                .apply();
        return new Task<>(getLastSignedInAccount(appContext), null);
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
