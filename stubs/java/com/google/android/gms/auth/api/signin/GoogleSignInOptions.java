// Stand-in for Google sign-in (a sign-in service, not rebuilt here): the sign-in result intent is handed to it,
// carrying an account as the extras "displayName", "email" and "photoUrl", or none.
package com.google.android.gms.auth.api.signin;

/** What a sign-in asks for; the stand-in hands back whatever account it is given. */
public final class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        /**
         * Adds nothing here, unlike the real builder, which asks for the email scope.
         */
        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
