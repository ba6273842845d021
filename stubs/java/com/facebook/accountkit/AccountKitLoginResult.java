// Stand-in for Facebook Account Kit (a phone sign-in service, not rebuilt here): it verifies no phone; a
// verification's result is handed to it (see AccountKitLoginResult).
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a phone verification ended in, returned under the extra "account_kit_log_in_result": a verified phone
 * number, an error, or neither, when the user cancelled.
 */
public final class AccountKitLoginResult implements Parcelable {

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            String phoneNumber = in.readString();
            String errorType = in.readString();
            return new AccountKitLoginResult(phoneNumber,
                    errorType == null ? null : new AccountKitError(AccountKitError.Type.valueOf(errorType)));
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) {
            return new AccountKitLoginResult[size];
        }
    };

    private final String phoneNumber;
    private final AccountKitError error;

    /**
     * The result this stand-in is handed. A phone number without an error is a success, and its account is
     * what AccountKit.getCurrentAccount answers from then on.
     */
    public AccountKitLoginResult(String phoneNumber, AccountKitError error) {
        this.phoneNumber = phoneNumber;
        this.error = error;
        if (phoneNumber != null && error == null) {
            AccountKit.currentAccount = new Account(phoneNumber);
        }
    }

    public AccountKitError getError() {
        return error;
    }

    public boolean wasCancelled() {
        return phoneNumber == null && error == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(phoneNumber);
        out.writeString(error == null ? null : error.getErrorType().name());
    }
}
