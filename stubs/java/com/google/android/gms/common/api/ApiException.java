// Stand-in for Google sign-in (a sign-in service, not rebuilt here): the sign-in result intent is handed to it,
// carrying an account as the extras "displayName", "email" and "photoUrl", or none.
package com.google.android.gms.common.api;

/** A sign-in that failed or was cancelled. */
public class ApiException extends Exception {

    /**
     * This stub builds the exception from a message, while the real one is built from a Status.
     */
    public ApiException(String message) {
        super(message);
    }
}
