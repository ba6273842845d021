// Stand-in for Facebook Account Kit (a phone sign-in service, not rebuilt here): it verifies no phone; a
// verification's result is handed to it (see AccountKitLoginResult).
package com.facebook.accountkit;

public final class AccountKit {

    /** The account of the last successful verification, or null before there is one. */
    static Account currentAccount;

    private AccountKit() {
    }

    /** Answers the account of the last success, or an error when no phone was ever verified. */
    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        if (currentAccount == null) {
            callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED));
        } else {
            callback.onSuccess(currentAccount);
        }
    }
}
