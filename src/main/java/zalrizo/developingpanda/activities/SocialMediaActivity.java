/*
 * Offers two social sites with a banner ad and a full-screen ad, and opens each site in
 * WebViewActivity. The ad IDs come from the preferences that the splash screen writes, and the
 * banner sits in banner_container. The interstitial appears as soon as its load completes. Each
 * button sends a fixed address under the WebViewLink key.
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

public class SocialMediaActivity extends AppCompatActivity {

    InterstitialAd interstitialAd;
    String bannerId, interstitialId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_social_media);

        SharedPreferences prefs = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        bannerId = prefs.getString("banner1", "");
        // These default to empty strings when the splash screen's config step has never stored
        // these keys.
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
                // Calling show here makes the full-screen ad appear each time this screen is
                // created and its ad loads. Errors are ignored, so a failed load simply shows
                // nothing.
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

        findViewById(R.id.facebookbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SocialMediaActivity.this, WebViewActivity.class);
                // The address travels as an extra because WebViewActivity loads whatever it finds
                // under WebViewLink, both on start and on pull-to-refresh.
                intent.putExtra("WebViewLink", "https://m.facebook.com/gettingstarted/?_rdr");
                startActivity(intent);
            }
        });
        findViewById(R.id.youtubebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SocialMediaActivity.this, WebViewActivity.class);
                intent.putExtra("WebViewLink", "https://www.youtube.com/?app=desktop");
                startActivity(intent);
            }
        });
    }
}
