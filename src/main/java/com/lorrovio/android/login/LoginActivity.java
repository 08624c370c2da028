/*
 * Runs the login screen: a stored access token skips the form and opens the main screen, and
 * otherwise the form is shown. The one button either logs in or requests a password reset,
 * depending on isForgotPassword. A login goes through a network check, client-side validation and
 * an AccountLoginRequestor post, and the reply arrives in AccountLoginRequestReturned. That method
 * stores the tokens in shared preferences and posts the same loginCredentials to
 * IsValidLoginRequestor, whose reply saves the API key and email and opens the main screen.
 * Sign-up opens TrialActivity for a result, and a successful result fills the form and logs in
 * automatically.
 */
package com.lorrovio.android.login;

import android.animation.Animator;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrovio.android.classes.NavigationManager;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.util.BaseURLUtil;
import com.lorrovio.android.util.CredUtil;
import com.lorrovio.android.util.DebugUtil;
import com.lorrovio.android.util.NetworkUtil;
import com.lorrovio.android.util.SharedPrefUtil;
import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.AccountLoginRequestor;
import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.AccountLoginResponse;
import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.AccountLoginResponseCallback;
import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.IsValidLogin.IsValidLoginRequestor;
import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.IsValidLogin.IsValidLoginResponse;
import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.IsValidLogin.IsValidLoginResponseCallback;
import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.LoginCredentials;
import com.lorrovio.bbapiproxy.AccountManagement.ResetPassword.ResetPasswordRequestor;
import com.lorrovio.bbapiproxy.AccountManagement.ResetPassword.ResetPasswordResponse;
import com.lorrovio.bbapiproxy.AccountManagement.ResetPassword.ResetPaswordResponseCallback;
import com.lorrovio.bbapiproxy.Metrics.Logger.LOG_SEVERITY;
import com.lorrovio.bbapiproxy.Metrics.Logger.LoggerRequestor;
import com.lorrovio.bbapiproxy.Metrics.Stats.StatsRequestor;
import com.lorrovio.prod.android.R;

public class LoginActivity extends Activity implements AccountLoginResponseCallback, ResetPaswordResponseCallback, IsValidLoginResponseCallback {

    /**
     * These view fields are bound in onCreate only when no token is stored; they stay null on the
     * path that goes straight to the main screen and finishes.
     */
    PBar progressBar;
    TextView messageText, forgotPasswordText, signupText;
    EditText emailTextView, passwordTextView;
    Button loginButton;
    NotificationBar notificationBar;
    ActionBar actionbar;
    /**
     * Set in attemptLogin and read again by AccountLoginRequestReturned and
     * IsValidLoginRequestReturned, so those callbacks depend on attemptLogin having run first.
     */
    LoginCredentials loginCredentials;
    /**
     * The shared preferences file name and its key names, loaded from string resources in onCreate
     * before any read or write uses them.
     */
    String storageKey;
    String currentTokenKey;
    String currentTokenTimeout;
    String currentTokenType;
    String currentRefreshToken;
    /**
     * Mode flag for the shared button: false means login, true means password reset. It flips only
     * when a 500 ms fade finishes, so during the fade the old mode is still in effect.
     */
    boolean isForgotPassword = false;

    /**
     * Matched in onActivityResult to recognise the result sent back by TrialActivity.
     */
    int REQUESTCODE_TRIAL = 1000;
    int REQUESTCODE_PERMISSIONS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The debug setting comes from whether the app is running as a debuggable build.
        UserSettings settings = new UserSettings(this);
        settings.setDebug(DebugUtil.isDebuggable(this));

        // The "start" stat is counted before the token check, so it counts both users who are
        // already logged in and users who see the form.
        StatsRequestor.ExecuteStatsIncrementWithoutResult(BaseURLUtil.GetURLS(this), "Android", "start");
        //check shared preferences to see if token already exists
        storageKey = getResources().getString(R.string.shared_pref_storage);
        currentTokenKey = getResources().getString(R.string.shared_pref_current_token);
        currentTokenTimeout = getResources().getString(R.string.shared_pref_token_timeout);
        currentTokenType = getResources().getString(R.string.shared_pref_token_type);
        currentRefreshToken = getResources().getString(R.string.shared_pref_refresh_token);


