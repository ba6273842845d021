/*
 * Walks the sign-in and phone-verification screens so tests can chain them. Each step hands an
 * activity the result it waits for and returns the intent that activity starts next.
 */
package zalrizo.developingpanda.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;

import org.robolectric.Robolectric;

import zalrizo.developingpanda.R;

/** Steps a user takes through the sign-in services, as the app joins them. */
class AppSteps {

    /** Signs in on SignInActivity, handing back that account (none when name is null); returns what opens next. */
    static Intent signIn(String name, String email) {
        // The click starts the sign-in request; its intent is kept so the result can be answered
        // to that same request.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.sign_in_button).performClick();
        Intent request = shadowOf(signIn).getNextStartedActivity();
        // A null result intent stands for signing in with no account; otherwise the extras carry
        // the display name and email.
        Intent result = name == null ? null : new Intent().putExtra("displayName", name).putExtra("email", email);
        shadowOf(signIn).receiveResult(request, Activity.RESULT_OK, result);
        return shadowOf(signIn).getNextStartedActivity();
    }

    /**
     * Goes through the phone verification that RegisterActivity started, its screen handed that result;
     * returns what RegisterActivity opens next.
     */
    static Intent verifyPhone(RegisterActivity register, AccountKitLoginResult handed) {
        Intent request = shadowOf(register).getNextStartedActivity();
        // AccountKitActivity is built from the request, plus the given login result under that
        // extra, and is only created. The result code and intent it records are then fed back to
        // RegisterActivity.
        Activity screen = Robolectric.buildActivity(AccountKitActivity.class,
                new Intent(request).putExtra("account_kit_log_in_result", handed)).create().get();
        shadowOf(register).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return shadowOf(register).getNextStartedActivity();
    }
}
