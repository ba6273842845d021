// Stand-in for Google sign-in (a sign-in service, not rebuilt here): the sign-in result intent is handed to it,
// carrying an account as the extras "displayName", "email" and "photoUrl", or none.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /** Asks for the sign-in screen, which is not rebuilt here: its result is handed back to the caller. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
