/*
 * Collects a gender and an optional referral code from a user already signed in with Google, then
 * starts Account Kit phone verification and opens the home screen when it succeeds. onCreate fills
 * the name, email and photo from the last Google account and wires the button. The click handler
 * saves the choices to shared preferences, then launchPhoneLogin starts Account Kit under
 * requestCode. onActivityResult matches that same code and reads the login result.
 */
package zalrizo.developingpanda.activities;

import zalrizo.developingpanda.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Tags the Account Kit request. onActivityResult compares the returned code against this
     * field, so the launch and the result check stay matched only while it keeps one value.
     */
    public static int requestCode = 999;
    RadioButton maleButton, femaleButton;
    private EditText referCodeField;

    private void launchPhoneLogin() {
        Intent intent = new Intent(this, AccountKitActivity.class);
        // PHONE asks for phone-number verification, and TOKEN asks for an access token in the
        // result rather than an authorization code.
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE,
                AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RegisterActivity.requestCode) {
            // Account Kit returns its result parcel under this extra key. The error check comes
            // first, then cancellation, and only a result with neither counts as success.
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            String toastMessage;
            if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage() + "";
            } else if (loginResult.wasCancelled()) {
                toastMessage = "Mobile Verification is Cancelled";
            } else {
                // Success!
                startActivity(new Intent(this, HomeActivity.class).putExtra("RegisterActivity", "RegisterUser"));
                // Returning early means the toast below is shown only for errors and cancellation.
                // This screen stays on the back stack beneath HomeActivity.
                return;
            }
            Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register);
        TextView name = findViewById(R.id.username);
        TextView email = findViewById(R.id.email);
        CircleImageView imageView = findViewById(R.id.imageView);
        referCodeField = findViewById(R.id.refercode);
        // mutate() gives this field its own drawable state, so the blue tint does not spread to
        // other views that share the same background.
        referCodeField.getBackground().mutate().setColorFilter(getResources().getColor(android.R.color.holo_blue_dark), PorterDuff.Mode.SRC_ATOP);
        SharedPreferences prefs = getSharedPreferences(getString(R.string.sharedpref_appname), MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // This is null when no Google account is signed in; the name, email and photo views then
        // keep their layout defaults.
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(RegisterActivity.this);
        if (googleSignInAccount != null) {

            Uri imgUrl = googleSignInAccount.getPhotoUrl();

            email.setText(googleSignInAccount.getEmail());
            name.setText(googleSignInAccount.getDisplayName());

            // Load the profile photo, or the default image when the account has none
            (imgUrl == null ? Picasso.with(this).load(R.drawable.user) : Picasso.with(this).load(imgUrl)).into(imageView);

        }
        maleButton = findViewById(R.id.radiomale);
        femaleButton = findViewById(R.id.radiofemale);
        Button button = findViewById(R.id.phone);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one gender must be chosen. Female is stored whenever the male button is
                // unchecked.
                if (femaleButton.isChecked() || maleButton.isChecked()) {
                    edit.putString("Gender", maleButton.isChecked() ? "Male" : "Female").apply();

                    // The field is trimmed before it is stored. A field holding only spaces stores
                    // 12345678, while " AB12 " stores AB12.
                    edit.putString("ReferCodeEntered", referCodeField.getText().toString().trim().length() == 0 ? "12345678" : referCodeField.getText().toString().trim()).apply();
                    // Both preferences are applied before Account Kit starts, so they are already
                    // written when the verification result comes back.
                    launchPhoneLogin();
                    return;
                }
                // This is reached only when neither button is checked, so the error icon and the
                // focus always land on the male button.
                if (!maleButton.isChecked()) {
                    maleButton.setError("Please Select Your Gender");
                    maleButton.requestFocus();
                    Toast.makeText(RegisterActivity.this, "Please Select Your Gender", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
