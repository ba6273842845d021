package zalrizo.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static zalrizo.developingpanda.activities.FakeServer.waitFor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zalrizo.developingpanda.R;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    RegisterActivity register;

    @Before
    public void signInAndOpenTheForm() {
        Intent next = AppSteps.signIn("Asha Rao", "asha@example.com");
        register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    @Test
    public void showsTheAccountAndVerifiesThePhoneBeforeOpeningHome() throws Exception {
        assertEquals("Asha Rao", ((TextView) register.findViewById(R.id.username)).getText().toString());
        assertEquals("asha@example.com", ((TextView) register.findViewById(R.id.email)).getText().toString());
        ImageView photo = register.findViewById(R.id.imageView);
        waitFor(() -> photo.getDrawable() != null);

        ((RadioButton) register.findViewById(R.id.radiofemale)).setChecked(true);
        register.findViewById(R.id.phone).performClick();
        Intent home = AppSteps.verifyPhone(register, new AccountKitLoginResult("+919812345678", null));

        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("RegisterUser", home.getStringExtra("RegisterActivity"));
    }

    @Test
    public void noGenderChosenShowsAnErrorAndVerifiesNothing() {
        register.findViewById(R.id.phone).performClick();

        assertEquals("Please Select Your Gender", ((RadioButton) register.findViewById(R.id.radiomale)).getError().toString());
        assertEquals("Please Select Your Gender", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void genderAndReferCodeAreSavedWithTheDefaultForABlankCode() {
        SharedPreferences prefs = register.getSharedPreferences("AllBoardResult", Context.MODE_PRIVATE);
        ((RadioButton) register.findViewById(R.id.radiofemale)).setChecked(true);
        ((EditText) register.findViewById(R.id.refercode)).setText("   ");
        register.findViewById(R.id.phone).performClick();
        assertEquals("Female", prefs.getString("Gender", null));
        assertEquals("12345678", prefs.getString("ReferCodeEntered", null));
        Intent verification = shadowOf(register).getNextStartedActivity();
        assertEquals(AccountKitActivity.class.getName(), verification.getComponent().getClassName());
        assertNotNull(verification.getSerializableExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION));

        ((RadioButton) register.findViewById(R.id.radiomale)).setChecked(true);
        ((EditText) register.findViewById(R.id.refercode)).setText(" AB12CD34 ");
        register.findViewById(R.id.phone).performClick();
        assertEquals("Male", prefs.getString("Gender", null));
        assertEquals("AB12CD34", prefs.getString("ReferCodeEntered", null));
    }

    @Test
    public void aVerificationErrorOrCancelIsToastedAndStaysOnTheForm() {
        ((RadioButton) register.findViewById(R.id.radiomale)).setChecked(true);
        register.findViewById(R.id.phone).performClick();
        assertNull(AppSteps.verifyPhone(register,
                new AccountKitLoginResult(null, new AccountKitError(AccountKitError.Type.NETWORK_CONNECTION_ERROR))));
        assertEquals("A request failed due to a network error", ShadowToast.getTextOfLatestToast());

        register.findViewById(R.id.phone).performClick();
        assertNull(AppSteps.verifyPhone(register, null));
        assertEquals("Mobile Verification is Cancelled", ShadowToast.getTextOfLatestToast());
    }
}
