package zalrizo.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalrizo.developingpanda.activities.FakeServer.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Rule
    public final FakeServer server = new FakeServer();

    @Before
    public void setDeviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void knownDeviceSavesItsProfileAndTheAppConfigThenOpensHome() throws Exception {
        server.replies.put("isUserPresent.php", "device-1");
        server.replies.put("alldata.php", "{\"result\":[{\"ReferCode\":\" 48143295 \",\"Email\":\"ravi@example.com\","
                + "\"Username\":\"Ravi\",\"MobileNumber\":\"+919876543210\"}]}");
        server.replies.put("adcodedisplay.php", AD_CODES);
        SplashScreenActivity activity = start();

        assertEquals(HomeActivity.class.getName(), nextScreen(activity));
        assertEquals("device-1", server.forms.get("alldata.php").get("device"));
        assertEquals("All Board Result", server.forms.get("adcodedisplay.php").get("app"));
        SharedPreferences prefs = activity.getSharedPreferences("AllBoardResult", Context.MODE_PRIVATE);
        assertEquals("48143295", prefs.getString("ReferCode", null));
        assertEquals("ravi@example.com", prefs.getString("Email", null));
        assertEquals("Ravi", prefs.getString("Username", null));
        assertEquals("+919876543210", prefs.getString("MobileNumber", null));
        assertAdCodesSaved(prefs);
    }

    @Test
    public void unknownDeviceSavesTheAppConfigThenOpensSignIn() throws Exception {
        server.replies.put("isUserPresent.php", "Device ID Is Not Present");
        server.replies.put("adcodedisplay.php", AD_CODES);
        SplashScreenActivity activity = start();
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("All Board Result", ((TextView) layout.getChildAt(0)).getText().toString());

        assertEquals(SignInActivity.class.getName(), nextScreen(activity));
        assertEquals("device-1", server.forms.get("isUserPresent.php").get("DeviceId"));
        assertFalse(server.forms.containsKey("alldata.php"));
        SharedPreferences prefs = activity.getSharedPreferences("AllBoardResult", Context.MODE_PRIVATE);
        assertFalse(prefs.contains("Username"));
        assertAdCodesSaved(prefs);
    }

    @Test
    public void anyOtherReplyClosesTheDialogWithAnErrorAndStaysOnTheSplashScreen() throws Exception {
        server.replies.put("isUserPresent.php", "Database Error");
        SplashScreenActivity activity = start();
        waitFor(() -> "Some Error Occurred".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(activity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(server.forms.containsKey("adcodedisplay.php"));
    }

    @Test
    public void offlineAsksForTheInternetAndChecksNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please On Your Internet Connection and Open App again", ShadowToast.getTextOfLatestToast());
        assertTrue(server.forms.isEmpty());
    }

    static final String AD_CODES = "{\"result\":[{\"banner1\":\"b1\",\"banner2\":\"b2\",\"interstitial1\":\"i1\","
            + "\"interstitial2\":\"i2\",\"admobappid\":\"ca-app-pub-1~2\"}]}";

    static void assertAdCodesSaved(SharedPreferences prefs) {
        assertEquals("b1", prefs.getString("banner1", null));
        assertEquals("b2", prefs.getString("banner2", null));
        assertEquals("i1", prefs.getString("interstitial1", null));
        assertEquals("i2", prefs.getString("interstitial2", null));
        assertEquals("ca-app-pub-1~2", prefs.getString("admobappid", null));
    }

    static SplashScreenActivity start() {
        SplashScreenActivity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    static String nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }
}
