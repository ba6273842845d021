/*
 * Checks the class 10 and class 12 board lists against FakeServer, with the board-link JSON built
 * from one key table. Each row's title and background colour are read by binding holders directly,
 * and a tapped row is expected to open WebViewActivity with that board's link. It also covers the
 * error toast for a missing or non-JSON reply, and back returning to BoardResultActivity.
 */
package zalrizo.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zalrizo.developingpanda.activities.FakeServer.waitFor;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zalrizo.developingpanda.R;

@RunWith(RobolectricTestRunner.class)
public class BoardListsTest {

    @Rule
    public final FakeServer server = new FakeServer();

    @Test
    public void class10ListsTheBoardsAndOpensTheLinkOfTheOneTapped() throws Exception {
        // The reply is set before the screen is built, because the screen sends its request as
        // soon as it is set up.
        server.replies.put("newboardlinksasync.php", links("10"));
        Class10Activity activity = Robolectric.buildActivity(Class10Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.class10list);
        // Waiting for the adapter waits for the reply to be loaded.
        waitFor(() -> list.getAdapter() != null);

        // 32 is the length of KEYS, one row per board in KEYS order, so position 10 is
        // JAMMU_KASHMIR and 31 is WB.
        assertEquals(32, list.getAdapter().getItemCount());
        // Rows alternate between two colours: even positions such as 0 take 0xFFE5E5E5 and odd
        // ones such as 1 take 0xFFFFFFFF.
        assertEquals("AP BOARD", row(list, 0, 0xFFE5E5E5));
        assertEquals("ASSAM BOARD", row(list, 1, 0xFFFFFFFF));
        assertEquals("https://boards.example/10/AP_BOARD", tap(activity, list, 0));
        assertEquals("https://boards.example/10/JAMMU_KASHMIR_BOARD", tap(activity, list, 10));
        assertEquals("https://boards.example/10/WB_BOARD", tap(activity, list, 31));
        // Back leaves the list for BoardResultActivity and finishes this screen.
        activity.onBackPressed();
        assertEquals(BoardResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void class12ListsTheBoardsAndOpensTheLinkOfTheOneTapped() throws Exception {
        server.replies.put("newtwelfthboardlinksasync.php", links("12"));
        Class12Activity activity = Robolectric.buildActivity(Class12Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.class12list);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(32, list.getAdapter().getItemCount());
        // Position 30 is UP in KEYS and, being even, has the same colour as row 0.
        assertEquals("UP BOARD", row(list, 30, 0xFFE5E5E5));
        assertEquals("https://boards.example/12/CBSE_BOARD", tap(activity, list, 3));
        assertEquals("https://boards.example/12/UK_BOARD", tap(activity, list, 29));
        activity.onBackPressed();
        assertEquals(BoardResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedRequestOrAReplyWithoutLinksIsToasted() throws Exception {
        // No reply is set yet, so FakeServer answers 500 with an empty body, which must also end
        // in the error toast.
        Robolectric.buildActivity(Class10Activity.class).setup();
        waitFor(() -> "Some Error Occurred".equals(ShadowToast.getTextOfLatestToast()));

        // A 200 reply that is HTML rather than the JSON array is the second failing case, tried on
        // both screens.
        server.replies.put("newboardlinksasync.php", "<html><body>Database Error</body></html>");
        server.replies.put("newtwelfthboardlinksasync.php", "<html><body>Database Error</body></html>");
        for (Class<? extends Activity> screen : Arrays.asList(Class10Activity.class, Class12Activity.class)) {
            // The toast record is reset so each screen has to raise its own toast instead of
            // passing on the last one.
            ShadowToast.reset();
            Robolectric.buildActivity(screen).setup();
            waitFor(() -> "Some Error Occurred".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /**
     * Board keys in row order; links() and the position assertions both depend on this order.
     */
    static final String[] KEYS = {"AP", "ASSAM", "BIHAR", "CBSE", "CGBSE", "GOA", "GUJARAT", "HBSE", "HP", "ICSE",
            "JAMMU_KASHMIR", "JHARKHAND", "KARNATAKA", "KERALA", "MANIPUR", "MEGHALAYA", "MIZORAM", "MP",
            "MAHARASHTRA", "NAGALAND", "NIOS", "ORISSA", "PUNJAB", "RAJASTHAN", "RSOS", "SIKKIM", "TAMILNADU",
            "TELANGANA", "TRIPURA", "UK", "UP", "WB"};

    /** The board-link JSON: one object with a link for each board. */
    static String links(String boardClass) {
        StringBuilder json = new StringBuilder("[{");
        for (String key : KEYS) {
            // The comma is added only once something follows the opening "[{", so the first pair
            // has none. The key AP yields AP_BOARD with a link ending in /<class>/AP_BOARD.
            json.append(json.length() > 2 ? "," : "").append(String.format("\"%s_BOARD\":\"https://boards.example/%s/%s_BOARD\"", key, boardClass, key));
        }
        return json.append("}]").toString();
    }

    /** The title of the row at that position, checking its background colour. */
    static String row(RecyclerView list, int position, int colour) {
        RecyclerView.ViewHolder holder = holder(list, position);
        // The cast expects the row layout to have a ColorDrawable background; any other drawable
        // throws ClassCastException.
        assertEquals(colour, ((ColorDrawable) holder.itemView.findViewById(R.id.linearLayout).getBackground()).getColor());
        return ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    /** Taps the row at that position and returns the link it opens in WebViewActivity. */
    static String tap(Activity activity, RecyclerView list, int position) {
        // Clicking the bound holder's item view runs the click listener that the adapter set while
        // binding.
        holder(list, position).itemView.performClick();
        return MenuScreensTest.link(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Creates and binds a fresh holder of view type 0 instead of reading laid-out children, so any
     * position can be checked whether or not it would be on screen. The unchecked cast only types
     * the adapter for these two calls.
     */
    @SuppressWarnings("unchecked")
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
