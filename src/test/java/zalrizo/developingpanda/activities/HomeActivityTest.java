/*
 * Drives the home screen with FakeServer. It covers registration from sign-in through phone
 * verification to HomeActivity's server calls, the tiles and drawer items that open other screens
 * or pages, and back's drawer and exit handling. The helpers click a view or drawer item and
 * return the intent it started, read the drawer header's text, and let the drawer's slide finish
 * by drawing frames.
 */
package zalrizo.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalrizo.developingpanda.activities.FakeServer.waitFor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.accountkit.AccountKitLoginResult;

import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zalrizo.developingpanda.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final FakeServer server = new FakeServer();

    @Test
    public void aVerifiedUserIsRegisteredAndTheProfileShownInTheDrawer() throws Exception {
        // Both replies are set before any screen is built; the JSON holds the profile the drawer
        // header should show.
        server.replies.put("register.php", "You Are Successfully Registered");
        server.replies.put("alldata.php", "{\"result\":[{\"ReferCode\":\"48143295\",\"Email\":\"asha@example.com\","
                + "\"Username\":\"Asha Rao\",\"MobileNumber\":\"+919812345678\"}]}");
        // A known ANDROID_ID lets the test check that it is posted as deviceid and as device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-2");
        // RegisterActivity starts from the intent that sign-in returned, so it has the account's
        // name and email.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                AppSteps.signIn("Asha Rao", "asha@example.com")).setup().get();
        ((RadioButton) register.findViewById(R.id.radiofemale)).setChecked(true);
        ((EditText) register.findViewById(R.id.refercode)).setText("AB12CD34");
        // The phone button starts the verification request that verifyPhone answers with a
        // verified number.
        register.findViewById(R.id.phone).performClick();
        Intent next = AppSteps.verifyPhone(register, new AccountKitLoginResult("+919812345678", null));
        // The intent RegisterActivity starts after verification opens HomeActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();

        // The recorded profile request and the hidden progress dialog together mark the end of
        // loading.
        waitFor(() -> server.forms.containsKey("alldata.php") && !home.progressDialog.isShowing());
        Map<String, String> form = server.forms.get("register.php");
        assertEquals("device-2", form.get("deviceid"));
        assertEquals("Asha Rao", form.get("name"));
        assertEquals("+919812345678", form.get("mobile"));
        assertEquals("asha@example.com", form.get("email"));
        // The refer code and gender come from the fields set on RegisterActivity; the checked
        // radio is posted as its label.
        assertEquals("AB12CD34", form.get("uplinerefercode"));
        assertEquals("Female", form.get("gender"));
        assertEquals("device-2", server.forms.get("alldata.php").get("device"));
        assertEquals("You Are Successfully Registered", ShadowToast.getTextOfLatestToast());
        // The verified number is saved under MobileNumber, where ContactUsActivity reads it for
        // its form.
        assertEquals("+919812345678", home.getSharedPreferences("AllBoardResult", Context.MODE_PRIVATE)
                .getString("MobileNumber", null));
        // Header lines put a "Name: " or "Email: " prefix before the values.
        assertEquals("Name: Asha Rao", header(home, R.id.name));
        assertEquals("Email: asha@example.com", header(home, R.id.email));
    }

    @Test
    public void withNoGoogleAccountThePhoneIsPostedWithoutNameOrEmailAndAFailedPostIsAnError() throws Exception {
        // Only alldata.php is answered; register.php gets a 500, which must show the error toast.
        server.replies.put("alldata.php", "{\"result\":[]}");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-3");
        // Built without the sign-in intent, so there is no account and name and email go out as
        // empty strings.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((RadioButton) register.findViewById(R.id.radiomale)).setChecked(true);
        register.findViewById(R.id.phone).performClick();
        Robolectric.buildActivity(HomeActivity.class,
                AppSteps.verifyPhone(register, new AccountKitLoginResult("+919800000001", null))).setup();

        waitFor(() -> "Some Error Occurred".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> form = server.forms.get("register.php");
        assertEquals("", form.get("name"));
        assertEquals("+919800000001", form.get("mobile"));
        assertEquals("", form.get("email"));
    }

    @Test
    public void tilesOpenTheirScreensAndPages() {
        // Name and email are stored before the screen is built, and the header is expected to show
        // them.
        RuntimeEnvironment.getApplication().getSharedPreferences("AllBoardResult", Context.MODE_PRIVATE).edit()
                .putString("Username", "Ravi").putString("Email", "ravi@example.com").apply();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // getGlobalVisibleRect returns true only when part of the view is on screen.
        assertTrue(home.findViewById(R.id.boardResults).getGlobalVisibleRect(new Rect()));
        assertEquals("Name: Ravi", header(home, R.id.name));
        assertEquals("Email: ravi@example.com", header(home, R.id.email));

        assertEquals(BoardResultActivity.class.getName(), click(home, R.id.boardResults).getComponent().getClassName());
        assertEquals(SocialMediaActivity.class.getName(), click(home, R.id.socialMedia).getComponent().getClassName());
        assertEquals(ShoppingActivity.class.getName(), click(home, R.id.shopping).getComponent().getClassName());
        // Web tiles carry their page in the WebViewLink extra.
        assertEquals("https://www.railyatri.in/live-train-status", click(home, R.id.trainStatus).getStringExtra("WebViewLink"));
        assertEquals("https://m.cricbuzz.com/", click(home, R.id.cricket).getStringExtra("WebViewLink"));
        assertEquals("https://timesofindia.indiatimes.com/home/headlines", click(home, R.id.news).getStringExtra("WebViewLink"));
        assertEquals("https://www.myrecharge.co.in/", click(home, R.id.myRecharge).getStringExtra("WebViewLink"));
        Intent privacy = click(home, R.id.crd_privacy_policy);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy tile's page comes from a string resource rather than a literal.
        assertEquals(home.getString(R.string.privacy_policy), privacy.getStringExtra("WebViewLink"));
        // Rate us opens a market: URI with the app's package id.
        assertEquals("market://details?id=zalrizo.developingpanda", click(home, R.id.rateUs).getDataString());
    }

    @Test
    public void drawerItemsOpenTheirPagesAndCloseTheDrawer() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The drawer's privacy item carries its page as intent data, not as a WebViewLink extra.
        assertEquals("https://blog.example/2019/03/privacy-policy-all-board-result-2019.html",
                select(home, R.id.nav_privacy_policy).getDataString());
        assertEquals(NotificationActivity.class.getName(), select(home, R.id.nav_alert).getComponent().getClassName());
        assertEquals(ContactUsActivity.class.getName(), select(home, R.id.nav_contact_us).getComponent().getClassName());
        Intent share = select(home, R.id.nav_share_app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with two newlines followed by the store link resource.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + home.getString(R.string.play_store_link)));
        assertEquals("market://details?id=zalrizo.developingpanda", select(home, R.id.nav_rate).getDataString());
    }

    @Test
    public void backClosesAnOpenDrawerElseAsksBeforeExiting() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is fully open at once.
        drawer.openDrawer(Gravity.START, false);
        home.onBackPressed();
        // Back closes the drawer with an animation, which settle lets finish; no exit dialog may
        // appear on this press.
        settle(home);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back asks for confirmation in an AlertDialog.
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs what the button click posted to the main looper, such as dismissing the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // This time the positive button is pressed, which finishes the activity.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /** Lets the drawer's slide run to its end: it moves a step each time the screen is drawn. */
    static void settle(HomeActivity home) {
        View screen = home.getWindow().getDecorView();
        // Three rounds of one second of looper time each; the bitmap is only a target for draw()
        // and is never read.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    static String header(HomeActivity home, int id) {
        NavigationView navigationView = home.findViewById(R.id.nav_view);
        // Index 0 is the drawer's first header view, which holds the name and email lines.
        return ((TextView) navigationView.getHeaderView(0).findViewById(id)).getText().toString();
    }

    static Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        // Takes the next intent the activity started off its record, or null when the click
        // started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Picks the drawer item from the open drawer, and checks that the drawer closes. */
    static Intent select(HomeActivity home, int id) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        settle(home);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        return shadowOf(home).getNextStartedActivity();
    }
}
