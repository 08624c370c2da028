/*
 * Runs a login screen with two modes, sign-in and password reset, which the forgot-password link
 * switches between. Sign-in validates the form, shows a progress view and starts a LoginUserTask.
 * The task answers with a local broadcast whose action is "Success" or "Failed". A receiver
 * registered in onCreate turns that broadcast into saved login state and navigation, or into an
 * error message. Password reset sends the entered email through a ResetPasswordRequestor, which
 * calls back ResetPasswordRequestReturned. The _isLoggingIn flag is set when a task starts and
 * cleared by the receiver, and while it is set a new attempt returns early.
 */
package com.lorrovio.android.loginv1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrovio.android.broadcasting.LocalBroadcastSender;
import com.lorrovio.android.classes.NavigationManager;
import com.lorrovio.android.classes.UrlProvider;
import com.lorrovio.android.classes.UserSettings;
import com.lorrovio.android.logging.BBLogger;
import com.lorrovio.android.loginv1.services.LoginService;
import com.lorrovio.android.util.DialogUtil;
import com.lorrovio.android.util.NetworkUtil;
import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.AccountLoginResponse;
import com.lorrovio.bbapiproxy.AccountManagement.AccountLogin.AccountLoginResponseCallback;
import com.lorrovio.bbapiproxy.AccountManagement.ResetPassword.ResetPasswordRequestor;
import com.lorrovio.bbapiproxy.AccountManagement.ResetPassword.ResetPasswordResponse;
import com.lorrovio.bbapiproxy.AccountManagement.ResetPassword.ResetPaswordResponseCallback;
import com.lorrovio.bbapiproxy.Exceptions.ResetPasswordException;
import com.lorrovio.prod.android.R;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public class LoginActivityVersionOne extends Activity implements AccountLoginResponseCallback, ResetPaswordResponseCallback {

    /**
     * Read by validation, by both request paths, and through getEnteredEmail when the receiver
     * saves the login state.
     */
    private EditText _emailField;
    private EditText _passwordField;

    private View _loginFormView;
    private View _progressView;
    private View _errorView;

    private TextView _errorField;
    private TextView _loginMessage;
    private ProgressBar _loginProgress;

    private BroadcastReceiver _loginBroadcastReceiver;
    /**
     * True from the moment a LoginUserTask is started until the receiver handles its broadcast;
     * attemptLogin and attemptPasswordReset return early while it is set.
     */
    private boolean _isLoggingIn = false;
    /**
     * Selects the mode: when true the main button requests a password reset and validateClientSide
     * skips the password checks.
     */
    private boolean _forgotPassword = false;
    /**
     * Lets the anonymous receiver pass this activity to navigation and reach _isLoggingIn.
     */
    private LoginActivityVersionOne _self;

    /**
     * Subject name compared against each signing certificate in isDebuggable.
     */
    private static final X500Principal DEBUG_DN = new X500Principal("C=US,O=Android,CN=Android Debug");
    

    // Returns true if the app is signed with the Android debug certificate.
    private boolean isDebuggable(Context ctx)
    {
        // Stays false unless some certificate matches; a missing package or an unparseable
        // certificate drops into a catch block that leaves it false.
        boolean debuggable = false;

        try
        {
            PackageInfo pinfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),PackageManager.GET_SIGNATURES);
            Signature signatures[] = pinfo.signatures;
            // Each pass overwrites the result, but the loop breaks on the first match, so a true
            // value is never overwritten.
            for ( int i = 0; i < signatures.length; i++ )
            {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                ByteArrayInputStream stream = new ByteArrayInputStream(signatures[i].toByteArray());
                X509Certificate cert = (X509Certificate) cf.generateCertificate(stream);
                debuggable = cert.getSubjectX500Principal().equals(DEBUG_DN);
                if ( debuggable )
                    break;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            //debuggable variable will remain false
        }
        catch (CertificateException e)
        {
            //debuggable variable will remain false
        }
        return debuggable;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        _self = this;

        super.onCreate(savedInstanceState);
        // Created before the layout so the logged-in check below can use it.
        UserSettings settings = new UserSettings(this);

        setContentView(R.layout.activity_login);

        // Created and registered before the logged-in check so onDestroy always has it to
        // unregister, even on the finishing path.
        _loginBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("Success")) {
                    // On success the email still in the field is stored with the returned API key,
                    // the main screen is opened, and successfulLoginAttempt then finishes this
                    // activity.
                    String apikey = intent.getStringExtra("apikey");
                    UserSettings settings = new UserSettings(context);
                    settings.updateLoginState(getEnteredEmail(), apikey);
                    NavigationManager.navigateToMainScreen(_self);
                    successfulLoginAttempt();
                } else if (action.equals("Failed")) {
                    // The text comes from the "loginerror" extra that LoginUserTask copies from
                    // the response's error message.
                    failedLoginAttempt(intent.getStringExtra("loginerror"));
                }

                // Cleared whichever action arrived, so the next attempt is allowed after either
                // outcome.
                _self._isLoggingIn = false;
            }
        };

        // One receiver serves both actions, so a single unregister in onDestroy removes both
        // registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(_loginBroadcastReceiver, new IntentFilter("Success"));

        // Register to receive message on the "Failed" channel
        LocalBroadcastManager.getInstance(this).registerReceiver(_loginBroadcastReceiver, new IntentFilter("Failed"));

        // On this path the method returns before any view field is assigned.
        if (settings.isLoggedIn()) {
            NavigationManager.navigateToMainScreen(this);

            // destroy this instance of the activity
            finish();
            return;
        }

        // Set up the login form.
        _emailField = (EditText) findViewById(R.id.emailEditText);
        _emailField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Both the custom action id R.id.login and IME_NULL, the Enter key, trigger the
                // action; returning true consumes the event. This listener always starts sign-in,
                // whatever the current mode.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        _passwordField = (EditText) findViewById(R.id.passwordEditText);
        _passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        _errorField = (TextView)findViewById(R.id.errorTextView);
        _errorView = findViewById(R.id.errorLinearLayout);

        View signInButton = findViewById(R.id.loginButton);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	// The same button serves both modes, so the click is routed by the current mode.
            	if(_forgotPassword){
            		attemptPasswordReset();
            	} else {
            		attemptLogin(); 
            	}
            }
        });
        
        View forgotPassword = findViewById(R.id.forgotPassword);
        forgotPassword.setOnClickListener(new View.OnClickListener() {
        	@Override
            public void onClick(View view) {
        		// Finds the sibling views by climbing two parents from the link, so it relies on
        		// the layout nesting the link two levels below a container that also holds the
        		// button and the password field. The local _passwordField shadows the field of the
        		// same name.
        		View p = (View)view.getParent().getParent(); 
        		TextView _forgotPasswordLink = (TextView) p.findViewById(R.id.forgotPassword);
        		Button _loginButton = (Button) p.findViewById(R.id.loginButton);
        		
        		EditText _passwordField = (EditText) p.findViewById(R.id.passwordEditText);
        		
        		// Toggles the mode and relabels the link and button to match; the password field
        		// is hidden in reset mode because only the email is sent.
        		if(_forgotPassword){
        			//currently forgot pw, switch to login
        			_forgotPassword = false;
        			_forgotPasswordLink.setText("Forgot Password?");
        			_loginButton.setText("Login");
        			if(_passwordField != null)
        				_passwordField.setVisibility(View.VISIBLE);
        		} else {
        			//currently login, switch to forgot pw
        			_forgotPassword = true;
        			_forgotPasswordLink.setText("Cancel");
        			_loginButton.setText("Reset Password");
        			if(_passwordField != null)
        				_passwordField.setVisibility(View.GONE);
        		}
        	}
        });

        // Both views are toggled by showLoginProgress and resetView.
        _loginFormView = findViewById(R.id.loginForm);
        _progressView = findViewById(R.id.loginProgressLayout);

        _loginMessage = (TextView)findViewById(R.id.progressTextView);
        _loginProgress = (ProgressBar)findViewById(R.id.login_progress);
    }

    @Override
    protected void onResume() {
      
    	super.onResume();

        // Only warns; each attempt checks the connection again before sending anything.
        if(!NetworkUtil.hasGoodConnection(this)){ 
            DialogUtil.showErrorDialog(this,
            		R.string.dialog_title_error_network,
            		R.string.dialog_message_error_badNetworkConnection); 
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(_loginBroadcastReceiver);
    }

    /**
     * Requests a password reset email for the entered address, after the same connection, busy and
     * validation checks as sign-in. The result arrives through ResetPasswordRequestReturned, and
     * exceptions thrown while sending are shown in the error view.
     */
    public void attemptPasswordReset(){
    	
    	if(!NetworkUtil.hasGoodConnection(this)) {
    		DialogUtil.showErrorDialog(this,
            		R.string.dialog_title_error_network,
            		R.string.dialog_message_error_badNetworkConnection);
            return;
    	} else {
            // Also refuses while a sign-in task is still running.
            if (_isLoggingIn) {
                return;
            }

            boolean cancel = false;

            //Perform client-side validation
            cancel = !validateClientSide();

            if (cancel) {
                // There was an error
                // don't attempt to login.
                // Update UI if necessary.
            } else {
            	//Show the progress UI
            	showLoginProgress(true, "Requesting reset password email");

                try{
                	
                	//Create the URL
                	UrlProvider urlProvider = new UrlProvider(getBaseContext());
                    // The base URL is the UrlProvider domain with an https scheme prefixed.
                    String url = "https://" + urlProvider.getDomain();
                    
                	// This activity fills both arguments; it implements the reset callback.
                	ResetPasswordRequestor requestor = new ResetPasswordRequestor(this, this, url);
                	requestor.ExecuteGet(_emailField.getText().toString());
                } catch (ResetPasswordException rpEx) {
                	showLoginProgress(false, null);
                	_errorField.setText(rpEx.getMessage());
                	showError();
                } catch (Exception ex) {
                	showLoginProgress(false, null);
                	_errorField.setText(ex.getMessage());
                	showError();
                } 
            }
    	}
    }
    
    /**
     * Starts an asynchronous sign-in after checking the connection, refusing a second attempt
     * while one runs, and validating the form. The outcome comes back only through the broadcast
     * receiver registered in onCreate.
     */
    public void attemptLogin() {

        if(!NetworkUtil.hasGoodConnection(this)) {
            DialogUtil.showErrorDialog(this,
            		R.string.dialog_title_error_network,
            		R.string.dialog_message_error_badNetworkConnection);
            return;
        } else {

            if (_isLoggingIn) {
                return;
            }

            // Clears any earlier error and progress before this attempt's validation writes its
            // own message.
            resetView();

            boolean cancel = false;

            //Perform client-side validation
            cancel = !validateClientSide();

            if (cancel) {
                // There was an error
                // don't attempt to login.
                // Update UI if necessary.
                showError();
                _isLoggingIn = false;
            } else {
            	//Show the progress UI
            	showLoginProgress(true, null);

                // The field values are captured as strings now, so edits made while the task runs
                // do not change the request.
                LoginCredentials loginCredentials = new LoginCredentials(_emailField.getText().toString(), _passwordField.getText().toString());

                // The logger is tagged with the task's class name.
                LoginUserTask loginUserTask =
                        new LoginUserTask(
                                new LoginService(this),
                                new LocalBroadcastSender(this),
                                new BBLogger(this,LoginUserTask.class.toString())
                            );

                loginUserTask.execute(loginCredentials);
                // Set right after execute on the UI thread; the task's result and its broadcast
                // are handled later on that same thread, so the receiver cannot clear the flag
                // before it is set.
                _isLoggingIn = true;
            }
        }
    }

    public void failedLoginAttempt(String error) {
        showLoginProgress(false, null);
        _errorField.setText(error);

        // Only the password is cleared; the email stays for the next try.
        _passwordField.setText("");

        showError();
    }

    /**
     * Swaps the progress view for the error view, showing whatever text is in _errorField.
     */
    private void showError() {
        _progressView.setVisibility(View.GONE);
        _errorView.setVisibility(View.VISIBLE);
    }

    public String getEnteredEmail() {
        return _emailField.getText().toString();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void showLoginProgress(final boolean show, String loggingInMessage) {

        // When hiding, the error view becomes INVISIBLE, keeping its space, rather than GONE;
        // callers that want the error shown call showError afterwards.
        if (show) {
            _errorView.setVisibility(View.GONE);
            _loginProgress.setVisibility(View.VISIBLE);
        } else {
            _errorView.setVisibility(View.INVISIBLE);
        }

        // On API 13 and up the progress view's visibility is set at once and its alpha animated,
        // and the end listener applies the same visibility again. The login form stays visible on
        // this path; only the older branch hides the form while progress shows.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
            // for very easy animations. If available, use these APIs to fade-in
            // the progress spinner.
            int shortAnimTime = getResources().getInteger(
                    android.R.integer.config_shortAnimTime);
            // A null message keeps whatever progress text was shown before.
            if (loggingInMessage != null)
                _loginMessage.setText(loggingInMessage);
            _progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            _progressView.animate().setDuration(shortAnimTime)
                    .alpha(show ? 1 : 0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            _progressView.setVisibility(show ? View.VISIBLE : View.GONE);
                        }
                    });
        } else {
            _progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            _loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Reached from the receiver after navigation to the main screen has started; finishing closes
     * the login screen.
     */
    public void successfulLoginAttempt() {
        showLoginProgress(false, null);
        _errorView.setVisibility(View.INVISIBLE);
        finish();
    }

    /**
     * Hides both the error view and the progress view.
     */
    private void resetView() {
        _errorView.setVisibility(View.INVISIBLE);
        _progressView.setVisibility(View.GONE);
    }

    // TODO: Implement strategy pattern for validateClientSide()
    private boolean validateClientSide() {
        // Runs the checks in order and stops at the first failure, writing one message into
        // _errorField and focusing the field at fault. The order is: empty email, email without
        // '@', and then, only in sign-in mode, empty password and password shorter than 3
        // characters. Example: "a@b" with password "ab" passes both email checks and fails as too
        // short.
        String email = _emailField.getText().toString();
        String password = _passwordField.getText().toString();

        boolean isValid = true;

        if (TextUtils.isEmpty(email)) {
        	_errorField.setText(getString(R.string.error_email_required));
            _emailField.requestFocus();
            isValid = false;
        } else if (!email.contains("@")) {
        	_errorField.setText(getString(R.string.error_invalid_email));
            _emailField.requestFocus();
            isValid = false;
        } else if (!_forgotPassword) {
	        if (TextUtils.isEmpty(password)) {
	        	_errorField.setText(getString(R.string.error_password_required));
	            _passwordField.requestFocus();
	            isValid = false;
	        } else if (_passwordField.length() < 3) {
	        	_errorField.setText(getString(R.string.error_password_too_short));
	        	_passwordField.requestFocus();
	            isValid = false;
	        }
        }
        
        return isValid;
    }
    
    /**
     * Sign-in results arrive through LoginUserTask's broadcasts, not through this callback.
     */
    public void AccountLoginRequestReturned(AccountLoginResponse accountLoginResponse){
    	//Do nothing right now
    }
    
    /**
     * Switches back to sign-in mode, then reuses the progress view to show a confirmation and
     * hides the spinner so only the message remains. The response's contents are not read. The
     * views are found under the login form, not through the parent chain used by the link's click
     * handler.
     */
    public void ResetPasswordRequestReturned(ResetPasswordResponse resetPasswordResponse){
    	LinearLayout loginForm = (LinearLayout)findViewById(R.id.loginForm);
    	TextView _forgotPasswordLink = (TextView) loginForm.findViewById(R.id.forgotPassword);
		Button _loginButton = (Button) loginForm.findViewById(R.id.loginButton);
		
	    //Switch back to Login mode
    	_forgotPassword = false;
    	_forgotPasswordLink.setText("Forgot Password?");
		_loginButton.setText("Login");
		if(_passwordField != null)
			_passwordField.setVisibility(View.VISIBLE);
    	
		//Update login message
		showLoginProgress(true, "Please check your email for password reset.");
		_loginProgress.setVisibility(View.GONE);
    }
}
