/*
 * Checks that the menu screens' buttons start the right activities. BoardResultActivity opens the
 * class screens and leaves itself, and the social media and shopping screens open WebViewActivity
 * with a fixed page. click() returns the intent a view's click started, and link() checks that it
 * targets WebViewActivity before returning the page; BoardListsTest uses link() too.
 */
package zalrizo.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalrizo.developingpanda.R;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    @Test
    public void boardResultsOpensEachClassAndBackReturnsHome() {
        BoardResultActivity menu = Robolectric.buildActivity(BoardResultActivity.class).setup().get();
        assertEquals(Class10Activity.class.getName(), click(menu, R.id.class10btn).getComponent().getClassName());
        // Opening a class screen finishes the menu, so a fresh one is built for the next button.
        assertTrue(menu.isFinishing());
        menu = Robolectric.buildActivity(BoardResultActivity.class).setup().get();
        assertEquals(Class12Activity.class.getName(), click(menu, R.id.class12btn).getComponent().getClassName());
        menu.onBackPressed();
        // Back starts HomeActivity explicitly instead of only finishing.
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking keeps only the CLEAR_TOP bit, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void socialMediaButtonsOpenTheirPages() {
        SocialMediaActivity social = Robolectric.buildActivity(SocialMediaActivity.class).setup().get();
        assertEquals("https://m.facebook.com/gettingstarted/?_rdr", link(click(social, R.id.facebookbtn)));
        assertEquals("https://www.youtube.com/?app=desktop", link(click(social, R.id.youtubebtn)));
    }

    @Test
    public void shoppingButtonsOpenTheirPages() {
        ShoppingActivity shopping = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        assertEquals("https://www.amazon.in/", link(click(shopping, R.id.amazonbtn)));
        assertEquals("https://www.flipkart.com/", link(click(shopping, R.id.flipkartbtn)));
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Each call takes one started intent off the record, so successive clicks are checked one
        // by one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The page that the intent opens in WebViewActivity. */
    static String link(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("WebViewLink");
    }
}
