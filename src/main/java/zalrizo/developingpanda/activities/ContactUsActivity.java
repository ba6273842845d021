/*
 * Collects a problem report with a title and a description and posts it as a URL-encoded form to
 * the contact endpoint from ApiUrls. onCreate fixes the submission date and reads the stored
 * mobile number. The send button checks both fields before starting SubmitContactTask. The task
 * shows a non-cancelable progress dialog in onPreExecute and posts on a background thread.
 * showResult then dismisses that dialog on the UI thread and shows the server's reply as a toast.
 */
package zalrizo.developingpanda.activities;

import zalrizo.developingpanda.ApiUrls;
import zalrizo.developingpanda.R;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("Registered")
public class ContactUsActivity extends AppCompatActivity {
    EditText titleInput, descriptionInput;
    ProgressDialog progressDialog;
    Button sendButton;
    /**
     * dateText is formatted once in onCreate, so a screen left open past midnight still sends the
     * day it was opened. mobileNumber comes from the MobileNumber preference that HomeActivity's
     * DeviceInfoTask stores, and it is empty if that task never saved a profile.
     */
    String dateText, mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // The pattern gives an abbreviated weekday, an abbreviated month, an unpadded day and a
        // four-digit year, in the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy");
        dateText = dateFormat.format(c.getTime());
        titleInput = findViewById(R.id.title);
        descriptionInput = findViewById(R.id.description);
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        mobileNumber = sharedPreferences.getString("MobileNumber","");
        sendButton = findViewById(R.id.send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length() counts the characters in the field, so a four-character title fails and
                // a five-character one passes; the description needs at least 20. Each click marks
                // only the first field that fails.
                if (titleInput.length() < 5) {
                    titleInput.setError("Enter a Meaningful Title");
                } else if (descriptionInput.length() < 20) {
                    descriptionInput.setError("Enter Complete Info About Problem");
                } else {
                  // The array order title, description, date, mobile must match the indexes
                  // submitData reads.
                  new SubmitContactTask().execute(new String[]{titleInput.getText().toString(), descriptionInput.getText().toString(), dateText, mobileNumber});
                }
            }
        });

    }
    @SuppressLint("StaticFieldLeak")
    class SubmitContactTask extends AsyncTask<String, Void, String>{
        protected String submitData(String... contact){
            StringBuilder result = new StringBuilder();
            String data = "";

            String title = contact[0];
            String description = contact[1];
            String date = contact[2];
            String mobileNumber = contact[3];
            try {
                // Builds title=…&description=…&date=…&mobile=…, with every key and value
                // percent-encoded, so spaces become + and an & or = typed by the user can't split
                // fields. For example, a title of "App crash" is sent as App+crash. If encoding
                // failed, data would stay empty and an empty body would be posted.
                data = URLEncoder.encode("title", "UTF-8") + "=" + URLEncoder.encode(title, "UTF-8") + "&" +URLEncoder.encode("description", "UTF-8") + "=" + URLEncoder.encode(description, "UTF-8") + "&" + URLEncoder.encode("date", "UTF-8") + "=" + URLEncoder.encode(date, "UTF-8") + "&" + URLEncoder.encode("mobile", "UTF-8") + "=" + URLEncoder.encode(mobileNumber, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                URLConnection connection = new URL(ApiUrls.getContactUsUrl()).openConnection();
                // Requesting output makes an HTTP connection send a POST instead of a GET.
                connection.setDoOutput(true);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
                outputStreamWriter.write(data);
                outputStreamWriter.flush();
                // The writer's platform-default charset doesn't matter, because the encoded body
                // is plain ASCII. The body must be flushed and closed before getInputStream, which
                // sends the request and waits for the reply.
                outputStreamWriter.close();
                InputStreamReader inputStreamReader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                int read;
                // The reply is read as UTF-8 text. On IOException null is returned, and
                // showResult keeps the form and shows an error.
                while ((read = inputStreamReader.read()) != -1){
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
            return submitData(strings);
        }

        @Override
        protected void onPostExecute(String s) {
            showResult(s);
        }

        /**
         * Runs on the UI thread. It dismisses the dialog, and clears the form once the server has
         * answered.
         */
        protected  void showResult(String feedBack){
            super.onPostExecute(feedBack);
            if (feedBack == null) {
                progressDialog.dismiss();
                Toast.makeText(ContactUsActivity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
                return;
            }
            descriptionInput.setText("");
            titleInput.setText("");
            progressDialog.dismiss();
            Toast.makeText(ContactUsActivity.this, feedBack, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ContactUsActivity.this);
            progressDialog.setMessage("Please Wait..\n" +
                    "While We Are Sending Your Information To Server...");
            progressDialog.show();
            // The dialog is non-cancelable so the back key can't dismiss it while the request
            // runs; showResult is the only place it is dismissed.
            progressDialog.setCancelable(false);
        }
    }
}
