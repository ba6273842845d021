/*
 * Lists 32 boards for class 12 results with names and logos, and fills the list only after the
 * server sends back the result links. The reply is parsed with Gson into an array of BoardLabels;
 * when that yields no entries, an error toast appears and the list stays empty. Otherwise
 * Class12Adapter turns each row position into one link taken from the first entry. A banner ad
 * using the ID saved under banner1 loads on its own, apart from the request.
 */
package zalrizo.developingpanda.activities;

import zalrizo.developingpanda.ApiUrls;
import zalrizo.developingpanda.R;
import zalrizo.developingpanda.adapters.Class12Adapter;
import zalrizo.developingpanda.model.BoardLabels;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class Class12Activity extends AppCompatActivity {
    String bannerId;
    /**
     * Computed when the activity instance is created, so api.host is read once; the endpoint
     * differs from the one the class 10 screen uses.
     */
    public final String boardLinksUrl = "http://" + ApiUrls.host() + "/OrderrAllBoarrrrdRessssultAppOrderr/newtwelfthboardlinksasync.php";
    @Override
    public void onBackPressed() {
        // Opens a new board-choice screen because that screen finished itself when this one
        // started.
        Intent i = new Intent(Class12Activity.this, BoardResultActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class12);


        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        bannerId = sharedPreferences.getString("banner1","");

        AdView adView = new AdView(this, bannerId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Final because the response callback sets its adapter later.
        final RecyclerView recyclerView = findViewById(R.id.class12list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The order here is fixed: the adapter sends position 0 to the AP link through 31 to the
        // WB link, so this array, images and that mapping change together.
        final String[] title = {

                "AP BOARD",
                "ASSAM BOARD",
                "BIHAR BOARD",
                "CBSE BOARD",
                "CGBSE BOARD",
                "GOA BOARD",
                "GUJARAT BOARD",
                "HBSE BOARD",
                "HP BOARD",
                "ICSE BOARD",
                "JAMMU KASHMIR BOARD",
                "JHARKHAND BOARD",
                "KARNATAKA BOARD",
                "KERALA BOARD",
                "MANIPUR BOARD",
                "MEGHALAYA BOARD",
                "MIZORAM BOARD",
                "MP BOARD",
                "MAHARASHTRA BOARD",
                "NAGALAND BOARD",
                "NIOS BOARD",
                "ORISSA BOARD",
                "PUNJAB BOARD",
                "RAJASTHAN BOARD",
                "RSOS BOARD",
                "SIKKIM BOARD",
                "TAMILNADU BOARD",
                "TELANGANA BOARD",
                "TRIPURA BOARD",
                "UK BOARD",
                "UP BOARD",
                "WB BOARD",

        };
        // Parallel to title, so image n belongs to title[n]; it must be at least as long as title,
        // which sets the row count.
        final int[] images = {
                R.drawable.ap,
                R.drawable.assam,
                R.drawable.bihar,
                R.drawable.cbse,
                R.drawable.cgbse,
                R.drawable.goa,
                R.drawable.gujrat,
                R.drawable.haryana,
                R.drawable.hpbose,
                R.drawable.icse,
                R.drawable.jkcose,
                R.drawable.jharkhand,
                R.drawable.karnataka,
                R.drawable.kerala,
                R.drawable.manipur,
                R.drawable.meghalaya,
                R.drawable.mizoram,
                R.drawable.mpbse,
                R.drawable.msbshse,
                R.drawable.nagaland,
                R.drawable.nios,
                R.drawable.odisa,
                R.drawable.punjab,
                R.drawable.rajasthan,
                R.drawable.rsos,
                R.drawable.sikkhim,
                R.drawable.tamilnadu,
                R.drawable.telengana,
                R.drawable.tripura,
                R.drawable.uttrakhand,
                R.drawable.up,
                R.drawable.westbangal
        };
        // A GET request; Volley runs both callbacks on the main thread, so they may update views
        // directly.
        StringRequest stringRequest = new StringRequest(boardLinksUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("DEV",response);
                // Left null when the body is not a valid JSON array for this type, and the check
                // below handles that like an empty reply.
                BoardLabels[] boardlabels = null;
                try {
                    boardlabels = new GsonBuilder().create().fromJson(response, BoardLabels[].class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // An error page or any other reply without the list of links is an error.
                if (boardlabels == null || boardlabels.length == 0) {
                    Toast.makeText(Class12Activity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The adapter reads only boardlabels[0]; any later entries go unused.
                Class12Adapter adapter = new Class12Adapter(title, images, Class12Activity.this ,boardlabels);
                recyclerView.setAdapter(adapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors end like a bad reply: a toast and an empty list.
                Toast.makeText(Class12Activity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
            }
        });

        // Each onCreate builds its own request queue.
        Volley.newRequestQueue(this).add(stringRequest);
    }
}
