// Stand-in for Facebook Account Kit (a phone sign-in service, not rebuilt here): it verifies no phone; a
// verification's result is handed to it (see AccountKitLoginResult).
package com.facebook.accountkit;

/** The account of a verified phone. */
public final class Account {

    private final String phoneNumber;

    Account(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
