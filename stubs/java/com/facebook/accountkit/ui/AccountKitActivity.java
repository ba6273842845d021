// Stand-in for Facebook Account Kit (a phone sign-in service, not rebuilt here): it verifies no phone; a
// verification's result is handed to it (see AccountKitLoginResult).
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitLoginResult;

/**
 * The phone verification screen. It verifies nothing: it returns the result it is handed under the extra
 * "account_kit_log_in_result", and a cancel when it is handed none.
 */
public class AccountKitActivity extends Activity {

    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountKitLoginResult result = getIntent().getParcelableExtra("account_kit_log_in_result");
        setResult(RESULT_OK, new Intent().putExtra("account_kit_log_in_result",
                result == null ? new AccountKitLoginResult(null, null) : result));
        finish();
    }
}
