/*
 * Both buttons read the two fields at tap time and pass them to the Parse SDK's background calls;
 * each callback goes to onAccountResult, which either finishes or keeps the screen open.
 */
package com.ellelor.hsa_library;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

/**
 * Logs a Parse user in, or signs a new one up, with a user name and a password. It finishes with
 * RESULT_OK once a user is signed in, and shows the server's error otherwise.
 */
public class ParseAccount extends AppCompatActivity {

    private EditText usernameField;
    private EditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parse_account);
        usernameField = (EditText) findViewById(R.id.account_username);
        passwordField = (EditText) findViewById(R.id.account_password);

        findViewById(R.id.account_log_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback's user argument is not used, only whether an exception came back.
                ParseUser.logInInBackground(usernameField.getText().toString(), passwordField.getText().toString(), new LogInCallback() {
                    @Override
                    public void done(ParseUser user, ParseException e) {
                        onAccountResult(e);
                    }
                });
            }
        });
        findViewById(R.id.account_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new ParseUser is built on each tap; Parse signs it in once sign-up succeeds,
                // so the same RESULT_OK path serves both buttons.
                ParseUser user = new ParseUser();
                user.setUsername(usernameField.getText().toString());
                user.setPassword(passwordField.getText().toString());
                user.signUpInBackground(new SignUpCallback() {
                    @Override
                    public void done(ParseException e) {
                        onAccountResult(e);
                    }
                });
            }
        });
    }

    private void onAccountResult(ParseException e) {
        // A null exception means success: the caller gets RESULT_OK with no data; on failure the
        // fields stay filled so the user can retry.
        if (e == null) {
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
