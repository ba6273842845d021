package zalrizo.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zalrizo.developingpanda.R;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Test
    public void signingInOpensRegistrationAndIsRememberedAtTheNextStart() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertEquals("You Are Not Login! Login Now", ShadowToast.getTextOfLatestToast());
        signIn.findViewById(R.id.sign_in_button).performClick();
        Intent request = shadowOf(signIn).getNextStartedActivity();
        shadowOf(signIn).receiveResult(request, RESULT_OK,
                new Intent().putExtra("displayName", "Asha Rao").putExtra("email", "asha@example.com"));

        assertEquals("You Are Successfully Signed In", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        assertTrue(signIn.isFinishing());

        Robolectric.buildActivity(SignInActivity.class).setup();
        assertEquals("You Are Already Login", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignInWithoutAnAccountFails() {
        assertNull(AppSteps.signIn(null, null));
        assertEquals("google_login Signed In Failed", ShadowToast.getTextOfLatestToast());
    }

    static final int RESULT_OK = -1;
}
