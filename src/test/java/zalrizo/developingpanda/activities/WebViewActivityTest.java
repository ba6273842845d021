package zalrizo.developingpanda.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import zalrizo.developingpanda.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    static final String PAGE = "https://www.amazon.in/";

    WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
            new Intent().putExtra("WebViewLink", PAGE)).setup().get();
    WebView webView = activity.findViewById(R.id.webView);

    @Test
    public void loadsThePageWithALoadingDialogUntilItFinishes() {
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGE);
        assertFalse(loading.isShowing());

        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        assertEquals("Error:net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshReloadsThePageAndWarnsWhenOffline() throws Exception {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ShadowWebView shadowWebView = shadowOf(webView);
        webView.loadUrl("about:blank");
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertEquals(PAGE, shadowWebView.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Refresh Completed", ShadowToast.getTextOfLatestToast());
        assertFalse(refresh.isRefreshing());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertEquals("Please On Mobile Data/Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesBackInThePageHistoryFirst() {
        shadowOf(webView).pushEntryToHistory(PAGE);
        shadowOf(webView).pushEntryToHistory("https://www.amazon.in/deals");
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
