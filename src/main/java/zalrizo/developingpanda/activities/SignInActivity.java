/*
 * Signs the user in with a Google account, asking for the email scope, and on success clears the
 * task and moves to RegisterActivity. The button calls startSignIn, which launches the Google
 * sign-in intent under request code 0. onActivityResult matches that code and passes the returned
 * task to handleSignInResult.
 */
package zalrizo.developingpanda.activities;

import zalrizo.developingpanda.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class SignInActivity extends AppCompatActivity {

    GoogleSignInClient signInClient;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sign_in);
        findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.sign_in_button) {
                    startSignIn();
                }
            }
        });
        signInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This toast only informs the user; an account that is already signed in does not skip
        // this screen.
        Toast.makeText(this, (GoogleSignIn.getLastSignedInAccount(this) != null ? "You Are Already Login" : "You Are Not Login! Login Now"), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the code that startSignIn uses. Results with any other code go only to the base
        // class.
        if (requestCode == 0)
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
    }

    private void startSignIn() {
        startActivityForResult(signInClient.getSignInIntent(), 0);
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which sends
            // control to the catch branch. The returned account is not kept here.
            task.getResult(ApiException.class);
            Toast.makeText(this, "You Are Successfully Signed In", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, RegisterActivity.class));
            // finishAffinity removes this screen and any earlier ones in the task, so pressing
            // back in RegisterActivity does not return to sign-in.
            finishAffinity();
        } catch (ApiException apiException) {
            Toast.makeText(this, "google_login Signed In Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
