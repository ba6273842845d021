// Stand-in for Facebook Account Kit (a phone sign-in service, not rebuilt here): it verifies no phone; a
// verification's result is handed to it (see AccountKitLoginResult).
package com.facebook.accountkit;

public final class AccountKitError {

    public enum Type {
        NETWORK_CONNECTION_ERROR("A request failed due to a network error"),
        LOGIN_INVALIDATED("No phone number has been verified");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }
}
