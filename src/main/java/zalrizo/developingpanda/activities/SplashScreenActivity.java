/*
 * Decides the first screen at launch by asking the server whether this device is known, then loads
 * the ad settings before moving on. After a one-second delay, DeviceCheckTask posts the device's
 * ANDROID_ID. For a known device it sets nextScreen to 1 and runs UserDataTask, which stores the
 * profile and then starts AppConfigTask. For an unknown device it goes straight to AppConfigTask,
 * with nextScreen still 0. AppConfigTask stores the ad IDs, closes the shared progress dialog and
 * opens HomeActivity or SignInActivity according to nextScreen.
 */
package zalrizo.developingpanda.activities;

import zalrizo.developingpanda.R;
import zalrizo.developingpanda.RequestHandler;
import zalrizo.developingpanda.ApiUrls;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

    /**
     * This routing flag is read by AppConfigTask: 0 leads to sign-in and 1 to the home screen.
     * Only DeviceCheckTask changes it.
     */
    int nextScreen = 0;
    String deviceId;
    ProgressDialog progressDialog;

    /**
     * The device counts as online only when an active network exists and reports itself connected.
     * With no active network the result is false.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    @SuppressLint({"HardwareIds"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without a connection the app stays on the splash screen with only a toast. Nothing
        // retries, so the user must reopen the app.
        if (isNetworkAvailable()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The device ID is passed as the task argument and arrives as strings[0] in
                    // postDeviceId.
                    new DeviceCheckTask().execute(deviceId);
                }
            }, 1000);
        } else {
            Toast.makeText(this, "Please On Your Internet Connection and Open App again", Toast.LENGTH_SHORT).show();
        }
    }


    @SuppressLint("StaticFieldLeak")
    public class DeviceCheckTask extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SplashScreenActivity.this);
            progressDialog.setMessage("Please Wait..\nWhile We Are Fetching Your Data From Server...");
            progressDialog.show();
            // Not cancellable; applyAppConfig, or onPostExecute on a failed check, dismisses it.
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // A known device gets its own ID echoed back; an unknown one gets exactly "Device ID
            // Is Not Present". Any other reply, including the empty string left by a failed
            // request, closes the dialog and shows an error.
            if (response.equals(deviceId)) {
                // The flag is set before UserDataTask starts, so the later AppConfigTask sees it
                // and routes to HomeActivity.
                nextScreen = 1;
                new UserDataTask().execute();
            } else if (response.equals("Device ID Is Not Present")) {
                new AppConfigTask().execute();
            } else {
                progressDialog.dismiss();
                Toast.makeText(SplashScreenActivity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
            }
        }
        /**
         * Posts DeviceId followed by the encoded ID as a form body and reads the whole reply. Each
         * byte read becomes one char of the result. On an IOException the trace is printed, and
         * whatever was read so far, often an empty string, is returned.
         */
        protected String postDeviceId(String... strings) {
            StringBuilder stringBuilder = new StringBuilder();
            String deviceId = strings[0], data = "";
            try {
                data = URLEncoder.encode("DeviceId", "UTF-8") + "=" + URLEncoder.encode(deviceId, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = ApiUrls.getIsUserPresentUrl();
            try {
                URLConnection urlConnection = new URL(url).openConnection();
                // setDoOutput must be set before getOutputStream. On an HTTP connection it turns
                // the request into a POST.
                urlConnection.setDoOutput(true);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(urlConnection.getOutputStream());
                outputStreamWriter.write(data);
                outputStreamWriter.flush();
                // The body is flushed and closed before getInputStream, which sends the request
                // and waits for the reply.
                outputStreamWriter.close();
                InputStream inputStream = urlConnection.getInputStream();
                int read;
                while ((read = inputStream.read()) != -1) {
                    stringBuilder.append((char) read);
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringBuilder.toString();
        }

        @Override
        protected String doInBackground(String... strings) {
            return postDeviceId(strings);
        }
    }


    @SuppressLint("StaticFieldLeak")
    class UserDataTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected String requestUserData(Void... voids) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The server looks up the user by device ID under the key device.
            hashMap.put("device", deviceId);
            return new RequestHandler().sendPostRequest(ApiUrls.getAllDataUrl(), hashMap);
        }
        @Override
        protected String doInBackground(Void... voids) {
            return requestUserData(voids);
        }
        @Override
        protected void onPostExecute(String response) {
            saveUserData(response);
        }
        protected void saveUserData(String response){
            // The base onPostExecute is called here because the override above only delegates to
            // this method.
            super.onPostExecute(response);
            SharedPreferences prefs = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            try {
                // Expects an object holding a result array and reads only its first entry. A
                // missing key or bad JSON stops the writes at that point. Keys written before the
                // failure stay applied, and the flow still goes on to AppConfigTask.
                JSONObject jsonObject = new JSONObject(response).getJSONArray("result").getJSONObject(0);
                edit.putString("ReferCode", jsonObject.getString("ReferCode").trim()).apply();
                edit.putString("Email", jsonObject.getString("Email").trim()).apply();
                edit.putString("Username", jsonObject.getString("Username").trim()).apply();
                edit.putString("MobileNumber", jsonObject.getString("MobileNumber").trim()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new AppConfigTask().execute();
        }
    }


    @SuppressLint("StaticFieldLeak")
    class AppConfigTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        protected String requestAppConfig(Void... voids) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The app name resource tells the server which app is asking. Its reply is parsed for
            // ad IDs below.
            hashMap.put("app", getString(R.string.app_name));
            return new RequestHandler().sendPostRequest(ApiUrls.getAdCodeDisplayUrl(), hashMap);
        }
        @Override
        protected String doInBackground(Void... voids) {
            return requestAppConfig(voids);
        }
        @Override
        protected void onPostExecute(String response) {
            applyAppConfig(response);
        }
        protected void applyAppConfig(String response) {
            super.onPostExecute(response);
            SharedPreferences prefs = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            try {
                // The reply has the same result-array shape as the user data reply. Keys read
                // before a failure stay stored, and later keys keep any older values.
                JSONObject jsonObject = new JSONObject(response).getJSONArray("result").getJSONObject(0);
                edit.putString("banner1", jsonObject.getString("banner1").trim()).apply();
                edit.putString("banner2", jsonObject.getString("banner2").trim()).apply();
                edit.putString("interstitial1", jsonObject.getString("interstitial1").trim()).apply();
                edit.putString("interstitial2", jsonObject.getString("interstitial2").trim()).apply();
                edit.putString("admobappid", jsonObject.getString("admobappid").trim()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog is dismissed even when parsing failed, so a bad reply still moves the app
            // on.
            progressDialog.dismiss();
            Intent intent;
            if(nextScreen == 1){
                intent = new Intent(SplashScreenActivity.this, HomeActivity.class);
            }else if (nextScreen == 0){
                intent = new Intent(SplashScreenActivity.this, SignInActivity.class);
            }else{
                return;
            }
            startActivity(intent);
            // Clears the splash screen and anything beneath it, so pressing back does not return
            // here.
            finishAffinity();
        }

    }




}