        // A non-empty token means an earlier AccountLoginRequestReturned stored one, so the form
        // is skipped.
        String loginToken = SharedPrefUtil.ReadString(this, storageKey, currentTokenKey);
        if (!loginToken.isEmpty() && loginToken.length() > 0) {

            NavigationManager.navigateToMainScreen(this);
            // Finishing removes this screen from the back stack, so pressing back on the main
            // screen does not return here.
            this.finish();
        } else {

            setContentView(R.layout.v2_layout_loginfragment);

            actionbar = getActionBar();
            notificationBar = (NotificationBar) findViewById(R.id.core_fragment_notification_bar);
            progressBar = (PBar) findViewById(R.id.core_fragment_progress_layout);
            messageText = (TextView) findViewById(R.id.login_fragment_message_text);
            emailTextView = (EditText) findViewById(R.id.login_fragment_edittext_email);
            passwordTextView = (EditText) findViewById(R.id.login_fragment_edittext_password);
            loginButton = (Button) findViewById(R.id.login_fragment_button);
            forgotPasswordText = (TextView) findViewById(R.id.login_fragment_forgotpassword_text);
            signupText = (TextView) findViewById(R.id.login_fragment_signup_text);


            // The message text starts hidden.
            messageText.setVisibility(View.GONE);

            // Both modes share this button, and Button_Click picks the action.
            loginButton.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Button_Click(view);
                }
            });
        }
    }


    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * In reset mode, back restores the login form instead of leaving the activity. Only login mode
     * reaches super.onBackPressed. The flag is cleared when the fade ends, so a second back press
     * during the fade takes this branch again.
     */
    @Override
    public void onBackPressed() {

        if (isForgotPassword) {
            messageText.setVisibility(View.GONE);
            messageText.setText(getResources().getString(R.string.login_message_string));
            forgotPasswordText.setVisibility(View.VISIBLE);
            signupText.setVisibility(View.VISIBLE);
            loginButton.setText(getResources().getString(R.string.login_button_text));
            passwordTextView.setVisibility(View.VISIBLE);
            // animate() returns the same ViewPropertyAnimator for the view. setListener replaces
            // any earlier listener, so the listener set in the second chain below is the one that
            // receives the end callback.
            passwordTextView.animate().alpha(1.0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            isForgotPassword = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

            //hide keyboard
            View v = this.getCurrentFocus();
            // getCurrentFocus returns null when no view has focus, and the keyboard is then left
            // alone.
            if (v != null) {

                InputMethodManager m = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            passwordTextView.setVisibility(View.VISIBLE);
            passwordTextView.animate().alpha(1.0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            messageText.setText(getResources().getString(R.string.login_message_string));
                            passwordTextView.setVisibility(View.VISIBLE);
                            forgotPasswordText.setVisibility(View.VISIBLE);
                            signupText.setVisibility(View.VISIBLE);
                            loginButton.setText(getResources().getString(R.string.login_button_text));
                            isForgotPassword = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
        } else {

            super.onBackPressed();
        }
    }


    /**
     * Handles only REQUESTCODE_TRIAL with result code 200. The "email" and "password" extras are
     * copied into the fields, then attemptLogin runs the normal validation and request. Any other
     * code or result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUESTCODE_TRIAL) {

            if (resultCode == 200) {

                notificationBar.SetText("Account created! Please login with the credentials you provided.");
                emailTextView.setText(data.getStringExtra("email"));
                passwordTextView.setText(data.getStringExtra("password"));

                attemptLogin();
            }
        }
    }

    /**
     * Takes a View, the signature used by layout onClick attributes; no listener for it is set in
     * this class. It does nothing if reset mode is already on. Otherwise it shows the keyboard on
     * the email field, swaps the texts and fades the password field out over 500 ms. The field is
     * hidden and the mode set only when the fade ends.
     */
    public void ForgotPassword_Click(View v) {

        if (!isForgotPassword) {

            //show keyboard
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(emailTextView, InputMethodManager.SHOW_FORCED);

            messageText.setText(getResources().getString(R.string.login_message_forgotpassword_string));
            forgotPasswordText.setVisibility(View.GONE);
            signupText.setVisibility(View.GONE);
            loginButton.setText(getResources().getString(R.string.login_button_text_alt));
            passwordTextView.animate().alpha(0.0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            passwordTextView.setVisibility(View.GONE);
                            isForgotPassword = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });


        }
    }

    /**
     * The result of this launch comes back in onActivityResult under REQUESTCODE_TRIAL.
     */
    public void SignUp_Click(View v) {

        Intent intent_trial = new Intent();
        intent_trial.setClass(LoginActivity.this, TrialActivity.class);
        startActivityForResult(intent_trial, REQUESTCODE_TRIAL);
    }

    /**
     * Chooses the action from isForgotPassword.
     */
    public void Button_Click(View v) {

        if (isForgotPassword) {

            attemptPasswordReset();
        } else {

            attemptLogin();
        }
    }

    /**
     * Stops early when there is no good connection or validation fails, and validateClientSide has
     * already shown the reason. On success it opens the progress bar, stores loginCredentials and
     * posts them. The reply arrives in AccountLoginRequestReturned.
     */
    public void attemptLogin() {

        if (!NetworkUtil.hasGoodConnection(this)) {

            notificationBar.SetText(getResources().getString(R.string.dialog_message_error_badNetworkConnection));
        } else {

            boolean isValid = validateClientSide();

            if (isValid) {

                progressBar.Open(); //show the progress bar
                notificationBar.Close(); //close the alert bar if its open

                String baseUrl = BaseURLUtil.GetURLS(this);

                loginCredentials = new LoginCredentials(emailTextView.getText().toString(), passwordTextView.getText().toString());

                try {

                    // This activity implements AccountLoginResponseCallback and is passed in here,
                    // so the response returns to AccountLoginRequestReturned. An exception while
                    // building the requestor or posting is caught below, shown to the user and
                    // reported through LoggerRequestor.
                    AccountLoginRequestor requestor = new AccountLoginRequestor(this, this, baseUrl, CredUtil.GetClientId(this), CredUtil.GetClientSecret(this));
                    requestor.ExecutePost(loginCredentials);
                } catch (Exception ex) {

                    progressBar.Close();
                    notificationBar.SetText("An error occurred. Please try your request again later.");
                    Log.d("DSM", "Login Error: " + ex.getMessage());
                    LoggerRequestor.ExecuteGetWithoutResult(baseUrl, LOG_SEVERITY.EXCEPTION.toString(), "Android", ex.getMessage(), ex.getStackTrace().toString());
                }

            } else {

                progressBar.Close();
            }

        }


    }

    /**
     * Follows the same path as attemptLogin, but validateClientSide checks only the email in reset
     * mode. The "pwdreset" stat is counted before the request is sent. The email is sent with
     * ExecuteGet, and the reply arrives in ResetPasswordRequestReturned.
     */
    public void attemptPasswordReset() {

        if (!NetworkUtil.hasGoodConnection(this)) {

            notificationBar.SetText(getResources().getString(R.string.dialog_message_error_badNetworkConnection));
        } else {

            boolean isValid = validateClientSide();

            if (isValid) {

                progressBar.Open(getResources().getString(R.string.login_pwreset_string)); //show the progress bar
                notificationBar.SetText("Requesting new password...");

                StatsRequestor.ExecuteStatsIncrementWithoutResult(BaseURLUtil.GetURLS(this), "android", "pwdreset");
                String baseUrl = BaseURLUtil.GetURLS(this);
                String email = emailTextView.getText().toString();

                try {

                    ResetPasswordRequestor requestor = new ResetPasswordRequestor(this, this, baseUrl);
                    requestor.ExecuteGet(email);
                } catch (Exception ex) {

                    progressBar.Close();
                    notificationBar.SetText("An error occurred. Please try your request again later.");
                    Log.d("DSM", "Login Error: " + ex.getMessage());
                    LoggerRequestor.ExecuteGetWithoutResult(baseUrl, LOG_SEVERITY.EXCEPTION.toString(), "Android", ex.getMessage(), ex.getStackTrace().toString());
                }
            }
        }
    }

    private boolean validateClientSide() {

        String email = emailTextView.getText().toString();
        String password = passwordTextView.getText().toString();
        boolean valid = false;
        if (TextUtils.isEmpty(email)) {

            emailTextView.requestFocus();
            notificationBar.SetText(getString(R.string.error_email_required));
        } else if (!email.contains("@") || !email.contains(".")) {

            emailTextView.requestFocus();
            notificationBar.SetText(getString(R.string.error_invalid_email));
        } else if (!isForgotPassword) {

            if (TextUtils.isEmpty(password)) {

                notificationBar.SetText(getString(R.string.error_password_required));
                passwordTextView.requestFocus();
            } else if (passwordTextView.length() < 3) {

                notificationBar.SetText(getString(R.string.error_password_too_short));
                passwordTextView.requestFocus();
            } else {

                valid = true;
            }
        } else {

            valid = true;
        }

        return valid;
    }

    /**
     * The response is not inspected; any reply shows the same message. The form returns to login
     * mode, and the flag is cleared when the 500 ms fade-in ends.
     */
    @Override
    public void ResetPasswordRequestReturned(ResetPasswordResponse resetPasswordResponse) {

        progressBar.Close();
        notificationBar.SetText("Check your email for reset password instructions.");

        //show keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(emailTextView, InputMethodManager.SHOW_FORCED);

        messageText.setText(getResources().getString(R.string.login_message_string));
        forgotPasswordText.setVisibility(View.VISIBLE);
        signupText.setVisibility(View.VISIBLE);
        loginButton.setText(getResources().getString(R.string.login_button_text));


        passwordTextView.setVisibility(View.VISIBLE);
        passwordTextView.animate().alpha(1.0f)
                .setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        isForgotPassword = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    /**
     * A null response shows a retry message. Otherwise all four token fields are written to shared
     * preferences before anything is checked. The exception handler closes the progress bar and
     * shows the message for any failure.
     */
    @Override
    public void AccountLoginRequestReturned(AccountLoginResponse accountLoginResponse) {

        try {

            if (accountLoginResponse == null) {

                progressBar.Close();
                notificationBar.SetText("There was a problem with the request. Please try your request again later.");
            } else {

                SharedPrefUtil.WriteString(this, storageKey, currentTokenKey, accountLoginResponse.access_token);
                SharedPrefUtil.WriteString(this, storageKey, currentTokenTimeout, accountLoginResponse.expires_in);
                SharedPrefUtil.WriteString(this, storageKey, currentTokenType, accountLoginResponse.token_type);
                SharedPrefUtil.WriteString(this, storageKey, currentRefreshToken, accountLoginResponse.refresh_token);

                // The token is read back from storage, not from the response object. An empty
                // value is treated as a wrong login.
                String loginToken = SharedPrefUtil.ReadString(this, storageKey, currentTokenKey);
                if (!loginToken.isEmpty() && loginToken.length() > 0) {

                    progressBar.Close();
                    StatsRequestor.ExecuteStatsIncrementWithoutResult(BaseURLUtil.GetURLS(LoginActivity.this), "android", "login");
                    IsValidLoginRequestor ivlr = new IsValidLoginRequestor(this, this, BaseURLUtil.GetURLS(LoginActivity.this));
                    // The validity check reuses the loginCredentials built in attemptLogin, and
                    // its reply arrives in IsValidLoginRequestReturned.
                    ivlr.executePost(loginCredentials);
                } else {

                    progressBar.Close();
                    notificationBar.SetText(getResources().getString(R.string.error_incorrect_login));
                }
            }

        } catch (Exception ex) {

            progressBar.Close();
            notificationBar.SetText("An error occurred: " + ex.getMessage());
        }
    }

    @Override
    public void IsValidLoginRequestReturned(IsValidLoginResponse response) {

        // Saves the API key from the response and the email from loginCredentials. It then opens
        // the main screen and finishes, so back does not return to the form.
        UserSettings settings = new UserSettings(this);
        settings.setApiKey(response.apiKey);
        settings.setEmail(loginCredentials.getEmailAddress());

        NavigationManager.navigateToMainScreen(this);
        this.finish();
    }
}
