/*
 * Shows a menu of shopping sites with a banner ad and a full-screen ad, and opens the chosen site
 * inside WebViewActivity. onCreate reads both ad placement IDs from the shared preferences that
 * the splash screen fills. It loads the banner into banner_container and shows the interstitial as
 * soon as it finishes loading. Each button passes a fixed address under the WebViewLink extra,
 * which WebViewActivity loads as its page.
 */
package zalrizo.developingpanda.activities;

import zalrizo.developingpanda.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class ShoppingActivity extends AppCompatActivity {


    InterstitialAd interstitialAd;
    String bannerId, interstitialId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shopping);

        SharedPreferences prefs = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        // Empty strings are the fallback when the splash screen's config step has never stored
        // these keys.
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
                // Showing the ad from onAdLoaded puts the interstitial up each time this screen is
                // created and its ad arrives. The other callbacks ignore their events, so a load
                // error leaves no ad and no message.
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
        findViewById(R.id.amazonbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShoppingActivity.this, WebViewActivity.class);
                // WebViewActivity reads its page address only under this exact key, both on start
                // and on pull-to-refresh.
                intent.putExtra("WebViewLink", "https://www.amazon.in/");
                startActivity(intent);
            }
        });
        findViewById(R.id.flipkartbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShoppingActivity.this, WebViewActivity.class);
                intent.putExtra("WebViewLink", "https://www.flipkart.com/");
                startActivity(intent);
            }
        });
    }
}
