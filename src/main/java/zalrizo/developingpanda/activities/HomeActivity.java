/*
 * Main screen after sign-in, with a navigation drawer, a banner ad and a set of tiles. Each tile
 * starts another activity, or WebViewActivity with a page in its WebViewLink extra, or the app
 * store listing. When the activity is started with the RegisterActivity extra set to RegisterUser,
 * onCreate runs a chain: Account Kit supplies the phone number, RegisterUserTask posts the
 * registration form, and its onRegistered starts DeviceInfoTask. DeviceInfoTask fetches the user's
 * record, stores it in shared preferences and refreshes the drawer header. The progressDialog
 * field is shared across that chain: RegisterUserTask shows it and only DeviceInfoTask dismisses
 * it.
 */
package zalrizo.developingpanda.activities;

import zalrizo.developingpanda.ApiUrls;
import zalrizo.developingpanda.RequestHandler;
import zalrizo.developingpanda.R;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    String phoneNumber, registerUrl, deviceId;
    ProgressDialog progressDialog;
    /**
     * Set to 1 by onRegistered once a registration attempt finishes, whether or not it succeeded.
     */
    int registrationStatus = 0;
    /**
     * Placement ID for the banner, read from the banner1 preference; it is empty if it was never
     * stored.
     */
    String bannerAdId;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch starts an activity. Whichever item is chosen, including one that matches no
        // branch, the drawer is closed and true marks the item as selected.
        if (id == R.id.nav_privacy_policy) {
            String url = "https://blog.example/2019/03/privacy-policy-all-board-result-2019.html";
            Intent privacyPolicy = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, hence the version check. With
            // MULTIPLE_TASK each open gets its own task, and NO_HISTORY drops the activity once
            // the user leaves it. Older devices open the page in the current back stack.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                privacyPolicy.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            startActivity(privacyPolicy);
        } else if (id == R.id.nav_alert) {
            Intent notificationActivity = new Intent(HomeActivity.this, NotificationActivity.class);
            startActivity(notificationActivity);

        } else if (id == R.id.nav_contact_us) {
            Intent contactUsActivity = new Intent(HomeActivity.this, ContactUsActivity.class);
            startActivity(contactUsActivity);

        } else if (id == R.id.nav_share_app) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The share text is three app strings and the store link, separated by blank lines.
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.app_share_text1) + "\n\n" + getString(R.string.app_share_text2) + "\n\n" + getString(R.string.app_share_text3) + "\n\n" + getString(R.string.play_store_link));
            startActivity(shareIntent);
        } else if (id == R.id.nav_rate) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            startActivity(rateIntent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Back first closes an open drawer; only a press made while the drawer is closed asks
            // to exit.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Non-cancelable, so only the two buttons close it. OK finishes this activity, and
            // Cancel just closes the dialog and leaves the user here.
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage("Do You Really Want To Exit ?\n" +
                    "Also Rate Us 5 Star..");
            builder.setPositiveButton("OK!!",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            builder.create().show();
        }
    }

    @SuppressLint({"HardwareIds", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        final SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        bannerAdId = sharedPreferences.getString("banner1","");
        // The ad view is added to the container before loadAd, so it already has a place on screen
        // when the ad arrives.
        AdView bannerAd = new AdView(this, bannerAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();

        View header = navigationView.getHeaderView(0);
        TextView userNameView = header.findViewById(R.id.name);
        // The header shows the cached name and email. Both are blank until DeviceInfoTask has
        // saved a profile, and that task rewrites these views when it does.
        userNameView.setText("Name: " + sharedPreferences.getString("Username", ""));
        TextView userEmailView = header.findViewById(R.id.email);
        userEmailView.setText("Email: " + sharedPreferences.getString("Email", ""));

        findViewById(R.id.boardResults).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent boardResultsActivity = new Intent(HomeActivity.this, BoardResultActivity.class);
                startActivity(boardResultsActivity);
            }
        });
        findViewById(R.id.socialMedia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent socialMedia = new Intent(HomeActivity.this, SocialMediaActivity.class);
                startActivity(socialMedia);
            }
        });
        findViewById(R.id.shopping).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shopping = new Intent(HomeActivity.this, ShoppingActivity.class);
                startActivity(shopping);
            }
        });
        findViewById(R.id.trainStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent trainStatus = new Intent(HomeActivity.this, WebViewActivity.class);
                // WebViewActivity reads the page to show from the WebViewLink extra; the tiles
                // below differ only in that value.
                trainStatus.putExtra("WebViewLink", "https://www.railyatri.in/live-train-status");
                startActivity(trainStatus);
            }
        });
        findViewById(R.id.cricket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cricket = new Intent(HomeActivity.this, WebViewActivity.class);
                cricket.putExtra("WebViewLink", "https://m.cricbuzz.com/");
                startActivity(cricket);

            }
        });
        findViewById(R.id.news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent news = new Intent(HomeActivity.this, WebViewActivity.class);
                news.putExtra("WebViewLink", "https://timesofindia.indiatimes.com/home/headlines");
                startActivity(news);
            }
        });
        findViewById(R.id.myRecharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mRecharge = new Intent(HomeActivity.this, WebViewActivity.class);
                mRecharge.putExtra("WebViewLink", "https://www.myrecharge.co.in/");
                startActivity(mRecharge);
            }
        });
        findViewById(R.id.rateUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }
                startActivity(rateIntent);
            }
        });
        findViewById(R.id.crd_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent privacyPolicy = new Intent(HomeActivity.this, WebViewActivity.class);
                privacyPolicy.putExtra("WebViewLink", getString(R.string.privacy_policy));
                startActivity(privacyPolicy);
            }
        });

        registerUrl = ApiUrls.getRegisterUrl();
        // ANDROID_ID identifies this device to the server: it is sent as deviceid at registration
        // and as device when fetching the profile.
        deviceId = Settings.Secure.getString(HomeActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);

        try {
            // getExtras() is null when the activity was started without extras, and the resulting
            // NullPointerException lands in the catch below. Registration therefore only runs when
            // the RegisterActivity extra equals RegisterUser.
            if (getIntent().getExtras().containsKey("RegisterActivity")) {
                if (getIntent().getExtras().getString("RegisterActivity").equals("RegisterUser")) {
                    // Registration waits for Account Kit to return the current account, because
                    // the phone number comes from it.
                    AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                        @Override
                        public void onSuccess(Account account) {
                            // An account without a phone number registers with an empty mobile.
                            phoneNumber = account.getPhoneNumber() == null ? "" : account.getPhoneNumber().toString();
                            // These stay empty unless a Google account is signed in on this device.
                            String userDisplayName = "", userEmail = "";
                            String sharedPreferenceReferCode, gender;

                            GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(HomeActivity.this);
                            if (googleSignInAccount != null) {
                                userDisplayName = googleSignInAccount.getDisplayName();
                                userEmail = googleSignInAccount.getEmail();
                            }

                            // The refer code and gender are read from preferences at this moment
                            // and default to empty strings.
                            sharedPreferenceReferCode = sharedPreferences.getString("ReferCodeEntered", "");
                            gender = sharedPreferences.getString("Gender", "");
                            // The array order deviceId, name, phone, email, refer code, gender
                            // must match the indexes postRegistration reads.
                            new RegisterUserTask().execute(new String[]{deviceId, userDisplayName, phoneNumber, userEmail, sharedPreferenceReferCode, gender});
                        }

                        @Override
                        public void onError(AccountKitError accountKitError) {
                            // On failure no task runs, so no progress dialog is shown and the
                            // profile is not fetched.
                            Toast.makeText(HomeActivity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Started without registration extras
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class RegisterUserTask extends AsyncTask<String, Void, String> {
        protected String postRegistration(String... userDetail) {
            StringBuilder result = new StringBuilder();
            String data = "";

            String deviceId = userDetail[0];
            String name = userDetail[1];
            String mobile = userDetail[2];
            String email = userDetail[3];
            String uplineReferCode = userDetail[4];
            String gender = userDetail[5];
            try {
                // Produces deviceid=…&name=…&mobile=…&email=…&uplinerefercode=…&gender=…, with
                // every part percent-encoded; a name like "A B" goes out as A+B. If encoding
                // failed, the body would be empty.
                data = URLEncoder.encode("deviceid", "UTF-8") + "=" + URLEncoder.encode(deviceId, "UTF-8") + "&" +
                        URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(name, "UTF-8") + "&" +
                        URLEncoder.encode("mobile", "UTF-8") + "=" + URLEncoder.encode(mobile, "UTF-8") + "&" +
                        URLEncoder.encode("email", "UTF-8") + "=" + URLEncoder.encode(email, "UTF-8") + "&" +
                        URLEncoder.encode("uplinerefercode", "UTF-8") + "=" + URLEncoder.encode(uplineReferCode, "UTF-8") + "&" +
                        URLEncoder.encode("gender", "UTF-8") + "=" + URLEncoder.encode(gender, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                URLConnection connection = new URL(registerUrl).openConnection();
                // Enabling output turns the HTTP request into a POST. The body is written and the
                // writer closed before getInputStream sends the request and waits for the reply.
                connection.setDoOutput(true);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
                outputStreamWriter.write(data);
                outputStreamWriter.flush();
                outputStreamWriter.close();
                // Each read returns one UTF-16 char, or -1 at the end, so appending the cast chars
                // rebuilds the reply text.
                InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                int read;
                // The reply is read as UTF-8 text. On IOException null is returned, and
                // onRegistered shows an error.
                while ((read = inputStreamReader.read()) != -1) {
                    result.append((char) read);
                }
                inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return result.toString();
        }

        @Override
        protected String doInBackground(String... strings) {
            return postRegistration(strings);
        }

        @Override
        protected void onPostExecute(String s) {
            onRegistered(s);
        }

        /**
         * Runs whatever the response, including a failed request's null, so the profile fetch
         * always follows a registration attempt.
         */
        protected void onRegistered(String registrationResponse) {
            super.onPostExecute(registrationResponse);
            registrationStatus = 1;
            // The progress dialog from onPreExecute is still open here. DeviceInfoTask dismisses
            // it after the profile fetch, so this task must start that one.
            new DeviceInfoTask().execute();
            Toast.makeText(HomeActivity.this, registrationResponse == null ? "Some Error Occurred" : registrationResponse, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(HomeActivity.this);
            progressDialog.setMessage("Please Wait..\n" +
                    "While We Are Registering You...");
            progressDialog.show();
            // Non-cancelable, so the user can't dismiss it. It stays open after this task ends and
            // is closed only by DeviceInfoTask.saveUserInfo.
            progressDialog.setCancelable(false);
        }
    }

    @SuppressLint("StaticFieldLeak")
    class DeviceInfoTask extends AsyncTask<Void, Void, String> {
        protected String requestDeviceInfo(Void... voids) {
            HashMap<String, String> dataToSend = new HashMap<>();
            dataToSend.put("device", deviceId);
            RequestHandler myClient = new RequestHandler();

            // Sends this device's ID as the device field. The reply is expected as JSON whose
            // result array holds the user's record.
            return myClient.sendPostRequest(ApiUrls.getAllDataUrl(), dataToSend);
        }

        @Override
        protected String doInBackground(Void... voids) {
            return requestDeviceInfo(voids);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(String allDataResult) {
            saveUserInfo(allDataResult);
        }

        @SuppressLint("SetTextI18n")
        protected void saveUserInfo(String allDataResult) {
            super.onPostExecute(allDataResult);
            // Opens the same preferences file that onCreate and ContactUsActivity read, so values
            // saved here are what those screens show.
            SharedPreferences sharedPreferences = getSharedPreferences(HomeActivity.this.getString(R.string.sharedpref_appname), MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            try {
                JSONObject jsonObject = new JSONObject(allDataResult);
                JSONArray jsonArray = jsonObject.getJSONArray("result");
                // Only the first record of result is used. A reply that isn't JSON, an empty array
                // or a missing key throws into the catch, which keeps any keys already saved and
                // leaves the header unchanged.
                JSONObject userData = jsonArray.getJSONObject(0);

                // Each putString is applied on its own. apply updates the in-memory preferences at
                // once and writes to disk in the background, which is why the reads just below
                // already see the new values.
                editor.putString("ReferCode", userData.getString("ReferCode").trim()).apply();
                editor.putString("Email", userData.getString("Email").trim()).apply();
                editor.putString("Username", userData.getString("Username").trim()).apply();
                editor.putString("MobileNumber", userData.getString("MobileNumber").trim()).apply();

                // The drawer header is refreshed from the values just stored, replacing the blanks
                // onCreate showed before the profile existed.
                NavigationView navigationView = findViewById(R.id.nav_view);
                navigationView.setNavigationItemSelectedListener(HomeActivity.this);
                View header = navigationView.getHeaderView(0);
                TextView userNameView = header.findViewById(R.id.name);
                userNameView.setText("Name: " + sharedPreferences.getString("Username", ""));
                TextView userEmailView = header.findViewById(R.id.email);
                userEmailView.setText("Email: " + sharedPreferences.getString("Email", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after both success and failure, so the registration dialog is always closed.
            // It relies on RegisterUserTask having created the dialog, which holds because
            // onRegistered is the only place this task starts.
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

}
