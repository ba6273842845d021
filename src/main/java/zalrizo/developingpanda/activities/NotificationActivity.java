/*
 * Fetches notifications from the server and lists them, each row showing a title, a description
 * and a combined date and time. FetchNotificationsTask shows a non-cancelable dialog and posts on
 * a background thread. showNotifications then parses the JSON result, switches between the list
 * and a noData view, installs a new SimpleAdapter and dismisses the dialog. The task runs once in
 * onCreate and again on each swipe-to-refresh.
 */
package zalrizo.developingpanda.activities;

import zalrizo.developingpanda.ApiUrls;
import zalrizo.developingpanda.RequestHandler;
import zalrizo.developingpanda.R;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationActivity extends AppCompatActivity {
    ListView listView;
    ProgressDialog progressDialog;
    String bannerAdId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        listView = findViewById(R.id.listView);
        // Started before the ad setup; the request runs in the background while the rest of
        // onCreate finishes.
        new FetchNotificationsTask().execute();

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        bannerAdId = sharedPreferences.getString("banner1","");
        AdView bannerAd = new AdView(this, bannerAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        final SwipeRefreshLayout swipeRefresh = findViewById(R.id.swipeContainer);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each swipe starts a fresh task whose adapter replaces the list's contents. The
                // spinner and the toast are driven by a fixed 2000 ms timer on the main thread,
                // not by the task finishing.
                swipeRefresh.setRefreshing(true);
                new FetchNotificationsTask().execute();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NotificationActivity.this, "Refresh Completed", Toast.LENGTH_SHORT).show();
                        swipeRefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    @SuppressLint("StaticFieldLeak")
    class FetchNotificationsTask extends AsyncTask<Void, Void, String>{
        protected String requestNotifications(Void... voids){
            HashMap<String, String> dataToSend = new HashMap<>();
            dataToSend.put("Name", "Alex");
            RequestHandler myClient = new RequestHandler();

            // Posts a single fixed form field. The reply is expected as JSON whose result array
            // holds the notifications.
            return myClient.sendPostRequest(ApiUrls.getNotificationUrl(), dataToSend);
        }
        protected void showNotifications(String notifications){
            super.onPostExecute(notifications);
            ArrayList<HashMap<String, String>> listData = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(notifications);
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                // An empty result shows the noData view instead, and a later one with rows shows
                // the list again. INVISIBLE keeps the list's layout space.
                if (jsonArray.length() == 0) {
                    findViewById(R.id.noData).setVisibility(View.VISIBLE);
                    findViewById(R.id.listView).setVisibility(View.INVISIBLE);
                } else {
                    findViewById(R.id.noData).setVisibility(View.GONE);
                    findViewById(R.id.listView).setVisibility(View.VISIBLE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject notification = jsonArray.getJSONObject(i);
                        String titleText = notification.getString("Title").trim();

                        String messageText = notification.getString("Description").trim();

                        // Date and Time are joined into one line, so a record with Date D and Time
                        // T shows as "Date: D T".
                        String dateText = "Date: " + notification.getString("Date").trim() + " " + notification.getString("Time").trim();


                        HashMap<String, String> rowData = new HashMap<>();
                        rowData.put("Title", titleText);
                        rowData.put("Description", messageText);
                        rowData.put("Date", dateText);
                        // The keys must match the from array given to SimpleAdapter below, which
                        // maps Title, Description and Date to the title, message and date views of
                        // noti_list.
                        listData.add(rowData);
                    }
                }
            } catch (Exception e) {
                // A reply that can't be parsed, or a row missing a key, lands here. Rows added
                // before the failure are kept and still shown.
                e.printStackTrace();
                Toast.makeText(NotificationActivity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
            }
            // Built on every path, so a failed fetch still replaces the old rows with whatever
            // listData holds, possibly none.
            SimpleAdapter simpleAdapter = new SimpleAdapter(NotificationActivity.this, listData,
                    R.layout.noti_list, new String[]{"Title", "Description", "Date"}, new int[]{R.id.title, R.id.message, R.id.date});
            listView.setAdapter(simpleAdapter);
            // Dismissed whatever the outcome, since the catch does not return.
            progressDialog.dismiss();
        }

        @Override
        protected String doInBackground(Void... voids) {
            return requestNotifications(voids);
        }

        @Override
        protected void onPostExecute(String notifications) {
            showNotifications(notifications);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(NotificationActivity.this);
            progressDialog.setMessage("Please Wait..\n" +
                    "While We Are Fetching Notifications...");
            progressDialog.show();
            // Each run creates a new dialog and keeps it in the shared field, which
            // showNotifications dismisses.
            progressDialog.setCancelable(false);
        }
    }
}
