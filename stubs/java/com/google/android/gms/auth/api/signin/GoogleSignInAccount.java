// Stand-in for Google sign-in (a sign-in service, not rebuilt here): the sign-in result intent is handed to it,
// carrying an account as the extras "displayName", "email" and "photoUrl", or none.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Holds only a name, email and photo, while the real account also gives an id and tokens.
 */
public final class GoogleSignInAccount {

    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String displayName, String email, Uri photoUrl) {
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
