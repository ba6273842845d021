/*
 * Tests the notification list against FakeServer. The screen posts a request on start, fills a
 * ListView from the result array, and shows a no-data view when the array is empty. A
 * pull-to-refresh sends the request again; it is triggered by calling the SwipeRefreshLayout
 * listener the activity installed, reached by reflection.
 */
package zalrizo.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zalrizo.developingpanda.activities.FakeServer.waitFor;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zalrizo.developingpanda.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Rule
    public final FakeServer server = new FakeServer();

    @Test
    public void showsEachNotificationAndFetchesAgainOnPullToRefresh() throws Exception {
        // The first title ends with a space, which the row is expected to show trimmed.
        server.replies.put("notification.php", "{\"result\":[{\"Title\":\"Results Out \",\"Description\":\"CBSE Class 10\","
                + "\"Date\":\"2026-05-13\",\"Time\":\"11:30 AM\"},{\"Title\":\"UP Board\",\"Description\":\"Next week\","
                + "\"Date\":\"2026-04-20\",\"Time\":\"09:15 AM\"}]}");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // The adapter appears once the reply has been loaded.
        waitFor(() -> list.getAdapter() != null);

        // Each request posts a fixed Name field.
        assertEquals("Alex", server.forms.get("notification.php").get("Name"));
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView inflates a new row for position 0, the array's first
        // object.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Results Out", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("CBSE Class 10", ((TextView) row.findViewById(R.id.message)).getText().toString());
        // The date line joins Date and Time with a space, after a "Date: " prefix.
        assertEquals("Date: 2026-05-13 11:30 AM", ((TextView) row.findViewById(R.id.date)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.noData).getVisibility());

        // Cleared so that the wait below sees the refresh's own request, not the first one.
        server.forms.clear();
        pullToRefresh(activity);
        waitFor(() -> server.forms.containsKey("notification.php"));
        // Two seconds of looper time let the refresh finish before its toast is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Refresh Completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyResultShowsTheNoDataViewUntilARefreshBringsRows() throws Exception {
        server.replies.put("notification.php", "{\"result\":[]}");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // An empty array shows the no-data view and hides the list as INVISIBLE, not GONE.
        waitFor(() -> activity.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.listView).getVisibility());

        // The reply is swapped before refreshing, so the new request gets one row.
        server.replies.put("notification.php", "{\"result\":[{\"Title\":\"UP Board\",\"Description\":\"Next week\","
                + "\"Date\":\"2026-04-20\",\"Time\":\"09:15 AM\"}]}");
        pullToRefresh(activity);
        ListView list = activity.findViewById(R.id.listView);
        // After the refresh, the list must be VISIBLE again and the no-data view GONE.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.noData).getVisibility());
    }

    static void pullToRefresh(NotificationActivity activity) throws ReflectiveOperationException {
        // The support library keeps the listener in the private field mListener, so a rename there
        // makes this lookup throw NoSuchFieldException. Calling onRefresh directly stands in for a
        // finished pull, with no touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeContainer))).onRefresh();
    }
}
