/*
 * Alternates between letting the main looper and background threads run and asking the current
 * screen which intent it started. Each intent found becomes the next activity to build.
 */
package zalrizo.developingpanda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android does, with Robolectric as its host: the manifest's launcher activity, then
 * each activity that the app opens next, printing the name of each screen it reaches. It stops once the app
 * has opened nothing new for five seconds. Not a test; README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Runs as a JUnit test only so that the Robolectric runner supplies an Android environment; it
     * asserts nothing.
     */
    @Test
    public void launch() throws Exception {
        // Sets a default server address when none is given on the command line; FakeServer sets
        // and clears the same property for tests.
        if (System.getProperty("api.host") == null) {
            System.setProperty("api.host", "127.0.0.1:8080");
        }
        Application app = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID of its own; -Dandroid.id picks another device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("android.id", "5f1e2d3c4b5a6978"));
        // A null launch intent skips the loop at once, because quietUntil starts at 0.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        long quietUntil = 0;
        while (next != null || System.currentTimeMillis() < quietUntil) {
            if (next != null) {
                // An intent with no component, such as one handled by another app, cannot be built
                // here, so the run ends.
                if (next.getComponent() == null) {
                    System.out.println("Leaves the app: " + next);
                    return;
                }
                // setup() takes the activity through create, start and resume, as a launch would.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                // Each new screen restarts the five-second quiet window.
                quietUntil = System.currentTimeMillis() + 5000;
            }
            // 100 ms of looper time runs posted work, and the real 50 ms sleep lets background
            // threads finish their network calls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // Only the latest screen is asked what it started.
            next = shadowOf(screen).getNextStartedActivity();
        }
    }
}
