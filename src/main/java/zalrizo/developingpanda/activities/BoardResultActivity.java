/*
 * Shows the choice between the class 10 and class 12 result lists, along with a full-screen ad and
 * a banner whose placement IDs were saved earlier in the app's shared preferences. Choosing a
 * class starts that class's screen and finishes this one; back goes to the Home screen.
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

public class BoardResultActivity extends AppCompatActivity {
    /**
     * Kept as a field so the load callback can show the same ad that was loaded.
     */
    InterstitialAd interstitialAd;
    String interstitialId, bannerId;
    @Override
    public void onBackPressed() {
        Intent i = new Intent(BoardResultActivity.this, HomeActivity.class);
        // Returns to the Home screen below rather than opening another one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_result);

        // Finishing here leaves no copy of this screen behind; the class screens start a fresh one
        // on back.
        findViewById(R.id.class10btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BoardResultActivity.this, Class10Activity.class);
                startActivity(i);
                finish();

            }
        });
        findViewById(R.id.class12btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BoardResultActivity.this, Class12Activity.class);
                startActivity(i);
                finish();
            }
        });



        // Both IDs fall back to an empty string when the keys have not been saved yet.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        bannerId = sharedPreferences.getString("banner1","");
        interstitialId = sharedPreferences.getString("interstitial1","");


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
                // Shows the ad as soon as it has loaded, so it can appear some time after the
                // screen opens; on a load error nothing is shown.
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

        // Banner 50 dp high, placed in the layout's banner_container and loaded right away.
        AdView adView = new AdView(this, bannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
