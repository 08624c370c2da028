/*
 * Runs a three-page sign-up for a trial account: email and password first, then name and phone,
 * then industry, company and title picked from spinners. onCreate requests the industry, company
 * and title hierarchy. It arrives through IndustryCompanyListRequestReturned, is kept in
 * industryCompanyHashMap, and feeds the third page's spinners. Button_Click checks the current
 * page's input, copies it into the hold fields and advances through SetPageContent, which swaps
 * the inflated layout and sets onPage. On the last page the chosen display names become ids and
 * are posted, and TrialSetupResponseReturned either hands email and password back with result 200
 * or lists the validation errors.
 */
package com.lorrovio.android.login;

import android.animation.Animator;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorrovio.android.util.BaseURLUtil;
import com.lorrovio.android.util.MessageUtil;
import com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy.Company;
import com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy.Industry;
import com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy.IndustryCompanyListRequestor;
import com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy.IndustryCompanyResponseCallback;
import com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.IndustryCompanyHierarchy.Title;
import com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.TrialCredentials;
import com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.TrialSetupRequestor;
import com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.TrialSetupResponse;
import com.lorrovio.bbapiproxy.AccountManagement.TrialAccountSetup.TrialSetupResponseCallback;
import com.lorrovio.bbapiproxy.Metrics.Stats.StatsRequestor;
import com.lorrovio.prod.android.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TrialActivity extends FragmentActivity implements IndustryCompanyResponseCallback,
		TrialSetupResponseCallback {
	ActionBar actionbar;
	// UI
	NotificationBar notificationBar;
	PBar progressbar;
	LinearLayout contentView;
	TextView messageText;
	ScrollView scrollView;
	Button trialButton;
	ImageView logo;
	Spinner industry_spinner;
	Spinner brand_spinner;
	Spinner role_spinner;
	/**
	 * Industry hierarchy delivered by the list request; it stays null until
	 * IndustryCompanyListRequestReturned runs, and every spinner list is built from it.
	 */
	private HashMap<String, Industry> industryCompanyHashMap;
	// data
	int onPage = 0;
	/**
	 * The hold fields keep each page's input, so SetPageContent can refill the fields when the
	 * user moves back, and the final page can send everything in one request.
	 */
	String holdEmail;
	String holdPassword;
	String holdFirstName;
	String holdLastName;
	String holdTitle;
	String holdCompany;
	String holdPhoneNumber;
	String holdIndustry;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Counts the start of a trial sign-up; no result is read back.
		StatsRequestor.ExecuteStatsIncrementWithoutResult(BaseURLUtil.GetURL(this), "android", "trialstart");
		try {
			String urls = BaseURLUtil.GetURLS(this);
			// This activity is passed as the callback, so the hierarchy comes back through
			// IndustryCompanyListRequestReturned; a failure here is only logged and leaves the map
			// null.
			IndustryCompanyListRequestor requestor = new IndustryCompanyListRequestor(this, getApplicationContext(),
					urls);
			requestor.ExecuteGet();
		} catch (Exception e) {
			Log.d("BBApiProxy", e.getMessage());
		}

		// The layout must be set before the findViewById calls below, or they would return null.
		this.setContentView(R.layout.v2_layout_trialfragment);
		notificationBar = (NotificationBar) this.findViewById(R.id.core_fragment_notification_bar);
		progressbar = (PBar) this.findViewById(R.id.core_fragment_progress_layout);
		contentView = (LinearLayout) this.findViewById(R.id.trial_fragment_content);
		messageText = (TextView) findViewById(R.id.trial_fragment_message_text);
		trialButton = (Button) findViewById(R.id.trial_fragment_button);
		scrollView = (ScrollView) findViewById(R.id.trial_fragment_scroll);
		logo = (ImageView) findViewById(R.id.trial_fragment_logo);

		this.AnimateLogo();
		// Always opens on page 1, so onPage becomes 1 and the email and password fields are filled
		// from holdEmail and holdPassword, which are still null here.
		this.SetPageContent(1);
		actionbar = getActionBar();

	}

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

	@Override
	public void onBackPressed() {
		// On page 1 the activity finishes; on later pages back steps one page down, for example
		// from page 3 to page 2 with the name and phone fields refilled.
		if (onPage == 1)
			finish();
		else if (onPage > 1)
			SetPageContent(onPage - 1);
		else
			super.onBackPressed();

	}

	/**
	 * Handles the single page button; the action depends on onPage, and the default branch serves
	 * page 1.
	 */
	public void Button_Click(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (onPage) {
		case 2:
			EditText firstname = (EditText) findViewById(R.id.trial_fragment_edittext_firstname);
			EditText lastname = (EditText) findViewById(R.id.trial_fragment_edittext_lastname);
			EditText phonenumber = (EditText) findViewById(R.id.trial_fragment_edittext_phonenumber);

			// Checks run in order and only the first failure is shown; the phone number needs at
			// least 3 characters, so "12" is rejected and "123" passes.
			if (firstname.getText().length() < 1) {
				this.notificationBar.SetText("First name is required");
			} else if (lastname.getText().length() < 1) {
				this.notificationBar.SetText("Last name is required");
			} else if (phonenumber.getText().length() < 3) {
				this.notificationBar.SetText("Phone number is required");
			} else {
				this.holdFirstName = firstname.getText().toString();
				this.holdLastName = lastname.getText().toString();
				this.holdPhoneNumber = phonenumber.getText().toString();
				try {
					// Each field's window token is used to close the keyboard, and any exception
					// is swallowed so a failure here never stops the move to page 3.
					imm.hideSoftInputFromWindow(firstname.getWindowToken(), 0);
				} catch (Exception e) {
				}

				try {
					imm.hideSoftInputFromWindow(lastname.getWindowToken(), 0);
				} catch (Exception e) {
				}

				try {
					imm.hideSoftInputFromWindow(phonenumber.getWindowToken(), 0);
				} catch (Exception e) {
				}
				this.SetPageContent(3);

			}

			break;
		case 3:
			progressbar.Open("Creating new account...");
			// Shows the progress bar before the request; it is closed again only in
			// TrialSetupResponseReturned.
			String BaseUrl = BaseURLUtil.GetURLS(this);

			// map the selected display names to their ids
			String hCompany = "";
			String hTitle = "";
			String hIndustry = "";
			// Looks up the industry by the display name held in holdIndustry and sends its value
			// as the id.
			Industry returnedIndustry = industryCompanyHashMap.get(holdIndustry);
			hIndustry = returnedIndustry.value;
			// Company and title ids are filled only when the industry has companies and
			// holdCompany is one of its keys; otherwise both stay "". For example, a
			// non-real-estate industry clears holdCompany to "", so both ids usually stay empty.
			if (returnedIndustry.getCompanyHashMap().size() > 0) {
				if (returnedIndustry.getCompanyHashMap().containsKey(holdCompany)) {
					Company returnedCompany = returnedIndustry.getCompanyHashMap().get(holdCompany);
					hCompany = returnedCompany.value;
					Title returnedTitle = returnedCompany.getTitleDictionary().get(holdTitle);
					hTitle = returnedTitle.value;
				}

			}

			// The post goes to the URL from GetURLS, and this activity is the callback, so the
			// outcome arrives in TrialSetupResponseReturned.
			TrialCredentials trial = new TrialCredentials(hCompany, holdFirstName, holdLastName, holdEmail,
					holdPassword, holdPhoneNumber, hIndustry, hTitle);
			TrialSetupRequestor tsr = new TrialSetupRequestor(this, this, BaseUrl);
			tsr.ExecutePost(trial);
			break;
		default:
			EditText email = (EditText) findViewById(R.id.trial_fragment_edittext_email);
			EditText password = (EditText) findViewById(R.id.trial_fragment_edittext_password);

			if (!email.getText().toString().contains("@") || !email.getText().toString().contains(".")
					|| email.getText().length() < 1) {
				this.notificationBar.SetText("Invalid Email");
			} else if (password.getText().toString().length() < 1) {
				this.notificationBar.SetText("Invalid Password");
			} else {
				this.holdEmail = email.getText().toString();
				this.holdPassword = password.getText().toString();
				try {
					imm.hideSoftInputFromWindow(email.getWindowToken(), 0);
				} catch (Exception e) {
				}

				try {
					imm.hideSoftInputFromWindow(password.getWindowToken(), 0);
				} catch (Exception e) {
				}
				this.SetPageContent(2);
			}
			break;
		}

	}

	/**
	 * Replaces the content with the given page's layout; any number other than 2 or 3 shows page
	 * 1.
	 */
	void SetPageContent(int page) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (page) {
		case 2:
			// Old page views are removed first, so the findViewById calls below find only the
			// fields of the page just inflated.
			this.contentView.removeAllViews();
			this.getLayoutInflater().inflate(R.layout.v2_layout_trialfragment_page2, contentView);
			((EditText) findViewById(R.id.trial_fragment_edittext_firstname)).setText(holdFirstName);
			((EditText) findViewById(R.id.trial_fragment_edittext_lastname)).setText(holdLastName);
			((EditText) findViewById(R.id.trial_fragment_edittext_phonenumber)).setText(holdPhoneNumber);
			this.onPage = 2;
			notificationBar.Close();
			break;
		case 3:
			this.contentView.removeAllViews();
			this.getLayoutInflater().inflate(R.layout.v2_layout_trialfragment_page3, contentView);
			notificationBar.Close();
			// OPEN INDUSTRY
			// AND COMPANY
			// SPINNERS
			this.onPage = 3;
			Create_Spinners();
			break;
		default:
			// #################### THIS IS PAGE 1
			this.contentView.removeAllViews();
			this.getLayoutInflater().inflate(R.layout.v2_layout_trialfragment_page1, contentView);
			((EditText) findViewById(R.id.trial_fragment_edittext_email)).setText(holdEmail);
			((EditText) findViewById(R.id.trial_fragment_edittext_password)).setText(holdPassword);
			this.onPage = 1;
			notificationBar.Close();
			break;
		}

	}

	/**
	 * Attaches the logo-shrink animation to the logo and the move animation to the scroll view;
	 * the listener's callbacks are empty, so nothing runs when an animation ends.
	 */
	void AnimateLogo() {

		Animation logoAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.anim_logo_shrink);
		logo.setAnimation(logoAnimation);
		logo.animate().setListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

		}).start();
		Animation scrollAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.anim_trialscroll_move);
		scrollView.setAnimation(scrollAnimation);
		scrollView.animate().start();

	}

	///////////////////////////////// INDUSTRY SPINNER SETUP /////////////////////////////////
	void Create_Spinners() {
		// The spinners are looked up again on each visit to page 3, because SetPageContent
		// inflates new views each time.
		industry_spinner = (Spinner) findViewById(R.id.trial_fragment_industry_spinner);
		brand_spinner = (Spinner) findViewById(R.id.trial_fragment_brand_spinner);
		role_spinner = (Spinner) findViewById(R.id.trial_fragment_role_spinner);
		final RelativeLayout brand_frame = (RelativeLayout) findViewById(R.id.trial_fragment_brand_frame);
		final RelativeLayout role_frame = (RelativeLayout) findViewById(R.id.trial_fragment_role_frame);
		// This expects IndustryCompanyListRequestReturned to have run already. Until then the map
		// is null and getIndustryList returns an empty list.
		List<String> industryList = getIndustryList();

		// Creating adapter for industry spinner
		ArrayAdapter<String> industry_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, industryList);
		// Drop down layout style
		industry_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		industry_spinner.setAdapter(industry_adapter);
		// If the chosen industry's name contains "real estate" in any case, the brand and role
		// rows are shown and the brand list is loaded for it. Otherwise they are hidden and
		// holdCompany and holdTitle are cleared, so no stale company or title is sent.
		industry_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (industry_spinner.getItemAtPosition(position).toString().toLowerCase().contains("real estate")) {
					brand_frame.setVisibility(View.VISIBLE);
					role_frame.setVisibility(View.VISIBLE);
					List<String> brandList = getBrandList(industry_spinner.getItemAtPosition(position).toString());
					ArrayAdapter<String> brand_adapter = new ArrayAdapter<String>(TrialActivity.this,
							android.R.layout.simple_spinner_item, brandList);
					brand_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					brand_spinner.setAdapter(brand_adapter);
					brand_spinner.setSelection(0);
					holdIndustry = industry_spinner.getItemAtPosition(position).toString();
				} else {
					holdIndustry = industry_spinner.getItemAtPosition(position).toString();
					brand_frame.setVisibility(View.GONE);
					role_frame.setVisibility(View.GONE);
					holdCompany = "";
					holdTitle = "";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		// The listener is attached before this call, so the selection of the first industry runs
		// it and sets holdIndustry.
		industry_spinner.setSelection(0);

		// Each company pick rebuilds the role list for the selected industry and company, resets
		// it to the first title, and stores the company name in holdCompany.
		brand_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				List<String> roleList = getRoleList(
						industry_spinner.getItemAtPosition(industry_spinner.getSelectedItemPosition()).toString(),
						brand_spinner.getItemAtPosition(position).toString());
				ArrayAdapter<String> role_adapter = new ArrayAdapter<String>(TrialActivity.this,
						android.R.layout.simple_spinner_item, roleList);
				role_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				role_spinner.setAdapter(role_adapter);
				role_spinner.setSelection(0);
				role_spinner.setVisibility(View.VISIBLE);
				holdCompany = brand_spinner.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Only this listener sets holdTitle, so the title sent is the last one the role spinner
		// reported.
		role_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				holdTitle = role_spinner.getItemAtPosition(position).toString();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

	}

	/**
	 * Returns the industry display names sorted alphabetically, or an empty list when the map is
	 * null or empty.
	 */
	private List<String> getIndustryList() {
		List<String> returnList = new ArrayList<String>();

		if (this.industryCompanyHashMap != null && !this.industryCompanyHashMap.isEmpty()) {
			Iterator<Map.Entry<String, Industry>> it = industryCompanyHashMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<String, Industry> pair = it.next();
				returnList.add(pair.getValue().display);
			}
			Collections.sort(returnList);
		}
		return returnList;

	}

	/**
	 * Collects the company display names of every industry whose display equals the argument,
	 * sorted. A null map raises an exception, which is caught and logged, and the method returns
	 * an empty list.
	 */
	private List<String> getBrandList(String brand) {
		List<String> returnList = new ArrayList<String>();
		try {
			if (!this.industryCompanyHashMap.isEmpty()) {
				Iterator<Map.Entry<String, Industry>> it = industryCompanyHashMap.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, Industry> pair = it.next();

					if (brand.equals(pair.getValue().display)) {
						Industry industry = pair.getValue();
						Company[] companies = industry.companies;
						for (Company c : companies) {
							returnList.add(c.display);
						}
					}
				}
				Collections.sort(returnList);
			} else {
				Log.d("DSM", "Industry Map IS Empty");
			}
		} catch (Exception e) {
			Log.d("DSM", e.getMessage());
		}

		return returnList;

	}

	/**
	 * The first argument is matched against industry display names and the second against company
	 * display names; the matching company's title display names are returned sorted, or an empty
	 * list on a miss or an exception.
	 */
	private List<String> getRoleList(String brand, String comp) {
		List<String> returnList = new ArrayList<String>();

		try {
			if (!this.industryCompanyHashMap.isEmpty()) {
				Iterator<Map.Entry<String, Industry>> it = industryCompanyHashMap.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, Industry> pair = it.next();

					if (brand.equals(pair.getValue().display)) {
						Industry industry = pair.getValue();
						for (Company c : industry.companies) {
							if (comp.equals(c.display)) {
								for (Title t : c.titles) {
									returnList.add(t.display);
								}
							}
						}
					}

				}
				Collections.sort(returnList);
			} else {
				Log.d("DSM", "Industry Map IS Empty");
			}
		} catch (Exception e) {
			Log.d("DSM", e.getMessage());
		}

		return returnList;

	}

	@Override
	public void IndustryCompanyListRequestReturned(HashMap<String, Industry> industryMap) {
		// A null map is stored as given, and later lookups against it then fail.
		this.industryCompanyHashMap = industryMap;
		if (this.industryCompanyHashMap != null && this.industryCompanyHashMap.size() > 0) {
			Iterator<Map.Entry<String, Industry>> it = this.industryCompanyHashMap.entrySet().iterator();
			// The default industry is the first entry in HashMap iteration order, which follows no
			// set order, not the first name in the sorted spinner list.
			Map.Entry<String, Industry> first = it.next();
			this.holdIndustry = first.getValue().display;
		}

	}

	//////////////////////////////////// END ////////////////////////////////////////////////////

	@Override
	public void TrialSetupResponseReturned(TrialSetupResponse response) {
		try {
			// success, message and originalCreateDetails must all be present. A missing key makes
			// get return null, the call on it throws, and the catch block shows the fatal-error
			// dialog.
			boolean success = response.info.get("success").getAsBoolean();
			String message = response.info.get("message").getAsString();
			JsonObject originalCreateDetails = response.info.get("originalCreateDetails").getAsJsonObject();

			if (success) {
				progressbar.Close();

				Intent returnIntent = new Intent();
				// The caller gets result code 200, the email as echoed by the server and the
				// password held locally, before the activity finishes.
				returnIntent.putExtra("email", response.info.get("email").getAsString());
				returnIntent.putExtra("password", this.holdPassword);
				this.setResult(200, returnIntent);
				finish();
			} else {
				JsonArray errors = response.info.get("validationResult").getAsJsonObject().get("errors")
						.getAsJsonArray();
				// Each error message is joined after "- ", with a leading newline and no trailing
				// one, so the messages "A" and "B" give "\n- A\n- B".
				String errorString = "\n";
				for (int i = 0; i < errors.size(); i++) {
					JsonObject error = errors.get(i).getAsJsonObject();
					if (i < errors.size() - 1)
						errorString = errorString + "- " + error.get("message").getAsString() + "\n";
					else
						errorString = errorString + "- " + error.get("message").getAsString();

				}

				MessageUtil.Show(this, "The following errors occurred:", errorString, -1);
				progressbar.Close();
			}
		} catch (Exception ex) {
			// Any failure while reading the response ends here, and the progress bar is closed so
			// the screen does not stay blocked.
			MessageUtil.Show(this, "A fatal error occurred", ex.getMessage(), -1);
			progressbar.Close();
		}

	}
}
