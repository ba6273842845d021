/*
 * Exercises the contact form against FakeServer. A valid message is posted with the typed fields,
 * the screen's date text and the mobile number from shared preferences, and the form clears on
 * success. A failed request keeps the text, and input that is too short is refused before any
 * request.
 */
package zalrizo.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static zalrizo.developingpanda.activities.FakeServer.waitFor;

import android.content.Context;
import android.widget.EditText;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zalrizo.developingpanda.R;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Rule
    public final FakeServer server = new FakeServer();
    ContactUsActivity activity;
    EditText title, description;

    @Before
    public void openTheForm() {
        // The mobile number is stored before the screen is built, in the preferences file the app
        // uses, so the form can post it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AllBoardResult", Context.MODE_PRIVATE).edit()
                .putString("MobileNumber", "+919876543210").apply();
        activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        title = activity.findViewById(R.id.title);
        description = activity.findViewById(R.id.description);
    }

    @Test
    public void sendsTheFormWithTheDateAndMobileThenClearsIt() throws Exception {
        // On success the fields are emptied, so an empty title shows the reply has been handled.
        server.replies.put("contactUs.php", "Thank You! We Have Received Your Message");
        title.setText("Wrong link");
        description.setText("The Bihar board link opens an old page.");
        activity.findViewById(R.id.send).performClick();
        waitFor(() -> title.length() == 0);

        Map<String, String> form = server.forms.get("contactUs.php");
        assertEquals("Wrong link", form.get("title"));
        assertEquals("The Bihar board link opens an old page.", form.get("description"));
        // dateText is read from the activity itself, so the test does not depend on its format.
        assertEquals(activity.dateText, form.get("date"));
        assertEquals("+919876543210", form.get("mobile"));
        assertEquals(0, description.length());
        assertEquals("Thank You! We Have Received Your Message", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSendKeepsTheFormAndShowsAnError() throws Exception {
        // No reply is set, so FakeServer answers 500 and the send fails.
        title.setText("Wrong link");
        description.setText("The Bihar board link opens an old page.");
        activity.findViewById(R.id.send).performClick();
        waitFor(() -> "Some Error Occurred".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Wrong link", title.getText().toString());
        assertEquals("The Bihar board link opens an old page.", description.getText().toString());
        // The progress dialog must be dismissed on failure too.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aShortTitleOrDescriptionIsMarkedAndNothingSent() throws Exception {
        // A four-letter title is refused with an error on its field; a ten-letter one passes, and
        // the nine-character description is then refused.
        title.setText("Help");
        description.setText("The Bihar board link opens an old page.");
        activity.findViewById(R.id.send).performClick();
        assertEquals("Enter a Meaningful Title", title.getError().toString());

        title.setText("Wrong link");
        description.setText("Old page.");
        activity.findViewById(R.id.send).performClick();
        assertEquals("Enter Complete Info About Problem", description.getError().toString());
        // The pause lets any request that was started anyway reach the server, and forms would
        // record it even without a reply set.
        Thread.sleep(300);
        assertNull(server.forms.get("contactUs.php"));
    }
}
