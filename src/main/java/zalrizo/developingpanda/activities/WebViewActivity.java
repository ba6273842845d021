/*
 * Shows one web page, given by the WebViewLink extra, in an in-app browser with a banner ad, a
 * full-screen ad, pull-to-refresh and a loading dialog. onCreate reads the ad IDs from shared
 * preferences, stores the address in pageUrl, configures the WebView and loads the page. The
 * refresh listener reloads that same pageUrl. The WebViewClient keeps every link inside this view,
 * and back presses step through its history before the screen closes. The loading dialog is shared
 * by onCreate, the client's onPageFinished and onDestroy.
 */
package zalrizo.developingpanda.activities;

import zalrizo.developingpanda.R;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class WebViewActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    String bannerId, interstitialId;
    String pageUrl;
    ProgressDialog loadingDialog;
    WebView webView;

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; the screen closes only when there is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A page that never finished loading left the dialog showing; it goes with the screen.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web_view);
        SharedPreferences prefs = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        bannerId = prefs.getString("banner1", "");
        interstitialId = prefs.getString("interstitial1", "");
        AdView adView = new AdView(this, bannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        interstitialAd = new InterstitialAd(this, interstitialId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, so each opening of this screen can bring up
                // a full-screen ad. Load errors are ignored.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();

        // If the extra is absent, pageUrl stays null. The same value is reused by every refresh.
        if (getIntent().getExtras().containsKey("WebViewLink")) {
            pageUrl = getIntent().getExtras().getString("WebViewLink", "");
        }
        SwipeRefreshLayout refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped by a fixed 4-second timer, not by the page load. Refresh
                // Completed can therefore appear before or after the page has actually finished
                // loading.
                refreshLayout.setRefreshing(true);
                // Without a network the reload is still attempted after the toast.
                if (!isNetworkAvailable()) {
                    Toast.makeText(WebViewActivity.this, "Please On Mobile Data/Internet", Toast.LENGTH_SHORT).show();
                }
                // Reloads bypass the cache, so each refresh fetches the page again from the
                // network.
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.loadUrl(pageUrl);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(WebViewActivity.this, "Refresh Completed", Toast.LENGTH_SHORT).show();
                        refreshLayout.setRefreshing(false);
                    }
                }, 4000);
            }
        });
        // The field is assigned after the refresh listener is set. The listener reads it only when
        // a refresh happens, by which time it is set.
        this.webView = findViewById(R.id.webView);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The cache mode is set before the first load, so the opening page is also fetched fresh.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.webView.loadUrl(pageUrl);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        // Not cancellable; onPageFinished dismisses it, so it stays up until some page finishes
        // loading or the screen is destroyed.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Please Wait..\nApp is Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                // Loading every link here and returning true keeps navigation inside this WebView
                // rather than passing it to an outside browser. Each such load adds an entry to
                // the back history that onBackPressed walks.
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Only shows a toast; the dialog is left for onPageFinished or onDestroy to close.
                Toast.makeText(WebViewActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }
        });
        this.webView.getSettings().setBuiltInZoomControls(true);
    }

}
